package unnamed;

/**
 * Types of the button dialog. ONE labels its corners no/yes; every other type, such as the
 * offline notice, labels them ok/cancel. 0 means no type and falls back to ONE.
 */
public final class DialogType {
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int OFFLINE = 3;
    public static final int DELETE = 4;

    private DialogType() {
    }
}
