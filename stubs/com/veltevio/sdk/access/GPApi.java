// Stand-in for the GP platform SDK (sign-in and billing are not rebuilt): each call answers its
// observer at once with the code set here. Buying answers unpaid unless a test sets mPayErrCode.
package com.veltevio.sdk.access;

import android.app.Activity;
import android.content.Context;

public class GPApi {
	public int mInitErrCode = 0;
	public int mPayErrCode = 1;
	public int mExitResultCode = 7;
	// the signed-in account; login fails while mLoginUin is null
	public String mLoginUin;
	public String mAccountName;
	public String mLoginToken;

	public void setLogOpen(boolean aOpen) {
	}

	public void initSdk(Activity aActivity, String aAppId, String aAppKey, IGPSDKInitObsv aObsv) {
		aObsv.onInitFinish(new GPSDKInitResult(mInitErrCode));
	}

	public void login(Context aContext, IGPUserObsv aObsv) {
		aObsv.onFinish(new GPUserResult(mLoginUin != null ? 0 : 1));
	}

	public void logout() {
		mLoginUin = mAccountName = mLoginToken = null;
	}

	public String getLoginUin() {
		return mLoginUin;
	}

	public String getAccountName() {
		return mAccountName;
	}

	public String getLoginToken() {
		return mLoginToken;
	}

	public void buy(GPSDKGamePayment aPayment, IGPPayObsv aObsv) {
		aObsv.onPayFinish(new GPPayResult(mPayErrCode));
	}

	public void exit(IGPExitObsv aObsv) {
		aObsv.onExitFinish(new GPExitResult(mExitResultCode));
	}
}
