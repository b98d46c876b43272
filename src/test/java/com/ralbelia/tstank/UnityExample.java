/*
 * Plays one session in the order a game would. It starts MainActivity, initialises the platform
 * and logs in with an account set beforehand. It then queries the device, drives the float window,
 * buy and voice input, schedules a notification, changes account and exits, and finally tears the
 * activity down. Nothing is asserted, so it passes unless some call throws.
 */
package com.ralbelia.tstank;

import com.veltevio.sdk.access.GPApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The engine's part: Android starts MainActivity, then the game's scripts call each job. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void Play() {
		// Sends every log line to the console, so each message to the engine is printed in call
		// order.
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity game = controller.get();
		System.out.println("GetSDKPlatformID " + game.GetSDKPlatformID());
		game.InitPlatformSDK();
		// Set before BeginLoginPlatform because login fails while mLoginUin is null.
		GPApiFactory.getGPApi().mLoginUin = "10001";
		GPApiFactory.getGPApi().mAccountName = "player";
		GPApiFactory.getGPApi().mLoginToken = "token";
		game.BeginLoginPlatform();
		game.DisallowLockScreen();
		System.out.println("GetAndroidOSVersion " + game.GetAndroidOSVersion());
		System.out.println("GetMobileType " + game.GetMobileType());
		System.out.println("GetMobileMemTotal " + game.GetMobileMemTotal());
		System.out.println("GetCPUCoresNum " + game.GetCPUCoresNum());
		game.SDKFlowShow();
		game.SDKFlowHide();
		// mPayErrCode is still its default of 1 here, so this buy reports an error code rather
		// than success.
		game.BeginBuy("Tank", "A heavy tank", 6f, "tank_01", "order_1", "");
		game.StartListening();
		game.StopListening();
		game.CancelListening();
		System.out.println("PushASimpleLocalMessage "
				+ game.PushASimpleLocalMessage("Tank", "Come back", System.currentTimeMillis() + 60000, 1));
		System.out.println("SendALogCatMessage " + game.SendALogCatMessage());
		game.ChangeAccount();
		// ExitGame comes before pause, stop and destroy, which end the session as Android would
		// after the activity finishes.
		game.ExitGame();
		controller.pause().stop().destroy();
	}
}
