// Stand-in for the Sina Weibo SDK (served by no registry): plain sign-in and posting service.
package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.content.Intent;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;

/**
 * Signs in through the Weibo client, which answers the activity with the token in its extras.
 */
public class SsoHandler {

	private static final int REQUEST_CODE = 32973;

	private final Activity activity;
	private final Weibo weibo;
	private WeiboAuthListener listener;

	public SsoHandler(Activity activity, Weibo weibo) {
		this.activity = activity;
		this.weibo = weibo;
	}

	public void authorize(WeiboAuthListener listener) {
		this.listener = listener;
		activity.startActivityForResult(new Intent().setPackage("com.sina.weibo")
				.putExtra("appKey", weibo.appKey).putExtra("redirectUri", weibo.redirectUrl),
				REQUEST_CODE);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		// requestCode is ignored here, while the SDK handles only its own request code.
		if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null)
			listener.onComplete(data.getExtras());
		else
			listener.onCancel();
	}
}
