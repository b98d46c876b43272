// Stand-in for the GP platform SDK: the observer of buy.
package com.veltevio.sdk.access;

public interface IGPPayObsv {
	void onPayFinish(GPPayResult aResult);
}
