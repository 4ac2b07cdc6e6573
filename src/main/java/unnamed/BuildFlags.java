/*
 * Fixed build switches: the current release channel value and a debug flag that is always false.
 */
package unnamed;

public final class BuildFlags {
    public static final int version = ReleaseChannel.CURRENT;
    public static final Boolean isDebug;

    static {
        isDebug = false;
    }
}
