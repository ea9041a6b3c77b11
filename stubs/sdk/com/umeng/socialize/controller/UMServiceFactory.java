package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the UMeng social SDK's factory: one service per name. */
public class UMServiceFactory {
	private static final Map<String, UMSocialService> mServices = new HashMap<>();

	public static UMSocialService getUMSocialService(String name, RequestType type) {
		return mServices.computeIfAbsent(name, key -> new UMSocialService());
	}
}
