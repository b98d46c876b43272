// Stand-in for the JPush push client (no registry serves it). The push server's side (init,
// onResume, onPause) is not rebuilt; a local notification is shown for real: an AlarmManager
// alarm at its broadcast time posts it through NotificationManager.
package cn.jpush.android.api;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushInterface {
	private static final String CHANNEL_ID = "jpush_local";

	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void addLocalNotification(Context context, JPushLocalNotification notification) {
		Intent intent = new Intent(context, AlarmReceiver.class)
				.putExtra("title", notification.mTitle)
				.putExtra("content", notification.mContent)
				.putExtra("id", (int) notification.mNotificationId);
		PendingIntent operation = PendingIntent.getBroadcast(context, (int) notification.mNotificationId,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP,
				notification.mBroadcastTime, operation);
	}

	// Declared in the manifest: the alarm of a local notification lands here.
	public static class AlarmReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			NotificationManager manager = context.getSystemService(NotificationManager.class);
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
					NotificationManager.IMPORTANCE_DEFAULT));
			manager.notify(intent.getIntExtra("id", 0), new Notification.Builder(context, CHANNEL_ID)
					.setSmallIcon(android.R.drawable.ic_dialog_info)
					.setContentTitle(intent.getStringExtra("title"))
					.setContentText(intent.getStringExtra("content"))
					.build());
		}
	}
}
