package com.nt.tower;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's native code: records and prints each jniResult. */
@Implements(NTJniHelper.class)
public class ShadowNTJniHelper {
	public static final List<String> calls = new ArrayList<>();

	@Implementation
	protected static void jniResult(int type, int result) {
		calls.add("jniResult " + type + " " + result);
		System.out.println(calls.get(calls.size() - 1));
	}
}
