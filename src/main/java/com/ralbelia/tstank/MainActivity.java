/*
 * Binds the base activity's platform hooks to a game-platform SDK taken from GPApiFactory.
 * Initialisation reports OnInitPlatformComplate to Unity through mInitObsv, and a successful login
 * sends the user ID, account name and token through mUserObsv. BeginBuy and ExitGame start SDK
 * flows whose results come back through the payment and exit observers, which log to Unity. A
 * confirmed exit finishes the activity. ChangeAccount logs out of the SDK before the base class
 * notifies Unity.
 */
package com.ralbelia.tstank;

import android.os.Bundle;
import android.util.Log;

import com.veltevio.sdk.access.GPApiFactory;
import com.veltevio.sdk.access.GPExitResult;
import com.veltevio.sdk.access.GPPayResult;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKInitResult;
import com.veltevio.sdk.access.GPUserResult;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.ralbelia.tankbaselib.BaseActivity;

public class MainActivity extends BaseActivity {

	@Override
	public int GetSDKPlatformID(){
		
		// Replaces the base default of 0 with a fixed ID for this build.
		return 2409;
	}

	@Override
	public void InitPlatformSDK() {
		super.InitPlatformSDK();

		// The outcome arrives in mInitObsv, and only code 0 tells Unity that initialisation is
		// complete.
		GPApiFactory.getGPApi().initSdk(
				this,
				APP_ID,
				APP_KEY,
				mInitObsv);
	}

	@Override
	public void BeginLoginPlatform() {
		super.BeginLoginPlatform();
		// Passes the application context rather than the activity, and the result is delivered to
		// mUserObsv.
		GPApiFactory.getGPApi().login(getApplication(),
				mUserObsv);
	}

	//参数依次为 道具名称 道具描述 道具价格 道具ID 订单生成SN 透传参数
	public void BeginBuy(String productName,String productDes,float price,String productID,String orderID,String reserved)
	{
		UnityLog("is not TaskRoot -->" + isTaskRoot());
		//参数
		GPSDKGamePayment payParam = new GPSDKGamePayment();
		payParam.mItemName = productName;
		payParam.mPaymentDes = productDes;
		payParam.mItemPrice = price;
		payParam.mCurrentActivity = this;
		payParam.mSerialNumber = orderID;
		payParam.mItemId = productID;
		payParam.mReserved = reserved;
		// 调用支付方法
		runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	GPApiFactory.getGPApi().buy(payParam, mPayObsv);
            }
        });
	}
	
	@Override
	public void OnLoginComplate(String loginInfo) {
		super.OnLoginComplate(loginInfo);
		
	}

	@Override
	public void ChangeAccount() {
		// Signs out of the SDK first, then the base class tells Unity that the player logged off.
		GPApiFactory.getGPApi().logout();
		super.ChangeAccount();
	}
	
	@Override
	public void ExitGame() {
		super.ExitGame();
		// Shows the SDK exit flow. mExitObsv finishes the activity when the player confirms.
		GPApiFactory.getGPApi().exit(mExitObsv);
	}
		   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("unity", "super is not TaskRoot -->finsh");
    	super.onCreate(savedInstanceState);
        Log.i("unity", "MainActivity onCreate");
        
		// Turns off the SDK's own logging once the base setup has finished.
		GPApiFactory.getGPApi().setLogOpen(false);
    }
	
	@Override
	protected void onResume() {
		super.onResume();
        // Runs after the base resume, so isForeground is already true when Unity gets this log.
        UnityLog("onResume---");
	}

    @Override
    protected void onPause() {
        super.onPause();
        UnityLog("onPause---");
    }
    
	private static final String APP_ID = "YOUR_APP_ID";
	private static final String APP_KEY = "YOUR_APP_KEY";

	private IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {

		@Override
		public void onInitFinish(GPSDKInitResult aResult) {
			// Only code 0 reaches Unity's OnInitPlatformComplate; codes 1 to 3 are only logged,
			// and any other code is ignored without a log.
			switch (aResult.mInitErrCode) {
			case 0:
				UnityLog("初始化回调:初始化成功");
				
				CallUnity("OnInitPlatformComplate", "");
				break;
			case 1:
				UnityLog("初始化回调:初始化网络错误");
				break;
			case 2:
				UnityLog("初始化配置错误"); 
				break;
			case 3:
				UnityLog("初始化回调:游戏需要更新");
				break;
			}

		}
	};

	private IGPUserObsv mUserObsv = new IGPUserObsv() {
		@Override
		public void onFinish(GPUserResult aResult) {
			switch (aResult.mErrCode) {
			case 0:
				UnityLog("登录回调:登录成功" );
				UnityLog("用户UIN："
						+ GPApiFactory.getGPApi().getLoginUin()
						+ "\n用户AccountName："
						+ GPApiFactory.getGPApi().getAccountName());
				

				String uin = GPApiFactory.getGPApi().getLoginUin();
				String loginToken = GPApiFactory.getGPApi().getLoginToken();
				String accountNameString = GPApiFactory.getGPApi().getAccountName();
				
				// Unity gets the ID, name and token separately, then OnPlatformLoginComplate with
				// the token passed again as its parameter.
				CallUnity("OnGetUserID", uin);
				CallUnity("OnGetUserName", accountNameString);
				CallUnity("OnGetLoginToken", loginToken);
				CallUnity("OnPlatformLoginComplate", loginToken);

				break;
			case 1:
				UnityLog("登录回调:登录失败");
				// Codes other than 0 and 1 produce no log.
				break;
			}
		}
	};

	private IGPPayObsv mPayObsv = new IGPPayObsv() {

		@Override
		public void onPayFinish(GPPayResult aResult) {
			
			// A null result is ignored; otherwise the whole result object is logged, and only code
			// 0 adds a success message.
			if (aResult != null) {
				UnityLog("mErrCode： " + aResult);
				if (aResult.mErrCode == 0) {
					UnityLog("购买成功！");
				}
			}
		}
	};

	private IGPExitObsv mExitObsv = new IGPExitObsv(){
		@Override
		public void onExitFinish(GPExitResult aResult)
		{
			// Only code 1 finishes the activity; codes 6 and 7 are logged and the game keeps
			// running, and other codes do nothing.
			switch (aResult.mResultCode)
			{
			case 6:
				UnityLog("退出回调:调用退出弹框失败");
				break;
			case 1:
				UnityLog("退出回调:调用退出游戏，请执行退出逻辑");
				finish();
				break;
			case 7:
				UnityLog("退出回调:调用关闭退出弹框");
				break;
			}
		}
	};

}
