package unnamed;

/**
 * Audio state of a tab as the native play state reports it (TabNativeDelegate.UpdatePlayState);
 * 0 means no report yet and reads as INACTIVE.
 */
public final class AudioState {
    public static final int INACTIVE = 1;
    public static final int PLAYING = 2;
    public static final int SUSPENDED = 3;

    private AudioState() {}
}
