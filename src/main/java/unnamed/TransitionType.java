package unnamed;

/**
 * Kinds of compositor transition, 1-based as CompositorTransitions indexes them: ENTER fades the
 * content in, EXIT fades it out, EXIT_HIDDEN fades it out with the content hidden. Opening a tab
 * enters and closing one exits.
 */
public final class TransitionType {
    public static final int ENTER = 1;
    public static final int EXIT = 2;
    public static final int EXIT_HIDDEN = 3;
    public static final int TAB_OPEN = ENTER;
    public static final int TAB_CLOSE = EXIT;
    private static final int[] VALUES = new int[]{ENTER, EXIT, EXIT_HIDDEN};

    private TransitionType() {
    }

    public static int[] values() {
        return VALUES.clone();
    }
}
