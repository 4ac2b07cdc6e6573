package unnamed;

/**
 * Choices of the renderer-unresponsive dialog: keep waiting, or kill the renderer.
 */
public final class HangDialogChoice {
    public static final int WAIT = 1;
    public static final int KILL = 2;

    private HangDialogChoice() {}
}
