/*
 * Checks a UnionPay charge. chargeUpmp returns 0 and starts the pay screen for a result, carrying
 * the order key. The pay screen's answer, passed back through the normal result path, reports a
 * cancel to the native side and leaves checkState at 0.
 */
package com.tordetix.mzcity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.tordetix.mango.ndk.ShadowNDKMain;
import com.unionpay.uppay.PayActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class UnionPayTest {

	@Test
	public void payScreenAnswerCancelsTheCharge() {
		MzcityActivity activity = App.launch();
		assertEquals(0, ThreePart.chargeUpmp("order-1", 0));
		IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("order-1", pay.intent.getStringExtra("orderKey"));

		// Creating PayActivity with the same intent makes it set its result and finish; that
		// result is then handed back to the game.
		ShadowActivity payScreen = shadowOf(
				Robolectric.buildActivity(PayActivity.class, pay.intent).create().get());
		shadowOf(activity).receiveResult(pay.intent, payScreen.getResultCode(),
				payScreen.getResultIntent());
		assertEquals(List.of("chargeUpmpCancel"), ShadowNDKMain.calls);
		assertEquals(0, activity.checkState);
	}
}
