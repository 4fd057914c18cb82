/*
 * A native method through which Java passes each partner call's name, platform index and result to
 * the game.
 */
package com.tordetix.mango.ndk;

/**
 * The game's native side, which hears the results of the partner calls.
 */
public class NDKMain {

	public static native void partnerInvokeResult(String func, int platformIndex, String result);
}
