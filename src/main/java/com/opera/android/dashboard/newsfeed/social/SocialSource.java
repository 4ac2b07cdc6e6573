/*
 * Holds a social feed source as read from JSON by Gson, together with a follow state that can
 * change locally. Changing that state through setFollowed or toggleFollowed notifies every
 * registered listener and passes it this source. Parcelling writes the whole object as one JSON
 * string, which CREATOR reads back. The listener list is transient, so Java serialization and Gson
 * output both leave it out, and it is rebuilt lazily on first use.
 */
package com.opera.android.dashboard.newsfeed.social;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.Gson;
import unnamed.ListenerList;
import unnamed.SocialSourceCreator;
import unnamed.SocialSourceListener;
import com.google.gson.annotations.SerializedName;

public class SocialSource implements Parcelable, Serializable {

    private static final long serialVersionUID = 7835952255833826398L;

    public static final Parcelable.Creator<SocialSource> CREATOR = new SocialSourceCreator();

    @SerializedName("id")
    private String sourceId;

    @SerializedName("name")
    private String name;

    @SerializedName("portrait")
    private String portrait;

    @SerializedName("kind")
    private String kind;

    @SerializedName("description")
    private String description;

    @SerializedName("post_count")
    private int postCount;

    @SerializedName("followers_count")
    private int followersCount;

    @SerializedName("followings_count")
    private int followingsCount;

    @SerializedName("follow_reason")
    private String followReason;

    @SerializedName("dominant_color")
    private int dominantColor;

    @SerializedName("followed")
    private boolean followed;

    /**
     * This is null after deserialization or Gson creation, because transient fields are skipped,
     * so it is always read through getListeners.
     */
    private transient ListenerList<SocialSourceListener> listeners;

    private ListenerList<SocialSourceListener> getListeners() {
        if (listeners == null) {
            listeners = new ListenerList<>();
        }
        return listeners;
    }

    public void addListener(SocialSourceListener listener) {
        getListeners().add(listener);
    }

    public void removeListener(SocialSourceListener listener) {
        getListeners().remove(listener);
    }

    public void notifyListeners() {
        for (SocialSourceListener listener : getListeners()) {
            listener.onSourceChanged(this);
        }
    }


    public String getId() {
        return sourceId;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getKind() {
        return kind;
    }

    public String getDescription() {
        return description;
    }

    public boolean isFollowed() {
        return followed;
    }

    /**
     * Listeners are notified even when the new value equals the old one.
     */
    public void setFollowed(boolean followed) {
        this.followed = followed;
        notifyListeners();
    }

    public void toggleFollowed() {
        this.followed = !this.followed;
        notifyListeners();
    }

    public int getPostCount() {
        return postCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getFollowingsCount() {
        return followingsCount;
    }

    public String getFollowReason() {
        return followReason;
    }

    // Forces a fully opaque alpha channel.
    public int getDominantColor() {
        // For example, a stored 0x336699 comes back as 0xFF336699, and a missing value of 0
        // becomes opaque black.
        return 0xFF000000 | dominantColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The source is parcelled as its JSON form.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new Gson is made on each call, and the output holds the fields under their serialized
        // names, such as id and post_count.
        String json = new Gson().toJson(this);
        dest.writeString(json);
    }
}
