/*
 * Rebuilds a SocialSource from a parcel by reading one string and parsing it as JSON with Gson.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.opera.android.dashboard.newsfeed.social.SocialSource;
import com.google.gson.Gson;

public final class SocialSourceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Gson().fromJson(parcel.readString(), SocialSource.class);
    }

    @Override
    public final Object[] newArray(int size) {
        // Creates an empty typed array of the requested size, as Parcelable.Creator requires.
        return new SocialSource[size];
    }
}
