package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSsoHandler;

/** Stand-in for the UMeng social SDK's Sina sign-in handler. */
public class SinaSsoHandler extends UMSsoHandler {
	public static final int REQUEST_CODE = 5650;

	public SinaSsoHandler() {
		super(SHARE_MEDIA.SINA, REQUEST_CODE);
	}
}
