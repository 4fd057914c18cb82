// Stand-in for the WeChat SDK (this package is served by no registry); the WeChat client is the host.
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

	private static final int TYPE = 2;

	public static class Req extends BaseReq {

		public WXMediaMessage message;
		public int scene;

		@Override
		public int getType() {
			return TYPE;
		}
	}

	public static class Resp extends BaseResp {

		@Override
		public int getType() {
			return TYPE;
		}
	}
}
