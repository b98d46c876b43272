// Stand-in for the GP platform SDK: the observer of login.
package com.veltevio.sdk.access;

public interface IGPUserObsv {
	void onFinish(GPUserResult aResult);
}
