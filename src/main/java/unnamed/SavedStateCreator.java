/*
 * Parcelable creator that rebuilds TextInputLayout saved state from a parcel and allocates typed
 * arrays of that state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout$SavedState;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TextInputLayout$SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextInputLayout$SavedState[size];
    }
}
