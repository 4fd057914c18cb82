// Stand-in for the WeChat SDK (this package is served by no registry); the WeChat client is the host.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class WXAPIFactory {

	/**
	 * appId is ignored here, while the WeChat SDK keeps it for the API it returns.
	 */
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new ClientAPI(context);
	}

	/**
	 * Talks to the client through intents: a request starts the client, and the client answers
	 * with errCode in an intent extra.
	 */
	private static class ClientAPI implements IWXAPI {

		private static final String CLIENT = "com.tencent.mm";
		private static final String EXTRA_ERR_CODE = "errCode";

		private final Context context;
		private boolean registered;

		ClientAPI(Context context) {
			this.context = context;
		}

		public boolean registerApp(String appId) {
			registered = getWXAppSupportAPI() != 0;
			return registered;
		}

		public void unregisterApp() {
			registered = false;
		}

		public int getWXAppSupportAPI() {
			try {
				return context.getPackageManager().getPackageInfo(CLIENT, 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				return 0;
			}
		}

		public boolean sendReq(BaseReq req) {
			if (!registered)
				return false;
			// Only text messages are handled here; the WeChat SDK also sends other requests and
			// media types.
			SendMessageToWX.Req send = (SendMessageToWX.Req) req;
			context.startActivity(new Intent(Intent.ACTION_SEND).setPackage(CLIENT)
					.putExtra("transaction", send.transaction).putExtra("scene", send.scene)
					.putExtra(Intent.EXTRA_TITLE, send.message.title)
					.putExtra(Intent.EXTRA_TEXT, ((WXTextObject) send.message.mediaObject).text));
			return true;
		}

		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE))
				return false;
			SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
			resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
			handler.onResp(resp);
			return true;
		}
	}
}
