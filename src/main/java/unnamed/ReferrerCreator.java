/*
 * Parcelable creator that rebuilds Referrer objects through Referrer's Parcel constructor and
 * makes Referrer arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;

import com.opera.android.browser.Referrer;

public final class ReferrerCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Referrer(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Referrer[size];
    }
}
