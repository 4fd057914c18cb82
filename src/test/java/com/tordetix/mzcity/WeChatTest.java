/*
 * Drives WeChat through ThreePart with platform 2, against the stub API that reads the installed
 * client's versionCode. With no client, registering asks the user to install WeChat and opens the
 * WeChat site on OK. A client at 0x21020000 is too old and gets an upgrade request, while
 * 0x21020001 is enough. Both refusals report mpsAuth ERROR. Answers arriving through
 * WXEntryActivity report errCode 0 as OK and other codes as ERROR.
 */
package com.tordetix.mzcity;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.tordetix.mango.ndk.ShadowNDKMain;
import com.tordetix.mzcity.jingyun.wxapi.WXEntryActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

	private MzcityActivity activity;

	@Before
	public void launch() {
		activity = App.launch();
	}

	private void install(int versionCode) {
		PackageInfo client = new PackageInfo();
		client.packageName = "com.tencent.mm";
		client.versionCode = versionCode;
		// Installs a fake client package; the stub's getWXAppSupportAPI reads its versionCode.
		shadowOf(activity.getPackageManager()).installPackage(client);
	}

	private void init() {
		ThreePart.mpsInit(2, 0, "key", "secret", "url", "sina", 1);
	}

	private void answer(int errCode) {
		// Creating WXEntryActivity with an errCode extra plays the part of the client's answer.
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", errCode))
				.create();
	}

	@Test
	public void registeredClientSharesTextAndAnswers() {
		install(0x21020001);
		init();
		ThreePart.mpsSendText(2, "hello");
		Intent toClient = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.tencent.mm", toClient.getPackage());
		assertEquals("hello", toClient.getStringExtra(Intent.EXTRA_TEXT));

		answer(0);
		// -2 counts as a failed send.
		answer(-2);
		ThreePart.mpsUninit(2);
		assertEquals(List.of("mpsAuth 2 OK", "mpsSendText 2 OK", "mpsSendText 2 ERROR",
				"mpsUnbind 2 OK"), ShadowNDKMain.calls);
	}

	@Test
	public void missingOrOldClientAsksForItAndFails() {
		init();
		assertEquals("请先安装微信客户端4.2或以上版本", App.message(App.dialog()));
		App.tap(BUTTON_POSITIVE);
		assertEquals("http://weixin.qq.com/", shadowOf(activity).getNextStartedActivity().getDataString());

		install(0x21020000);
		init();
		assertEquals("请将微信客户端升级至4.2或以上版本", App.message(App.dialog()));
		assertEquals(List.of("mpsAuth 2 ERROR", "mpsAuth 2 ERROR"), ShadowNDKMain.calls);
	}

	@Test
	public void sendBeforeRegisteringIsRefused() {
		install(0x21020001);
		// Without init the API is not registered, so sendReq refuses the request.
		ThreePart.mpsSendText(2, "hello");
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(List.of("mpsSendText 2 ERROR"), ShadowNDKMain.calls);
	}
}
