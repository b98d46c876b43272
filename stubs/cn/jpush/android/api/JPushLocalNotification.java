// Stand-in for the JPush push client's local notification (no registry serves the client): what
// JPushInterface.addLocalNotification shows, and when.
package cn.jpush.android.api;

public class JPushLocalNotification {
	String mTitle;
	String mContent;
	long mNotificationId;
	long mBroadcastTime;

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setContent(String content) {
		mContent = content;
	}

	public void setNotificationId(long notificationId) {
		mNotificationId = notificationId;
	}

	public void setBroadcastTime(long broadcastTime) {
		mBroadcastTime = broadcastTime;
	}
}
