/*
 * Initializes the Dangbei AdSystem with a caller-supplied key and secret and turns its logging on,
 * printing any startup error instead of throwing it.
 */
package com.talmevio.charge;

import android.app.Application;

import com.db.android.api.AdSystem;

public class DangbeiApp {

    public static void onCreate(Application context,String appKey,String appSecret){
        try {
            AdSystem.getInstance(context).init(appKey,appSecret);
            AdSystem.setLogState(true);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
