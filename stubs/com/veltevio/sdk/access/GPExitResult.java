// Stand-in for the GP platform SDK: the answer to exit.
package com.veltevio.sdk.access;

public class GPExitResult {
	public int mResultCode;

	public GPExitResult(int aCode) {
		mResultCode = aCode;
	}
}
