/*
 * Checks that operate forwards to TalkingDataInterface without reaching the native side. Also
 * checks that PartnerInterface and TalkingDataInterface keep the instances the game hands them.
 */
package com.tordetix.mzcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tordetix.mango.ndk.ShadowNDKMain;
import com.tordetix.mango.nitianex.TalkingDataInterface;
import com.tordetix.mango.partner.PartnerCallback;
import com.tordetix.mango.partner.PartnerInterface;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {

	@Test
	public void operateReportsNothing() throws Exception {
		App.launch();
		// The launch must come first, so that MzcityApplication's instance exists.
		MzcityApplication.getInstance().operate(TalkingDataInterface.CMD_STARTAPP, "1");
		assertEquals(List.of(), ShadowNDKMain.calls);
	}

	@Test
	public void partnerAndTalkingDataKeepTheirInstances() {
		MzcityActivity activity = App.launch();
		PartnerInterface partner = new PartnerInterface() {
			public void invoke(String func, String arg, PartnerCallback callback) {
			}
		};
		// Building a PartnerInterface is enough to make it the shared instance; no separate call
		// registers it.
		assertSame(partner, PartnerInterface.instance);
		TalkingDataInterface.getInstance().init(activity);
		assertSame(activity, TalkingDataInterface.getInstance().context);
	}
}
