/*
 * Gson model for a JSON object whose device_id field holds a device id.
 */
package com.opera.android.dashboard.newsfeed.api;

import unnamed.JsonModel;
import com.google.gson.annotations.SerializedName;

@JsonModel
public class DashboardService$DeviceId {
    @SerializedName("device_id")
    public String deviceId;
}
