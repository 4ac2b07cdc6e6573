package unnamed;

/** Maps each TabDisplayMode, less one, to its case in the tab menu's switches. */
public final class TabDisplayModeSwitch {
  /** Only the idle state maps to case 1; every other state is 0, the default case. */
  public static final int[] MAP = new int[TabDisplayMode.COUNT];

  static {
    MAP[TabDisplayMode.NONE - 1] = 1;
  }
}
