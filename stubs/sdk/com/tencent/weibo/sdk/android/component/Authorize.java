package com.tencent.weibo.sdk.android.component;

import android.app.Activity;

/** Stand-in for the Tencent Weibo SDK's in-app sign-in page, which is not rebuilt. */
public class Authorize extends Activity {
}
