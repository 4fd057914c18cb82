// Stand-in for the Sina Weibo SDK (served by no registry): plain sign-in and posting service.
package com.weibo.sdk.android;

public class WeiboDialogError extends Exception {
}
