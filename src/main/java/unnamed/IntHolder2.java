package unnamed;

public class IntHolder2 {
    public final int mode;

    /**
     * Defaults mode to ModeConstants.FIRST, which is 1.
     */
    public IntHolder2() {
        this(ModeConstants.FIRST);
    }

    public IntHolder2(final int mode) {
        this.mode = mode;
    }
}
