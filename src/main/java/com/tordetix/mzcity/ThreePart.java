/*
 * Activity base that links native game code to third-party services: Sina Weibo login, logout and
 * posting, WeChat text sharing, and UnionPay payment. Native code calls the static wrappers, which
 * route to the single live instance set in the constructor. Outcomes go back through
 * NDKMain.partnerInvokeResult, tagged "mpsAuth", "mpsUnbind" or "mpsSendText" together with the
 * platform index. Bit flags in checkState record which flow started another activity, so
 * onActivityResult can pass the result to the right handler before resetting the state. WeChat
 * calls depend on onCreate having created wxApi first.
 */
package com.tordetix.mzcity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tordetix.android.StandardActivity;
import com.tordetix.mango.GlobalVar;
import com.tordetix.mango.mzcityex.MZCityConst;
import com.tordetix.mango.ndk.NDKApplication;
import com.tordetix.mango.ndk.NDKMIDlet;
import com.tordetix.mango.ndk.NDKMain;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.weibo.keep.AccessTokenKeeper;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.AccountAPI;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.net.RequestListener;
import com.weibo.sdk.android.sso.SsoHandler;
import com.weibo.sdk.android.util.Utility;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class ThreePart extends StandardActivity implements IWXAPIEventHandler {

	/**
	 * Last constructed activity wins; every static wrapper dereferences it, so they fail if no
	 * activity exists yet.
	 */
	protected static ThreePart instance = null;
	
	/**
	 * Separate bits, OR-ed into checkState, so several flows can be pending at once; for example
	 * UPMP plus SINA gives 0x0011.
	 */
	public static final int CHECKSTATE_UPMP = 0x0001;
	public static final int CHECKSTATE_SINA = 0x0010;
	public static final int CHECKSTATE_MICROMESSAGE = 0x0020;
	
	/**
	 * Platform indexes are compared by equality, not as bits, and are echoed back in each result.
	 */
	public static final int PLATFORMINDEX_SINA = 0x0001;
	public static final int PLATFORMINDEX_MICROMESSAGE = 0x0002;
	
	public static ThreePart getInstance(){
		return instance;
	}
	
	public ThreePart(){
		instance = this;
	}
	// 记录目前整个程序流程
	public int checkState = 0;
	/**
	 * Indexed by forceLogin or sinaForce, so only 0 and 1 are valid: 1 yields "OK"/"ERROR" and 0
	 * yields "OK2"/"ERROR2".
	 */
	String []result_OK = {"OK2","OK"};
	String []result_Error = {"ERROR2","ERROR"};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//通过WXAPIFactory工厂，获取IWXAPI的实例
		wxApi = WXAPIFactory.createWXAPI(this, wxAppID);
		wxApi.handleIntent(this.getIntent(), this);
	}
	
	/******************mps start****************/
	public static int mpsInit(int platformIndex, int shareType, String appkey,String appSecret,String callbackUrl,String sinaAppKey,int forceLogin) {
		// The returned value is just shareType; the login outcome arrives later as an "mpsAuth"
		// result.
		return ThreePart.getInstance().multiPlatformSharing_init(platformIndex,shareType, appkey,appSecret, callbackUrl, sinaAppKey, forceLogin);
	}

	public static void mpsUninit(int platformIndex) {
		ThreePart.getInstance().multiPlatformSharing_uninit(platformIndex);
	}

	public static void mpsSendText(int platformIndex, String text) {
		ThreePart.getInstance().multiPlatformSharing_sendText(platformIndex,text);
	}
	/******************mps end****************/
	
	//银联支付
	public static int chargeUpmp(String iapPurchaseKey, int iapType) {
		// Always returns 0; the payment outcome is handled in onActivityResult.
		return ThreePart.getInstance().upmpCharge(iapPurchaseKey, iapType);
	}
	
	/**
	 * Dismissal needs no handler; OK on either WeChat install or upgrade message opens the WeChat
	 * site. The match is on exact text, so wording changes at the showAlert calls must be copied
	 * here.
	 */
	public static void showAlert(String msg){
		final Alert alert = new Alert(MZCityConst.ALERT_TITLE,msg,null,AlertType.INFO);
		alert.addCommand(new Command(MZCityConst.OK_BUTTON,6, 0));
		alert.addCommand(new Command(MZCityConst.CANCEL_BUTTON,2, 0));
		alert.setCommandListener(new CommandListener() {

			@Override
			public void commandAction(Command command, Displayable displayable) {
				if(MZCityConst.OK_BUTTON.equals(command.getLabel())) {
					Alert al = (Alert)displayable;
					if("请先安装微信客户端4.2或以上版本".equals(al.getMessage()) ||
					   "请将微信客户端升级至4.2或以上版本".equals(al.getMessage())){
						NDKApplication.openUrlByOuterExplorer("http://weixin.qq.com/");
					}					
				}
			}
		});
		// Shown on the MIDlet display, not through the Android activity.
		NDKMIDlet.display.setCurrent(alert);
	}
	
	public int multiPlatformSharing_init(final int platformIndex, int shareType,final String appkey,final String appSecret,final String callbackUrl,final String sinaAppKey,final int forceLogin) {
		// Posted to the UI thread, so the method returns before the login or registration runs;
		// exceptions inside are only printed, and no result is sent.
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					if(platformIndex == PLATFORMINDEX_SINA){
						String appKey = "YOUR_SINA_APP_KEY";
						String redirectUrl = "http://www.studio.example/sy";
						// Marks Sina as pending so that onActivityResult passes the SSO reply to
						// mSsoHandler.
						checkState = checkState | CHECKSTATE_SINA;
						mWeibo = Weibo.getInstance(appKey, redirectUrl);
						// forceLogin 1 always opens a new authorization; otherwise a stored,
						// unexpired token answers at once, and SSO login runs only when that token
						// is invalid.
						if (forceLogin == 1) {
							Weibo.bForceLogin = true;
							mWeibo.authorize(ThreePart.instance,new SinaAuthListener(forceLogin));
						} else {
							Weibo.bForceLogin = false;
							accessToken = AccessTokenKeeper.readAccessToken(ThreePart.this);
							if (accessToken.isSessionValid()) {
								Weibo.isWifi = Utility.isWifi(ThreePart.this);
								String date = new SimpleDateFormat(
										"yyyy/MM/dd hh:mm:ss")
										.format(new Date(accessToken
												.getExpiresTime()));
								Log.i("AndroidJava","access_token 仍在有效期内,无需再次登录: \n有效期："+ date);
								NDKMain.partnerInvokeResult("mpsAuth", PLATFORMINDEX_SINA, result_OK[forceLogin]);
							} else {
								mSsoHandler = new SsoHandler(ThreePart.instance, mWeibo);
								mSsoHandler.authorize(new SinaAuthListener(forceLogin));
							}
						}
					}else if(platformIndex == PLATFORMINDEX_MICROMESSAGE){
						checkState = checkState | CHECKSTATE_MICROMESSAGE;
						// A value of 0 is treated as no client installed, and a value below
						// TIMELINE_SUPPORTED_VERSION as a client too old; both report an error
						// without registering.
						final int wxSdkVersion = wxApi.getWXAppSupportAPI();
				        if (wxSdkVersion == 0) {
				            showAlert("请先安装微信客户端4.2或以上版本");
				            NDKMain.partnerInvokeResult("mpsAuth", PLATFORMINDEX_MICROMESSAGE, result_Error[forceLogin]);
				        } else if (wxSdkVersion < TIMELINE_SUPPORTED_VERSION) {
				            showAlert("请将微信客户端升级至4.2或以上版本");
				            NDKMain.partnerInvokeResult("mpsAuth", PLATFORMINDEX_MICROMESSAGE, result_Error[forceLogin]);
				        } else {
				        	// A result is sent only after registration, reporting OK or ERROR
				        	// depending on its return value.
				        	boolean isOk = wxApi.registerApp(wxAppID);
				        	if(!isOk)
				        		NDKMain.partnerInvokeResult("mpsAuth", PLATFORMINDEX_MICROMESSAGE, result_Error[forceLogin]);
				        	else
				        		NDKMain.partnerInvokeResult("mpsAuth", PLATFORMINDEX_MICROMESSAGE, result_OK[forceLogin]);
				        }
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return shareType;
	}

	/**
	 * Sina reports "mpsUnbind" OK only when endSession completes, and errors are just logged.
	 * mWeibo and mSsoHandler are cleared at once without waiting, while accessToken is kept.
	 * WeChat reports OK as soon as it unregisters. Any exception is swallowed, and no result is
	 * sent.
	 */
	public void multiPlatformSharing_uninit(final int platformIndex) {
		try {		
			if(platformIndex == PLATFORMINDEX_SINA){
				AccountAPI mAccountAPI = new AccountAPI(accessToken);
				mAccountAPI.endSession(new RequestListener() {
					public void onError(WeiboException e) {
						Log.i("AndroidJava_mps", "SinaUninit Error");
					}

					public void onComplete(String response) {
						NDKMain.partnerInvokeResult("mpsUnbind", PLATFORMINDEX_SINA, "OK");
						Log.i("AndroidJava_mps", "SinaUninitOk arg = " + response);
					}

					public void onIOException(IOException e) {

					}
				});
				mWeibo = null;
				mSsoHandler = null;
			}else if(platformIndex == PLATFORMINDEX_MICROMESSAGE){
				wxApi.unregisterApp();
				NDKMain.partnerInvokeResult("mpsUnbind", PLATFORMINDEX_MICROMESSAGE, "OK");
			}	
		} catch (Exception e) {
		}
	}

	public void multiPlatformSharing_sendText(int platformIndex,final String text) {
		if(platformIndex == PLATFORMINDEX_SINA){
			checkState = checkState | CHECKSTATE_SINA;
			// Posts with whatever token init or SinaAuthListener last stored in accessToken.
			StatusesAPI mStatusesAPI = new StatusesAPI(accessToken);
			mStatusesAPI.update(text, "90.00", "90.00",
					new RequestListener() {
						public void onError(WeiboException e) {
							Log.i("AndroidJava_mps", "SinaSendText error");
							NDKMain.partnerInvokeResult("mpsSendText", PLATFORMINDEX_SINA, "ERROR");
						}
						public void onComplete(String response) {
							NDKMain.partnerInvokeResult("mpsSendText", PLATFORMINDEX_SINA, "OK");
							Log.i("AndroidJava_mps", "SinaSendTextok, arg = "+ response);
						}
						public void onIOException(IOException e) {
							NDKMain.partnerInvokeResult("mpsSendText", PLATFORMINDEX_SINA, "ERROR");
						}
					});
		}else if(platformIndex == PLATFORMINDEX_MICROMESSAGE){
			// wxApi is null until onCreate runs, so an early send reports an error at once.
			if(wxApi == null) {
				NDKMain.partnerInvokeResult("mpsSendText", PLATFORMINDEX_MICROMESSAGE, "ERROR");
			}
			else {
				checkState = checkState | CHECKSTATE_MICROMESSAGE;
				// 初始化一个WXTextObject对象
				WXTextObject textObj = new WXTextObject();
				textObj.text = text;
				// 用WXTextObject对象初始化一个WXMediaMessage对象
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = textObj;
				msg.description = text;
				msg.title = text;
				// 构造一个Req
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// Null text gives just the timestamp; otherwise it is prefixed, e.g. 1000 ms gives
				// "text1000".
				req.transaction = text == null ? String.valueOf(System
						.currentTimeMillis()) : "text"
						+ System.currentTimeMillis(); // transaction字段用于唯一标识一个请求
				req.message = msg;
				req.scene = 1;

				// 调用api接口发送数据到微信
				if (!wxApi.sendReq(req)) {
					NDKMain.partnerInvokeResult("mpsSendText", PLATFORMINDEX_MICROMESSAGE, "ERROR");
				}
			}
		}
		
	}

	/**
	 * Sets the UPMP flag before launching payment so that the next onActivityResult calls
	 * chargeUpmpCancel; the purchase key is passed as the order argument.
	 */
	public int upmpCharge(final String iapPurchaseKey, int iapType) {
		checkState = checkState | CHECKSTATE_UPMP;
		UPPayAssistEx.startPayByJAR(
				GlobalVar.GlobalActivity,
				PayActivity.class,
				null,
				null, iapPurchaseKey, "00");
		return 0;
	}

	public static native void chargeUpmpCancel();

	/**
	 * Clears each pending flag and acts on it: UPMP calls the native chargeUpmpCancel whatever
	 * resultCode is, and Sina forwards the result only when SSO created a handler. checkState is
	 * then set to zero, so every flag is cleared after any activity result.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			if ((checkState & CHECKSTATE_UPMP) != 0) {
				checkState = checkState & (~CHECKSTATE_UPMP);
				chargeUpmpCancel();
			}
			if((checkState & CHECKSTATE_SINA) != 0){
				checkState = checkState & (~CHECKSTATE_SINA);
				if (mSsoHandler != null)
					mSsoHandler.authorizeCallBack(requestCode, resultCode,data);		
			}
			if((checkState & CHECKSTATE_MICROMESSAGE) != 0){
				checkState = checkState & (~CHECKSTATE_MICROMESSAGE);
			}
			Log.i("AndroidJava", "mm_onActivityResult checkState="+checkState);
			checkState  = 0;
		} catch (Exception e) {
		}
	}
	
	private static final int PLUGIN_NOT_INSTALLED = -1;
	private static final int PLUGIN_VALID = 0;
	private static final int PLUGIN_NEED_UPGRADE = 2;
	
	/**********微信开始*************************************************************************/
    private IWXAPI wxApi = null;
    /**
     * Minimum value of getWXAppSupportAPI accepted in init.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	/**
	 * Used both to create wxApi and to register with the WeChat client.
	 */
	public final String wxAppID = "YOUR_WX_APP_ID";

	/**
	 * Incoming WeChat requests are only logged.
	 */
	@Override
	public void onReq(BaseReq req) {
		int type = req.getType();
		Log.i("AndroidJava","mm_onReq type=" + type);
	}

	/**
	 * The type 2 branch and the other types behave the same: errCode 0 reports OK and any other
	 * code reports ERROR, always with index 1, which gives "OK"/"ERROR".
	 */
	@Override
	public void onResp(BaseResp resp) {
		int type = resp.getType();
		Log.i("AndroidJava","mm_onResp type=" + type + ", errcode=" + resp.errCode);
		if(type == 2){
			if(resp.errCode == 0){
				NDKMain.partnerInvokeResult("mpsSendText", PLATFORMINDEX_MICROMESSAGE, result_OK[1]);
			}else{
				NDKMain.partnerInvokeResult("mpsSendText", PLATFORMINDEX_MICROMESSAGE, result_Error[1]);
			}
		}else{
			switch (resp.errCode) {
			case 0:
				NDKMain.partnerInvokeResult("mpsSendText", PLATFORMINDEX_MICROMESSAGE, result_OK[1]);
				break;
			default:
				NDKMain.partnerInvokeResult("mpsSendText", PLATFORMINDEX_MICROMESSAGE, result_Error[1]);
				break;
			}
		}
	}
	/**
	 * Passes a later intent to wxApi so that WeChat replies reach onResp; does nothing before
	 * onCreate.
	 */
	public void wxIntentHandle(Intent intent){
		if(wxApi != null){
			if(wxApi.handleIntent(intent, this))
				Log.i("AndroidJava","wxIntentHandle true");
			else
				Log.i("AndroidJava","wxIntentHandle false");
		}
	}

	/**********微信结束***********************************************************************/	
	
	/*********新浪微博开始*******************************************************************************************/
	private Weibo mWeibo = null;
	private SsoHandler mSsoHandler = null;
	private Oauth2AccessToken accessToken = null;
	/**
	 * Carries the forceLogin value so that each callback picks the matching result string.
	 */
	public class SinaAuthListener implements WeiboAuthListener {
		private int sinaForce = 0;
		public SinaAuthListener(int forceType){
			sinaForce = forceType;
		}
		@Override
		public void onComplete(Bundle values) {
			String token = values.getString("access_token");
			String expires_in = values.getString("expires_in");
			// Replaced on every completion, even when the new token turns out invalid.
			accessToken = new Oauth2AccessToken(token, expires_in);
			if (accessToken.isSessionValid()) {
				// Saved so that a later non-forced init can answer from the stored token without
				// logging in again.
				AccessTokenKeeper.keepAccessToken(ThreePart.this, accessToken);
				NDKMain.partnerInvokeResult("mpsAuth", PLATFORMINDEX_SINA, result_OK[sinaForce]);
			} else {
				NDKMain.partnerInvokeResult("mpsAuth", PLATFORMINDEX_SINA, result_Error[sinaForce]);
			}
		}

		@Override
		public void onError(WeiboDialogError e) {
			// Every failure path, including cancel, reports the same error string.
			NDKMain.partnerInvokeResult("mpsAuth", PLATFORMINDEX_SINA, result_Error[sinaForce]);
		}

		@Override
		public void onCancel() {
			NDKMain.partnerInvokeResult("mpsAuth", PLATFORMINDEX_SINA, result_Error[sinaForce]);
		}

		@Override
		public void onWeiboException(WeiboException e) {
			NDKMain.partnerInvokeResult("mpsAuth", PLATFORMINDEX_SINA, result_Error[sinaForce]);
		}
	}

	/*********新浪微博结束***********************************************************************************/
}
