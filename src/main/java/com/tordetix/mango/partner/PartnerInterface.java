/*
 * Abstract dispatcher for account and payment partner actions. A caller passes one of the CMD_
 * strings plus an optional argument to invoke, and the subclass performs the action and reports
 * through the callback. Constructing any subclass stores it in the static instance, so the most
 * recently constructed one receives calls made through that field.
 */
package com.tordetix.mango.partner;

public abstract class PartnerInterface {
	//注册
	public static final String CMD_REGISTER = "register";
	//快速注册
	public static final String CMD_QUICKREG = "quickreg";
	//登录
	public static final String CMD_LOGIN = "login";
	//登出
	public static final String CMD_LOGOUT = "logout";
	//刷新token
	public static final String CMD_REFRESHTOKEN = "refreshtoken";
	//充值
	public static final String CMD_CHARGE = "charge";
	//用户中心,用户特权页或者用户中心
	public static final String CMD_USERCENTER = "usercenter";
	//选择服务器地址
	public static final String CMD_SET_SERVER = "setserver";
	//反馈及客服
	public static final String CMD_FEEDBACK = "feedback";
	//用户论坛
	public static final String CMD_USERBBS = "userbbs";
	//检查更新
	public static final String CMD_CHECKUPDATE = "checkupdate";
	//悬浮框操作
	public static final String CMD_FLOATBUTTON = "floatbutton";

	/**
	 * Stays null until some subclass is constructed; a later construction replaces the earlier
	 * one.
	 */
	public static PartnerInterface instance = null;

	/**
	 * Self-registration happens in the base constructor, before the subclass constructor body
	 * runs.
	 */
	public PartnerInterface() {
		instance = this;
	}

	/**
	 * 
	 * @param func
	 *            调用函数，具体为上面定义的常量
	 * @param arg
	 *            参数，根据调用需要，可有可无
	 * @param callback
	 *            结果回调
	 */
	public abstract void invoke(final String func, final String arg,
			PartnerCallback callback);
}
