/*
 * A shared static slot that NDKApplication reads to start activities and that StandardActivity
 * fills.
 */
package com.tordetix.mango;

import android.app.Activity;

public class GlobalVar {
	// 当前运行的Activity,在onCreate中设置
	public static Activity GlobalActivity;
}
