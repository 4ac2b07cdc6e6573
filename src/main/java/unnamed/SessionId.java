/*
 * Holds one process-wide integer, seeded from NewsFeedStore's main feed card style and written
 * back to it on every set. A tag string derived from the integer is cached until the next set.
 */
package unnamed;

public final class SessionId {

    private static int sessionId = NewsFeedStore.getMainFeedCardStyle();
    private static String sessionTag = null;

    public static int getSessionId() {
        return sessionId;
    }

    public static void setSessionId(int sessionId) {
        SessionId.sessionId = sessionId;
        sessionTag = null;
        NewsFeedStore.setMainFeedCardStyle(sessionId);
    }

    /**
     * Builds the tag lazily. For example, id 2 gives "cs2" and id -1 gives an empty string.
     * setSessionId clears the cache, so the next call rebuilds the tag.
     */
    public static String getSessionTag() {
        if (sessionTag == null) {
            if (sessionId != -1) {
                sessionTag = "cs" + sessionId;
            } else {
                sessionTag = "";
            }
        }
        return sessionTag;
    }
}
