package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMImage;

/** Stand-in for the UMeng social SDK's entity: what is shared. */
public class SocializeEntity {
	public String content;
	public UMImage image;
}
