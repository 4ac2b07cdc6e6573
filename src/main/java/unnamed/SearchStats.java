/*
 * Search section: a nested linked/unlinked counter object allocated up front, two per-engine int
 * counts, and the current engine name, which is null until set.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SearchStats {

    @SerializedName("google")
    public GoogleSearchStats googleSearches = new GoogleSearchStats();

    @SerializedName("yandex")
    public int yandexSearches;
    @SerializedName("yahoo")
    public int yahooSearches;
    @SerializedName("search_engine")
    public String searchEngine;
}
