// Stand-in for the WeChat SDK (this package is served by no registry); the WeChat client is the host.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

	public String transaction;

	public abstract int getType();
}
