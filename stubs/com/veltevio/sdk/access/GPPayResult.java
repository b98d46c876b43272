// Stand-in for the GP platform SDK: the answer to buy.
package com.veltevio.sdk.access;

public class GPPayResult {
	public int mErrCode;

	public GPPayResult(int aCode) {
		mErrCode = aCode;
	}

	@Override
	public String toString() {
		return String.valueOf(mErrCode);
	}
}
