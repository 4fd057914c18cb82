/*
 * Chinese labels for prompt dialogs: a title and the OK and cancel button texts.
 */
package com.tordetix.mango.mzcityex;

public class MZCityConst {
	public static final String ALERT_TITLE = "提示";
	public static final String OK_BUTTON = "确定";
	public static final String CANCEL_BUTTON = "取消";
}
