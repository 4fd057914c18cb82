// Stand-in for the WeChat SDK (this package is served by no registry); the WeChat client is the host.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

	boolean registerApp(String appId);

	void unregisterApp();

	/** The installed client's version code, 0 without a client. */
	int getWXAppSupportAPI();

	/** Starts the client with the request; false when the app is not registered. */
	boolean sendReq(BaseReq req);

	/** Hands the client's answer in the intent to the handler; false when it carries none. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
