/*
 * Keeps strings in weibo_sdk shared preferences and loads classpath config.properties whenever the
 * cache is empty.
 */
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Stand-in for the Tencent Weibo SDK's Util: SharedPreferences, and config.properties. */
public class Util {
	private static final String PREFS = "weibo_sdk";
	private static final Properties mConfig = new Properties();

	public static String getSharePersistent(Context context, String key) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
	}

	public static void saveSharePersistent(Context context, String key, String value) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static Properties getConfig() {
		if (mConfig.isEmpty()) {
			try (InputStream in = Util.class.getResourceAsStream("/config.properties")) {
				mConfig.load(in);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return mConfig;
	}
}
