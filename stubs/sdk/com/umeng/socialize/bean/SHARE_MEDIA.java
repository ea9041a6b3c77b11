package com.umeng.socialize.bean;

/** Stand-in for the UMeng social SDK's platforms. */
public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, TENCENT, SINA, QZONE, QQ, SMS
}
