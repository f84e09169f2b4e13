/*
 * Callback told whether a charge succeeded, with JSON details alongside.
 */
package com.talmevio.library.charge;

import org.json.JSONObject;

public interface ChargePayCallback {

    public void result(boolean success, JSONObject extent);
}
