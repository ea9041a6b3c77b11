/*
 * No Java body: calls need the native library loaded first.
 */
package com.nt.tower;

/**
 * Bridge to the game's native code: results go back through these native methods.
 */
public class NTJniHelper {
	public static native void jniResult(int type, int result);
}
