/*
 * Runs the Unity player activity and exposes native hooks that the game calls by name, sending
 * results back through UnitySendMessage to one scene object, ExternalInteractionController. The
 * platform SDK methods here are empty or log-only defaults for a subclass to override, and
 * CallUnity and UnityLog carry every message into Unity. onCreate builds the voice manager and
 * sets up notifications, and the listening methods forward to that manager, so they depend on
 * onCreate having run. onResume and onPause keep the static isForeground flag and the notification
 * controller in step with whether the activity is visible.
 */
package com.ralbelia.tankbaselib;

import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;

public class BaseActivity extends UnityPlayerActivity {

	/**
	 * Static, so other code can read it without holding the activity; it is set before
	 * super.onResume and cleared before super.onPause.
	 */
	public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.ralbelia.tstank.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

	
	public ShenmaYuyin ShenmaYuyinManager;
	public void StartListening()
	{
		Log.i("baseActivity", "StartListening");
		ShenmaYuyinManager.StartListening();
		
	}
	
	public void StopListening()
	{
		Log.i("baseActivity", "StopListening");
		ShenmaYuyinManager.StopListening();
	}
	
	public void CancelListening()
	{
		Log.i("baseActivity", "CancelListening");
		ShenmaYuyinManager.CancelListening();
	}
	
	
	//获取当前SDK平台ID
	public int GetSDKPlatformID()
	{
		// The default logs to Unity that no ID is set and returns 0; a platform subclass replaces
		// it.
		UnityLog("SDKPlatformID has not init!!!");
		return 0 ;
	}
	
	//初始化平台 平台SDK初始化接口
	public void InitPlatformSDK()
	{
		
	}
	
	//平台登录  调用平台登录接口
	public void BeginLoginPlatform()
	{
		
	}
	
	//平台登录完成 处理平台登录结果
	public void OnLoginComplate(String loginInfo)
	{
		
	}
	
	//切换账号 调用平台账号切换逻辑
	public void ChangeAccount()
	{
		// The default only tells Unity that the player logged off; a subclass signs out of its SDK
		// first and then calls this.
		CallUnity("OnGamePlatformLogOff", "");
	}
	
	//打开SDK浮窗为了方便回退到平台界面
	public void SDKFlowShow()
	{
		UnityLog("SDKPlatform 尚未实现该功能");
	}
	
	//隐藏SDK浮窗为了方便回退到游戏界面
	public void SDKFlowHide()
	{
		UnityLog("SDKPlatform 尚未实现该功能");
	}
	
	//关联程序退出
	public void ExitGame()
	{
		UnityLog("Andriod exitGame!!!"); 
	}
	
	public void CallUnity(String method,String param)
	{
    	// Every message goes to the Unity object named ExternalInteractionController, so the
    	// method name must match a handler on that object, and the parameter is always a string,
    	// empty when nothing is passed.
    	UnityPlayer.UnitySendMessage("ExternalInteractionController", method, param);	
	}
	
	public void UnityLog(String logString)
	{
		// Log text goes to Unity's OnLog handler instead of logcat.
		CallUnity("OnLog", logString);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Notification setup runs right after the Unity player is created and before onResume
		// calls Resume on the same controller.
		TankLocalNotificationController.GetInstance().InitJPush();
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The voice manager exists only from here on, so the three listening methods and onDestroy
		// rely on onCreate having run.
		ShenmaYuyinManager = new ShenmaYuyin();
		ShenmaYuyinManager.Init(this);
	}
	
	public void DisallowLockScreen()
	{
		// The flag change is posted to the UI thread because window flags must be changed there;
		// onCreate sets the same flag directly because it already runs on that thread.
		runOnUiThread(new Runnable() {
			public void run() 
			{
				getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	
			}
		});
	}
	
	public String GetAndroidOSVersion()
	{
//		 返回当前系统版本字符串。例如：”2.2”或”2.3”或相应的系统版本字串
		 return android.os.Build.VERSION.RELEASE;
	}
	
	
	public String GetMobileType()
	{
//		 返回整个设备的内型，采用用户可见的名字，例如galaxy nexus
		 return android.os.Build.BRAND + "_" + android.os.Build.MODEL;
	}
	
	private static String TAG = "TOOLS";
	/**
	 * 
	 * 获取内存的总大小
	 * 
	 * @return 内存大小 long
	 */
	public long GetMobileMemTotal(){
		String path = "/proc/meminfo";// 系统内存信息文件
		String firstLine = null; 
		long totalRam = 0;
		BufferedReader br = null;

		try {
			// Only the first line is read, so a small buffer is enough; if the read fails,
			// firstLine stays null and the method returns 0.
			br = new BufferedReader(new FileReader(path), 8);
			firstLine = br.readLine();// 读取meminfo第一行，系统总内存大小
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					Log.e(TAG, e.toString());
				}
			}
		}

		if (firstLine != null) {
			// For a first line such as "MemTotal:  3849476 kB", the text between the colon and the
			// first 'k' trims to 3849476, so the result is in kilobytes.
			int begin = firstLine.indexOf(':');
			int end = firstLine.indexOf('k');
			firstLine = firstLine.substring(begin + 1, end).trim();

			totalRam = Long.parseLong(firstLine);
		}

		return totalRam;
	}
    
    //获取CPU核心数
    public int GetCPUCoresNum() {
        try {
            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());
            // Counts the entries that CpuFilter accepts; if the listing is null, this line throws
            // and the catch returns 0.
            Log.d(TAG, "CPU Count: "+files.length);
            //Return the number of cores (virtual CPU devices)
            return files.length;
        } catch(Exception e) {
            //Print exception
            Log.d(TAG, "CPU Count: Failed.");
            //Default to return 0
            return 0;
        }
    }
    
    @Override
    protected void onResume() {
    	isForeground = true;
        super.onResume();
        Log.d("Tank", "onResume!!!!!!!!!!!");
        TankLocalNotificationController.GetInstance().Resume(this);
    }

    @Override
    protected void onPause() {
    	isForeground = false;
        super.onPause();
        Log.d("Tank", "onPause!!!!!!!!");
        TankLocalNotificationController.GetInstance().Pause(this);
    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the voice manager after the Unity player has shut down.
		ShenmaYuyinManager.OnDestroy();
	}
	
	
	public int PushASimpleLocalMessage(String title, String content,long sendtime,int notificationID)
	{
		
		Log.d("Tank", MessageFormat.format("{0} : {1} broadcastTime {2}",title,content,String.valueOf(sendtime)));
		// Scheduling is left to the notification controller, and the returned 0 does not show
		// whether it succeeded.
		TankLocalNotificationController.GetInstance().PushASimpleLocalMessage(title,content,sendtime,notificationID);
		
		return 0;
	}
	
	public int SendALogCatMessage()
	{
		Log.d("Tank", "SendMessage!!!!!!!!!!");
		// Only logs, and always returns 1.
		return 1;
	}


	
}
