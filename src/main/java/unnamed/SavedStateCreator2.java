/*
 * Parcelable creator that rebuilds Fragment.SavedState objects from a Parcel and allocates typed
 * arrays of them for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

public final class SavedStateCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new Fragment.SavedState(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Fragment.SavedState[size];
    }
}
