/*
 * Parcelable.Creator that rebuilds SimpleBookmark objects from a Parcel and allocates arrays of
 * them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.opera.android.bookmarks.SimpleBookmark;

public final class SimpleBookmarkCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return SimpleBookmark.createFromParcel(parcel);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        // Every slot of the new array starts as null.
        return new SimpleBookmark[n];
    }
}
