/*
 * Hands the intent it was started with to ThreePart and finishes inside onCreate, so it never
 * shows a screen; WeChatTest starts it with an errCode extra.
 */
package com.tordetix.mzcity.jingyun.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tordetix.mzcity.ThreePart;

/**
 * WeChat delivers its answers here. They are handed on to ThreePart.
 */
public class WXEntryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThreePart.getInstance().wxIntentHandle(getIntent());
		finish();
	}
}
