package unnamed;

/**
 * The channels a build is made for; BuildFlags.version holds this build's.
 */
public final class ReleaseChannel {
    /** A developer's own build: no crash handler. */
    public static final int DEVELOPER = 0;
    /** An internal build: crashes are caught but not reported. */
    public static final int DEVELOPMENT = 1;
    /** A release build: crash dumps are uploaded. */
    public static final int PUBLIC = 2;
    public static final int CURRENT = PUBLIC;

    private ReleaseChannel() {
    }
}
