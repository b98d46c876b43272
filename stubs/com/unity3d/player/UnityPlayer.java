// Stand-in for the Unity engine's UnityPlayer: a whole engine is not rebuilt. It keeps the
// engine's activity and logs every message sent to the engine's scripts under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String param) {
		Log.i("Unity", gameObject + "." + method + "(" + param + ")");
	}
}
