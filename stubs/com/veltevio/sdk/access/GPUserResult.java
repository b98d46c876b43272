// Stand-in for the GP platform SDK: the answer to login.
package com.veltevio.sdk.access;

public class GPUserResult {
	public int mErrCode;

	public GPUserResult(int aCode) {
		mErrCode = aCode;
	}
}
