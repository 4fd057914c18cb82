/*
 * Holds the command names for analytics reporting and a lazily created shared instance that keeps
 * the activity passed to init. The static operate method takes a command and an argument and does
 * nothing with them, so reporting calls have no effect in this build.
 */
package com.tordetix.mango.nitianex;

import android.app.Activity;

/**
 * TalkingData统计分析接口
 */
public class TalkingDataInterface {

	// 开始使用app
	public static final String CMD_STARTAPP = "startapp";
	// 退出使用app
	public static final String CMD_EXITAPP = "exitapp";
	// 帐户登入信息
	public static final String CMD_ACCOUNT = "account";
	// 帐户年龄
	public static final String CMD_ACCOUNT_AGE = "accountage";
	// 帐户性别
	public static final String CMD_ACCOUNT_GENDER = "accountgender";
	// 帐户等级
	public static final String CMD_ACCOUNT_LEVEL = "accountlevel";
	// 帐户名称
	public static final String CMD_ACCOUNT_NAME = "accountname";
	// 帐户区服
	public static final String CMD_ACCOUNT_SERVER = "accountserver";
	// 帐户种类
	public static final String CMD_ACCOUNT_TYPE = "accounttype";

	// 事件标签：
	// 订单下单
	public static final String CMD_ONBEGIN = "onbegin";
	// 订单完成
	public static final String CMD_ONCOMPLETED = "oncompleted";
	// 订单失败
	public static final String CMD_ONFAILED = "onfailed";
	// 虚拟币购买
	public static final String CMD_ONPURCHASE = "onpurchase";
	// 虚拟货币消费
	public static final String CMD_ONUSE = "onuse";

	// 信息更新：
	// 开始充值
	public static final String CMD_RECHARGE_STRAT = "rechargestart";
	// 完成充值
	public static final String CMD_RECHARGE_FINISH = "rechargefinish";

	// 发放虚拟货币
	public static final String CMD_REWARD_MONEY = "rewardmoney";

	/**
	 * Shared instance, created on first getInstance call and never reset; init sets its context.
	 */
	public static TalkingDataInterface instance;
	public Activity context;

	/**
	 * Stores the activity; nothing shown reads it, and it stays null until this is called.
	 */
	public void init(Activity _context) {
		context = _context;
	}

	/**
	 * Lazy creation without synchronization, so two threads calling this at the same time for the
	 * first time could each build an instance.
	 */
	public static TalkingDataInterface getInstance() {
		if (instance == null) {
			instance = new TalkingDataInterface();
		}
		return instance;
	}

	// 统计上报在此版本中不做任何处理
	public static void operate(final String func, final String atr) {
	}

}
