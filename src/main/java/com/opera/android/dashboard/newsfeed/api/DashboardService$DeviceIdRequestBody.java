/*
 * Gson request body that serialises a single android_id field.
 */
package com.opera.android.dashboard.newsfeed.api;

import unnamed.JsonModel;
import com.google.gson.annotations.SerializedName;

@JsonModel
public class DashboardService$DeviceIdRequestBody {
    @SerializedName("android_id")
    final String androidId;

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    DashboardService$DeviceIdRequestBody(String androidId, byte note) {
        this(androidId);
    }

    private DashboardService$DeviceIdRequestBody(String androidId) {
        this.androidId = androidId;
    }
}
