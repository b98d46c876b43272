// Stand-in for the GP platform SDK: the one API object.
package com.veltevio.sdk.access;

public class GPApiFactory {
	private static final GPApi sApi = new GPApi();

	public static GPApi getGPApi() {
		return sApi;
	}
}
