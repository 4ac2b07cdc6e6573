package unnamed;

/**
 * The soft-input modes that SoftInputMode applies to a window: RESIZE (also ADJUST_RESIZE)
 * resizes the content for the keyboard, PAN pans it, NOTHING leaves it.
 */
public final class SoftInputModes {
    public static final int RESIZE = 1;
    public static final int ADJUST_RESIZE = RESIZE;
    public static final int PAN = 2;
    public static final int NOTHING = 3;

    private SoftInputModes() {
    }
}
