package com.nt.pay;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's native code: records and prints each xyCall. */
@Implements(XYPay.class)
public class ShadowXYPay {
	public static final List<String> calls = new ArrayList<>();

	@Implementation
	protected static void xyCall(int flag, int payId, boolean billed) {
		calls.add("xyCall " + flag + " " + payId + " " + billed);
		System.out.println(calls.get(calls.size() - 1));
	}
}
