/*
 * Parcelable creator that rebuilds an Article from a parcel whose next value is the article as one
 * JSON string, parsed with a fresh Gson; the typed helpers back the untyped interface methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.opera.android.dashboard.newsfeed.data.Article;

public final class ArticleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readArticle(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }

    public final Article readArticle(Parcel parcel) {
        return new Gson().fromJson(parcel.readString(), Article.class);
    }

    public final Article[] createArray(int size) {
        return new Article[size];
    }
}
