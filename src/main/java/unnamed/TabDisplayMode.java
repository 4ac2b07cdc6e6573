package unnamed;

/**
 * States of the tab selector, 1-based. NONE (PHASE_A) is the idle state with the menu hidden;
 * SHOWING (PHASE_D) waits for the active tab's thumbnail, PHASE_E captures it, PHASE_F is shown
 * and HIDING runs the zoom back into the tab.
 */
public final class TabDisplayMode {
  public static final int PHASE_A = 1;
  public static final int NONE = PHASE_A;
  public static final int PHASE_B = 2;
  public static final int PHASE_C = 3;
  public static final int PHASE_D = 4;
  public static final int SHOWING = PHASE_D;
  public static final int PHASE_E = 5;
  public static final int PHASE_F = 6;
  public static final int HIDING = 7;
  static final int COUNT = 7;
}
