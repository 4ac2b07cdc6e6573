package com.opera.android.dashboard.newsfeed.data;

import unnamed.EventAction;
import unnamed.Internal;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Base class of events.
 */
public abstract class Event {
    @Expose
    @Internal
    @SerializedName("event_type")
    private String eventType;

    /**
     * Seconds since the epoch. The boxed Long stays null when the no-arg constructor is used.
     */
    @Expose
    @SerializedName("ts")
    private Long timestamp;

    /**
     * Creates an {@link Event} of the given {@link EventAction}
     */
    public Event(EventAction action) {
        this.eventType = action.eventName;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    /**
     * Leaves eventType and timestamp null.
     */
    public Event() {
        // do nothing
    }
}
