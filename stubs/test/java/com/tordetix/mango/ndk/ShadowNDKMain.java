/*
 * Stand-in for the game's native library, which the app does not hold: a Robolectric shadow that
 * prints each call the library would get and keeps them in order for tests.
 */
package com.tordetix.mango.ndk;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NDKMain.class)
public class ShadowNDKMain {

	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	public static void partnerInvokeResult(String func, int platformIndex, String result) {
		record(func + " " + platformIndex + " " + result);
	}

	public static void record(String call) {
		System.out.println("native: " + call);
		calls.add(call);
	}
}
