package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for the UMeng social SDK's image. */
public class UMImage {
	public final String url;

	public UMImage(Context context, String url) {
		this.url = url;
	}
}
