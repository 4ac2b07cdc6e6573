/*
 * Feed sort orders with numeric codes. fromCode maps a code back to its order and returns null for
 * an unknown code such as 2.
 */
package unnamed;

public enum FeedSort {
    LATEST(0),
    HOT(1);
    int code;

    FeedSort(int code) {
        this.code = code;
    }

    public static FeedSort fromCode(int code) {
        for (FeedSort sort: values()) {
            if (code == sort.code) {
                return sort;
            }
        }
        return null;
    }
}
