package com.umeng.socialize.controller;

/** Stand-in for the UMeng social SDK's service kinds. */
public enum RequestType {
	SOCIAL
}
