/*
 * Carries a referrer URL and its policy across a Parcel. The Parcel constructor reads the fields
 * in the order writeToParcel writes them, and CREATOR builds instances when unparceling.
 */
package com.opera.android.browser;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ReferrerCreator;
import unnamed.ReferrerPolicy;

/**
 * Holds the referrer URL and its policy.
 */
public class Referrer implements Parcelable {
    public final String url;
    public final ReferrerPolicy policy;

    public Referrer(String url, ReferrerPolicy policy) {
        this.url = url;
        this.policy = policy;
    }

    public Referrer(Parcel in) {
        url = in.readString();
        // This order must match writeToParcel: the string first, then the serialized policy.
        policy = (ReferrerPolicy) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeSerializable(policy);
    }

    public static final Parcelable.Creator<Referrer> CREATOR = new ReferrerCreator();
}
