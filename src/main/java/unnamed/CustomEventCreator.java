/*
 * Rebuilds a CustomEvent from a Parcel by reading its name, its time, a pair count and then that
 * many key and value strings, in that fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.opera.android.analytics.CustomEvent;

public final class CustomEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        CustomEvent event = new CustomEvent(source.readString());
        event.time = source.readLong();
        int count = source.readInt();
        // A count of zero or less reads no pairs.
        while (count > 0) {
            event.data.put(source.readString(), source.readString());
            count--;
        }
        return event;
    }

    @Override
    public final Object[] newArray(int size) {
        return new CustomEvent[size];
    }
}
