/*
 * Stand-in for the game's native library: the Robolectric shadow of ThreePart's native method,
 * recorded with the other native calls. An activity's shadow extends ShadowActivity.
 */
package com.tordetix.mzcity;

import com.tordetix.mango.ndk.ShadowNDKMain;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(ThreePart.class)
public class ShadowThreePart extends ShadowActivity {

	@Implementation
	public static void chargeUpmpCancel() {
		ShadowNDKMain.record("chargeUpmpCancel");
	}
}
