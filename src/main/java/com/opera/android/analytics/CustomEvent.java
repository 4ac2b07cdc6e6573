package com.opera.android.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.CustomEventCreator;

/**
 * A named statistics event with its time and string parameters; AnalyticsEvent builds it. It
 * crosses to the analytics service as a Parcelable and is sent in the report as JSON.
 */
public class CustomEvent implements Parcelable {
    public static final Parcelable.Creator CREATOR = new CustomEventCreator();

    public final String name;
    public long time;
    public final Map<String, String> data = new LinkedHashMap<>();

    public CustomEvent(String name) {
        this.name = name;
        this.time = System.currentTimeMillis();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in the order CustomEventCreator reads: name, time, count, then keys and values. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeInt(data.size());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }
}
