package unnamed;

/**
 * Which server list a social feed page comes from; SocialFeed picks the request by this number.
 */
public final class SocialSourceType {
    /** The signed-in user's circle timeline. */
    public static final int CIRCLE = 1;
    /** The posts a user recommended. */
    public static final int RECOMMEND = 2;
    /** A user's posts, top first. */
    public static final int SOCIAL_TOP = 3;
    /** A user's posts, latest first. */
    public static final int SOCIAL_LATEST = 4;

    private SocialSourceType() {
    }
}
