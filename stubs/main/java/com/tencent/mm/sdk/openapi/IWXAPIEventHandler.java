// Stand-in for the WeChat SDK (this package is served by no registry); the WeChat client is the host.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
