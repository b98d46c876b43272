// Stand-in for the GP platform SDK: the answer to initSdk.
package com.veltevio.sdk.access;

public class GPSDKInitResult {
	public int mInitErrCode;

	public GPSDKInitResult(int aCode) {
		mInitErrCode = aCode;
	}
}
