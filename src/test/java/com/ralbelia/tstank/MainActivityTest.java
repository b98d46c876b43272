/*
 * Launches MainActivity as Android would and calls each method the engine calls on it. It then
 * checks what reached the engine by reading the log lines tagged "Unity", which
 * UnityPlayer.UnitySendMessage writes. The GP API object is shared, and tests set its public
 * fields to choose how init, login, buy and exit answer. Where a test changes a default
 * (mPayErrCode 1, mExitResultCode 7), it restores it before asserting, so a failed assertion does
 * not leave the change behind. RecordingRecognizer logs which stop and cancel calls reach the
 * recognizer.
 */
package com.ralbelia.tstank;

import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import com.ralbelia.tankbaselib.BaseActivity;
import com.veltevio.sdk.access.GPApi;
import com.veltevio.sdk.access.GPApiFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.*;

/** Each job as the engine calls it on MainActivity, launched as Android does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.RecordingRecognizer.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	/**
	 * getGPApi returns one static object, so fields set through gp are what its observers answer
	 * with.
	 */
	private final GPApi gp = GPApiFactory.getGPApi();

	@Before
	public void setUp() {
		// setup() runs create, start, resume and visible, so every test begins with a resumed
		// activity whose onResume log is already sent.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	// What the activity sent to the engine, each as "method(param)".
	private static List<String> sent() {
		List<String> sent = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			// A line "ExternalInteractionController.OnLog(x)" becomes "OnLog(x)". Messages to any
			// other game object keep their prefix.
			sent.add(item.msg.replace("ExternalInteractionController.", ""));
		}
		return sent;
	}

	@Test
	public void lifecycle() {
		// A nonzero result means setup already turned on keep-screen-on.
		assertNotEquals(0, activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
		assertTrue(BaseActivity.isForeground);
		assertTrue(sent().contains("OnLog(onResume---)"));
		controller.pause();
		assertFalse(BaseActivity.isForeground);
		assertTrue(sent().contains("OnLog(onPause---)"));
		controller.stop().destroy();
		// The most recently created recognizer is the activity's, so this shows that destroying
		// the activity destroys it.
		assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed());
	}

	@Test
	public void platformIdAndFloatWindow() {
		assertEquals(2409, activity.GetSDKPlatformID());
		// A bare BaseActivity answers 0 and logs that the platform id was never set, unlike
		// MainActivity's 2409.
		assertEquals(0, Robolectric.buildActivity(BaseActivity.class).setup().get().GetSDKPlatformID());
		assertTrue(sent().contains("OnLog(SDKPlatformID has not init!!!)"));
		// Clearing here leaves only the two float-window messages, so both show and hide must send
		// the same text once.
		ShadowLog.clear();
		activity.SDKFlowShow();
		activity.SDKFlowHide();
		assertEquals(List.of("OnLog(SDKPlatform 尚未实现该功能)", "OnLog(SDKPlatform 尚未实现该功能)"), sent());
	}

	@Test
	public void disallowLockScreenFromTheEnginesThread() throws Exception {
		// The flag is cleared first because setup already set it, so the final assertion can only
		// pass if DisallowLockScreen sets it again.
		activity.getWindow().clearFlags(FLAG_KEEP_SCREEN_ON);
		Thread engine = new Thread(activity::DisallowLockScreen);
		engine.start();
		// join makes sure the call has returned, and idle then runs whatever it posted to the main
		// looper.
		engine.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotEquals(0, activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void deviceFacts() throws Exception {
		ShadowBuild.setBrand("Ralbelia");
		ShadowBuild.setModel("T1");
		assertEquals("Ralbelia_T1", activity.GetMobileType());
		assertEquals(Build.VERSION.RELEASE, activity.GetAndroidOSVersion());
		// This reads the first line of the host's /proc/meminfo. In a line such as "MemTotal:
		// 16318480 kB", the second token, 16318480, is the expected value.
		String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0).split("\\s+")[1];
		assertEquals(Long.parseLong(memTotal), activity.GetMobileMemTotal());
		// Core folders are counted by the same rule as CpuFilter: "cpu" followed only by digits.
		String[] cores = new File("/sys/devices/system/cpu").list((dir, name) -> name.matches("cpu\\d+"));
		assertEquals(cores.length, activity.GetCPUCoresNum());
		assertEquals(1, activity.SendALogCatMessage());
	}

	@Test
	public void initPlatform() {
		gp.mInitErrCode = 0;
		activity.InitPlatformSDK();
		assertTrue(sent().contains("OnInitPlatformComplate()"));
		ShadowLog.clear();
		gp.mInitErrCode = 2;
		activity.InitPlatformSDK();
		// Reset before the assertion so a failure does not leave init failing for later calls.
		gp.mInitErrCode = 0;
		assertEquals(List.of("OnLog(初始化配置错误)"), sent());
	}

	@Test
	public void loginThenChangeAccount() {
		// logout clears mLoginUin, so the next login answers error code 1.
		gp.logout();
		ShadowLog.clear();
		activity.BeginLoginPlatform();
		assertEquals(List.of("OnLog(登录回调:登录失败)"), sent());
		gp.mLoginUin = "42";
		gp.mAccountName = "tanker";
		gp.mLoginToken = "t0k";
		activity.BeginLoginPlatform();
		List<String> sent = sent();
		// Only the last four messages are compared, in this order. The token is sent both on its
		// own and as the completion parameter.
		assertEquals(List.of("OnGetUserID(42)", "OnGetUserName(tanker)", "OnGetLoginToken(t0k)",
				"OnPlatformLoginComplate(t0k)"), sent.subList(sent.size() - 4, sent.size()));
		activity.ChangeAccount();
		assertNull(gp.getLoginUin());
		assertTrue(sent().contains("OnGamePlatformLogOff()"));
	}

	@Test
	public void buy() {
		gp.mPayErrCode = 1;
		activity.BeginBuy("Tank", "A heavy tank", 6f, "tank_01", "order_1", "");
		assertTrue(sent().contains("OnLog(mErrCode： 1)"));
		assertFalse(sent().contains("OnLog(购买成功！)"));
		gp.mPayErrCode = 0;
		activity.BeginBuy("Tank", "A heavy tank", 6f, "tank_01", "order_2", "");
		// Restores the unpaid default before asserting.
		gp.mPayErrCode = 1;
		assertTrue(sent().contains("OnLog(购买成功！)"));
	}

	@Test
	public void exitGame() {
		ShadowLog.clear();
		gp.mExitResultCode = 1;
		activity.ExitGame();
		// Restores the default exit code after the call. Code 1 must both finish the activity and
		// send the two logs.
		gp.mExitResultCode = 7;
		assertTrue(activity.isFinishing());
		assertEquals(List.of("OnLog(Andriod exitGame!!!)", "OnLog(退出回调:调用退出游戏，请执行退出逻辑)"), sent());
	}

	@Test
	public void voiceInput() {
		activity.StartListening();
		// The test thread is the main thread, so runOnUiThread runs StartListening's work at once.
		// idle also drains anything queued.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
		Bundle results = new Bundle();
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("fire", "hire")));
		recognizer.triggerOnResults(results);
		recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
		// sent() is read twice, but nothing is logged in between, so both reads give the same
		// list.
		assertEquals(List.of("OnVoiceResult(fire)", "OnVoiceError(7)"), sent().subList(sent().size() - 2, sent().size()));
		activity.StopListening();
		activity.CancelListening();
		// Neither call is idled, yet both are recorded in order, because runOnUiThread runs at
		// once on the UI thread.
		assertEquals(List.of("stop", "cancel"), RecordingRecognizer.calls);
	}

	@Test
	public void localNotification() throws Exception {
		long now = System.currentTimeMillis();
		assertEquals(0, activity.PushASimpleLocalMessage("Tank ready", "Come back", now + 60000, 7));
		activity.PushASimpleLocalMessage("Gift", "Open it", now + 120000, 8);
		// Alarms come back in scheduling order, one for each message, each at its broadcast time.
		List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms();
		assertEquals(List.of(now + 60000, now + 120000), List.of(alarms.get(0).getTriggerAtMs(), alarms.get(1).getTriggerAtMs()));
		ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
		// Nothing is shown until an alarm fires.
		assertEquals(0, notifications.size());
		// Firing only the second alarm must post exactly one notification. That notification uses
		// the notificationID passed in, 8, as its id.
		alarms.get(1).operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, notifications.size());
		assertEquals("Gift", shadowOf(notifications.getNotification(8)).getContentTitle());
		assertEquals("Open it", shadowOf(notifications.getNotification(8)).getContentText());
	}

	// Records the calls that reach the recognizer.
	@Implements(className = "android.speech.SpeechRecognizerImpl", isInAndroidSdk = false, minSdk = 34)
	public static class RecordingRecognizer extends ShadowSpeechRecognizerImpl {
		/**
		 * Static, so it is never reset between tests.
		 */
		static List<String> calls = new ArrayList<>();

		@Implementation
		protected void stopListening() {
			calls.add("stop");
		}

		@Implementation
		protected void cancel() {
			calls.add("cancel");
		}
	}
}
