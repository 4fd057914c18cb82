// Stand-in for the Sina Weibo SDK (served by no registry): plain sign-in and posting service.
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

public class Weibo {

	private static final long TOKEN_SECONDS = 24 * 60 * 60;

	public static boolean bForceLogin = false;
	public static boolean isWifi = false;

	public final String appKey;
	public final String redirectUrl;

	private Weibo(String appKey, String redirectUrl) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
	}

	public static Weibo getInstance(String appKey, String redirectUrl) {
		return new Weibo(appKey, redirectUrl);
	}

	/**
	 * Signs in at once with a new token that is valid for a day.
	 */
	public void authorize(Context context, WeiboAuthListener listener) {
		// The SDK instead opens a web sign-in dialog and waits for the user.
		Bundle values = new Bundle();
		values.putString("access_token", UUID.randomUUID().toString());
		values.putString("expires_in", String.valueOf(TOKEN_SECONDS));
		listener.onComplete(values);
	}
}
