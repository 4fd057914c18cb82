// Stand-in for the Sina Weibo SDK (served by no registry): plain sign-in and posting service.
package com.weibo.keep;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.Oauth2AccessToken;

/**
 * Keeps the sign-in token in SharedPreferences.
 */
public class AccessTokenKeeper {

	private static final String PREFERENCES = "weibo_access_token";

	public static void keepAccessToken(Context context, Oauth2AccessToken token) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
				.putString("token", token.getToken())
				.putLong("expiresTime", token.getExpiresTime()).commit();
	}

	public static Oauth2AccessToken readAccessToken(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES,
				Context.MODE_PRIVATE);
		Oauth2AccessToken token = new Oauth2AccessToken(preferences.getString("token", ""), "0");
		token.setExpiresTime(preferences.getLong("expiresTime", 0));
		return token;
	}
}
