/*
 * The two news feed tabs, each tagged with a numeric code: FOLLOW is 0 and ME is 1.
 */
package unnamed;

enum NewsfeedTabType {
    FOLLOW(0),
    ME(1);
    final int code;

    NewsfeedTabType(int code) {
        this.code = code;
    }
}
