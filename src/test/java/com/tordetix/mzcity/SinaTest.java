/*
 * Drives Weibo sign-in, posting and unbinding through ThreePart with platform 1, and reads back
 * what reached the native side. A forced sign-in succeeds at once and keeps its token, so a later
 * unforced sign-in reports OK2 without opening Weibo. An unforced first sign-in starts Weibo's
 * single sign-on screen and reports OK2 or ERROR2 from its result.
 */
package com.tordetix.mzcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tordetix.mango.ndk.ShadowNDKMain;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class SinaTest {

	private MzcityActivity activity;

	@Before
	public void launch() {
		activity = App.launch();
	}

	private void signIn(int forceLogin) {
		// The first argument is the platform index that appears in each recorded call, and the
		// last one chooses a forced sign-in.
		ThreePart.mpsInit(1, 0, "key", "secret", "url", "sina", forceLogin);
	}

	private IntentForResult ssoRequest() {
		IntentForResult sso = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("com.sina.weibo", sso.intent.getPackage());
		return sso;
	}

	@Test
	public void forcedSignInKeepsTheTokenForTheNextStart() {
		signIn(1);
		signIn(0);
		assertEquals(List.of("mpsAuth 1 OK", "mpsAuth 1 OK2"), ShadowNDKMain.calls);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void ssoTokenSignsIn() {
		signIn(0);
		shadowOf(activity).receiveResult(ssoRequest().intent, Activity.RESULT_OK,
				new Intent().putExtra("access_token", "token").putExtra("expires_in", "3600"));
		assertEquals(List.of("mpsAuth 1 OK2"), ShadowNDKMain.calls);
	}

	@Test
	public void ssoCancelFails() {
		signIn(0);
		shadowOf(activity).receiveResult(ssoRequest().intent, Activity.RESULT_CANCELED, null);
		assertEquals(List.of("mpsAuth 1 ERROR2"), ShadowNDKMain.calls);
	}

	@Test
	public void signedInSendsTextAndUnbinds() {
		signIn(1);
		ThreePart.mpsSendText(1, "hello");
		ThreePart.mpsUninit(1);
		assertEquals(List.of("mpsAuth 1 OK", "mpsSendText 1 OK", "mpsUnbind 1 OK"),
				ShadowNDKMain.calls);
	}

	@Test
	public void sendWithoutTokenFails() {
		ThreePart.mpsSendText(1, "hello");
		// With no sign-in there is no token, so sending fails.
		assertEquals(List.of("mpsSendText 1 ERROR"), ShadowNDKMain.calls);
	}
}
