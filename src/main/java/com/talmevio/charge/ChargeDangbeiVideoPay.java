/*
 * Sells an item by having the player watch a rewarded video through the Dangbei AdSystem.
 * onAppCreate sets up AdSystem with a key and secret read from the app's manifest meta-data. pay
 * looks up the item's price and name in the charge JSON and stores them, with a wrapper around the
 * caller's callback, in static fields. It then opens VideoShowActivity, which reads those fields
 * back when playback ends, so both fields must be set before that activity starts.
 */
package com.talmevio.charge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.db.android.api.AdSystem;
import com.talmevio.library.charge.ChargePayCallback;

import org.json.JSONObject;

public class ChargeDangbeiVideoPay {

    private static final String TAG = "ChargeDangbeiPay";

    public static void onAppCreate(Context context)
    {
        // The context must be an Application instance. Otherwise the cast throws, the error is
        // only printed, and AdSystem is left uninitialized.
        try {
            String appkey = getAppKay(context);
            String secret = getAppSecret(context);
            AdSystem.getInstance((Application) context).init(appkey, secret);
            AdSystem.setLogState(false);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }



    /**
     * Returns the application's label, not its package name, or "" when the package lookup fails.
     */
    public static String getPackageName(Context context){
        String appName = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), 0);
            appName = (String) packageManager.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Reads the "AppKey" string from the application's manifest meta-data. It returns "" only when
     * the package lookup fails.
     */
    public static String getAppKay(Context context)
    {
        String  appkey = "";
        PackageManager packageManager = context.getPackageManager();

        try {
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appkey = info.metaData.getString("AppKey");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return  appkey;
    }

    /**
     * Reads the "AppSecret" string from the same meta-data bundle and falls back to "" the same
     * way.
     */
    public static String getAppSecret(Context context)
    {
        String  appSecret = "";
        PackageManager packageManager = context.getPackageManager();

        try {
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appSecret = info.metaData.getString("AppSecret");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return  appSecret;
    }

    public static void init(final Context context,final JSONObject chargeData)
    {
        new Handler(context.getMainLooper()).post(new Runnable() {
            public void run() {

            }
        });
    }

    public static JSONObject getValues()
    {
        return null;
    }

    /**
     * Read by VideoShowActivity.playEnd. Each pay call replaces it, so only the latest purchase's
     * callback is answered.
     */
    public static VideoShowActivity.VideoCallback mVideoCallBack = null;
    /**
     * Holds the {price, goodName} object that VideoShowActivity passes back as the callback's
     * extent.
     */
    static JSONObject sParams = null;
    /**
     * 购买物品的方法
     */
    public static void pay(final Context context, final String chargeID , final JSONObject chargeData, final ChargePayCallback callback)
    {

        try {
            // The item is found at chargeData.dangbeivideopay.chargeInfo.<chargeID>. Any missing
            // key throws a JSONException and ends in the catch below.
            JSONObject dbpayInfo =  chargeData.getJSONObject("dangbeivideopay");
            JSONObject chargeinfo =  dbpayInfo.getJSONObject("chargeInfo");
            JSONObject payinfo =  chargeinfo.getJSONObject(chargeID);
            String goodName =    payinfo.getString("goodName");
            String price =    payinfo.getString("price");
            // The value is discarded, but the call still throws when the item has no "chargeID"
            // key, which rejects the purchase.
            payinfo.getString("chargeID");

            JSONObject extent = new JSONObject();
            extent.put("price",price);
            extent.put("goodName",goodName);
            // Must be set before the activity starts, because the activity reads it rather than
            // taking it from the Intent.
            sParams  = extent;

            mVideoCallBack = new VideoShowActivity.VideoCallback(){
                @Override
                public void result(boolean reward,JSONObject extent) {

                    callback.result(reward,extent);

                }
            };

            // The context must be an Activity for the cast below. A non-Activity context lands in
            // the catch.
            Intent video_intent = new Intent(context,VideoShowActivity.class);
            ((Activity)context).startActivity(video_intent);

        }catch (Exception ex){
            // Any failure reports no reward with an empty extent object.
            ex.printStackTrace();
            JSONObject extent =new JSONObject();
            callback.result(false,extent);
        }
    }
}
