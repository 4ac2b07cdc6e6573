package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.opera.android.dashboard.newsfeed.article.ArticleInfo;

/**
 * Reads an ArticleInfo back from the JSON string that ArticleInfo.writeToParcel wrote.
 */
public final class ArticleInfoCreator implements Parcelable.Creator<ArticleInfo> {
    @Override
    public final ArticleInfo createFromParcel(Parcel parcel) {
        return ArticleInfo.getGson().fromJson(parcel.readString(), ArticleInfo.class);
    }

    @Override
    public final ArticleInfo[] newArray(int size) {
        return new ArticleInfo[size];
    }
}
