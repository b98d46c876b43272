package com.ralbelia.tankbaselib;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushLocalNotification;

import com.unity3d.player.UnityPlayer;

/**
 * Local notifications through the JPush client. One instance, from GetInstance.
 */
public class TankLocalNotificationController {

	private static TankLocalNotificationController instance;
	private Context mContext;

	public static TankLocalNotificationController GetInstance()
	{
		if (instance == null) {
			instance = new TankLocalNotificationController();
		}
		return instance;
	}

	// Runs after the engine's activity has made itself UnityPlayer.currentActivity.
	public void InitJPush()
	{
		mContext = UnityPlayer.currentActivity.getApplicationContext();
		JPushInterface.init(mContext);
	}

	public void Resume(Context context)
	{
		JPushInterface.onResume(context);
	}

	public void Pause(Context context)
	{
		JPushInterface.onPause(context);
	}

	// sendtime is in milliseconds since the epoch.
	public void PushASimpleLocalMessage(String title, String content, long sendtime, int notificationID)
	{
		JPushLocalNotification notification = new JPushLocalNotification();
		notification.setTitle(title);
		notification.setContent(content);
		notification.setNotificationId(notificationID);
		notification.setBroadcastTime(sendtime);
		JPushInterface.addLocalNotification(mContext, notification);
	}
}
