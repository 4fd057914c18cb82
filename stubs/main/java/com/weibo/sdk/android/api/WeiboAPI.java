// Stand-in for the Sina Weibo SDK (served by no registry): plain sign-in and posting service.
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

/**
 * Answers a request for a valid token with a response made from the request, and an error
 * otherwise.
 */
public abstract class WeiboAPI {

	private final Oauth2AccessToken accessToken;

	WeiboAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	void request(String path, String params, RequestListener listener) {
		// Answers at once without a network call; the SDK sends a background HTTP request.
		if (accessToken != null && accessToken.isSessionValid())
			listener.onComplete(path + "?" + params);
		else
			listener.onError(new WeiboException("invalid access token"));
	}
}
