/*
 * Rebuilds FragmentTabHost saved state from a parcel and makes typed arrays of it, which is what
 * Parcelable.Creator requires for unparcelling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentTabHost$SavedState;

public final class SavedStateCreator3 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new FragmentTabHost$SavedState(in, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FragmentTabHost$SavedState[size];
    }
}
