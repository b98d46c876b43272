// Stand-in for the GP platform SDK: the observer of exit.
package com.veltevio.sdk.access;

public interface IGPExitObsv {
	void onExitFinish(GPExitResult aResult);
}
