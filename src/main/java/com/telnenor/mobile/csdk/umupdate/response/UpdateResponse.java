/*
 * Wraps a JSON reply: it hands the object to the superclass, keeps it in json and reads its
 * integer status. A null reply, or a status that getInt cannot read, is logged and leaves status
 * at 0.
 */
package com.telnenor.mobile.csdk.umupdate.response;

import com.telnenor.mobile.csdk.umupdate.util.UpdateLogger;

import org.json.JSONException;
import org.json.JSONObject;

import u.upd.i;

public class UpdateResponse extends i {
    public int status;
    public JSONObject json;

    public UpdateResponse(JSONObject rawData) {
        super(rawData);
        this.json = rawData;
        parseStatus(rawData);
    }

    private void parseStatus(JSONObject object) {
        if(object == null) {
            UpdateLogger.error("failed requesting");
        } else {
            try {
                this.status = object.getInt("status");
            } catch (JSONException e) {
                UpdateLogger.error("Parse json error", e);
            }

        }
    }
}
