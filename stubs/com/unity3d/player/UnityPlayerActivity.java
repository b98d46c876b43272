// Stand-in for the Unity engine's UnityPlayerActivity: a whole engine is not rebuilt, so there is
// no renderer and no view. It only makes itself the engine's current activity.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
	}
}
