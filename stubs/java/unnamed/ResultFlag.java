// Stand-in for Audience Network's NativeAd.MediaCacheFlag, under the name the app uses: which of
// an ad's media are fetched with it.
package unnamed;

public enum ResultFlag {
    NONE
}
