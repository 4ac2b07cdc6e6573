package unnamed;

/**
 * The fast-scroll button's direction: NONE hides it, UP jumps to the top, DOWN to the bottom.
 */
public final class FastScrollState {
    public static final int NONE = 1;
    public static final int UP = 2;
    public static final int DOWN = 3;

    private FastScrollState() {
    }
}
