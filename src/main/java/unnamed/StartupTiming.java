/*
 * Times startup phases in the main process only. startPhase and endPhase map a phase to its short
 * label and use that label as the section name in one shared SectionTimer. endPhase then reports
 * the elapsed milliseconds to analytics as a timed event under the same label.
 */
package unnamed;

import com.opera.android.utilities.ProcessInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A class for log timings.
 */
public final class StartupTiming {
  private static final Map<StartupPhase, String> phaseLabels;

  private static final SectionTimer sectionTimer;

  static {
    Map<StartupPhase, String> m = new HashMap<>();
    m.put(StartupPhase.INIT_MAIN_LIBRARY, "i_ml");
    m.put(StartupPhase.INIT_BASIC_UI, "i_bu");
    m.put(StartupPhase.INIT_BROWSER_ACTIVITY, "i_ba");
    m.put(StartupPhase.INIT_TOTAL, "i_t");
    m.put(StartupPhase.INIT_APP_TOTAL, "i_at");
    m.put(StartupPhase.INIT_APP_CHROMIUM, "i_ac");
    m.put(StartupPhase.INIT_APP_LIBRARY_MANAGER, "i_alb");
    m.put(StartupPhase.INIT_APP_REST, "i_ar");
    m.put(StartupPhase.UI_DECODING_FAVORITES, "u_df");
    m.put(StartupPhase.UI_READY, "u_r");
    phaseLabels = Collections.unmodifiableMap(m);
    sectionTimer = new SectionTimer("Timer");
    MainThread.init();
  }

  public static String labelOf(StartupPhase phase) {
    String label = phaseLabels.get(phase);
    // A phase missing from the map gets the label "Unknown", and all such phases would share one
    // timer section.
    return label == null ? "Unknown" : label;
  }

  public static void startPhase(StartupPhase phase) {
    if (ProcessInfo.isMainProcess()) {
      sectionTimer.startSection(labelOf(phase));
    }
  }

  public static void endPhase(StartupPhase phase) {
    if (ProcessInfo.isMainProcess()) {
      // An end with no matching start gets 0 from the timer, and that 0 is still reported.
      long elapsedMs = sectionTimer.endSection(labelOf(phase));

      AppServices.getAnalytics().onTimedEvent(labelOf(phase), Long.valueOf(elapsedMs));
    }
  }
}
