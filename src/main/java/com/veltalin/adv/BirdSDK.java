/*
 * Starts the Bird ad SDK once per process object, and only in the main process. It can be switched
 * off when a cached JSON file in the cache directory has "disable_plugin_bird" set to "1".
 */
package com.veltalin.adv;

import android.app.ActivityManager;
import android.content.Context;

import com.birdads.BirdAds;
import com.talmevio.library.utils.FileUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class BirdSDK {

	static private boolean sInited = false;
	private static String disable_plugin_bird=null;

	private static void plugin_init(Context ctx){
		BirdAds.init(ctx,"YOUR_BIRD_APP_KEY","cid");
	}
	public static void attachBaseContext(Context self){
		init(self);
	}


	/**
	 * Caches the flag after the first successful read. A missing key gives "" and keeps the plugin
	 * enabled. If reading or parsing fails, the field stays null, the plugin counts as enabled,
	 * and the file is read again on the next call.
	 */
	private static boolean enablePlugin(Context ctx){
		if(disable_plugin_bird==null) {
			try {
				String path = new File(ctx.getCacheDir(), "olconfig").getAbsolutePath();

				StringBuilder sb = FileUtils.readFile(path);
				String data = sb.toString();
				if (data != null) {
					JSONObject json = new JSONObject(data);
					disable_plugin_bird = json.optString("disable_plugin_bird");
				}
			}catch(Throwable tt){

			}
		}
		return disable_plugin_bird==null || !"1".equals(disable_plugin_bird);
	}

	public static void init(Context context) {
		if(!sInited){
			// Set before the checks, so a later call never retries, even after an early return
			// here.
			sInited = true;
			try{
				// If no running process matches the pid, the name is null and contains() throws.
				// The catch then lets initialization go ahead as if this were the main process.
				String curProcName = getProcessName(context,android.os.Process.myPid());

				// Skip initialization in secondary processes
				if(curProcName.contains(":")){
					return;
				}
			}catch (Throwable t){
				t.printStackTrace();
			}if(enablePlugin(context)){
				plugin_init(context);
			}
		}
	}
	
	/**
	 * Scans the running app processes for the given pid. It returns that entry's name, or null
	 * when the list is empty or has no match.
	 */
	private static String getProcessName(Context context, int pid) {
		 ActivityManager am = (ActivityManager) context
		 .getSystemService(Context.ACTIVITY_SERVICE);
		 List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
		 if(l == null || l.isEmpty()){
		 return null;
		 }
		 Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		 while (i.hasNext()) {
		 ActivityManager.RunningAppProcessInfo info = i.next();
		 if (info.pid == pid){
		 return info.processName;
		 }
		 }
		 return null;
	}
}
