/*
 * Opens a URL in another app through the activity in GlobalVar, which must already be set.
 */
package com.tordetix.mango.ndk;

import android.content.Intent;
import android.net.Uri;

import com.tordetix.mango.GlobalVar;

public class NDKApplication {

	// 用外部浏览器打开网址
	public static void openUrlByOuterExplorer(String url) {
		GlobalVar.GlobalActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
