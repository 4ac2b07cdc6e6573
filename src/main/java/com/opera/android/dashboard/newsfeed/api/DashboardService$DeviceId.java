package com.opera.android.dashboard.newsfeed.api;

import unnamed.JsonKey;
import unnamed.JsonModel;

/**
 * Response body carrying the id under the JSON key device_id.
 */
@JsonModel
public class DashboardService$DeviceId {
    @JsonKey(name = "device_id")
    public String deviceId;
}
