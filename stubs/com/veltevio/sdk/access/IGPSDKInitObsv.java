// Stand-in for the GP platform SDK: the observer of initSdk.
package com.veltevio.sdk.access;

public interface IGPSDKInitObsv {
	void onInitFinish(GPSDKInitResult aResult);
}
