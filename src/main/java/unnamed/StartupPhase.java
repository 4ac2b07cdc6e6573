/*
 * Startup phases timed by StartupTiming, each mapped there to a short label.
 */
package unnamed;

/** phase to track. */
public enum StartupPhase {
  INIT_MAIN_LIBRARY,
  INIT_BASIC_UI,
  INIT_BROWSER_ACTIVITY,
  INIT_TOTAL,
  INIT_APP_TOTAL,
  INIT_APP_CHROMIUM,
  INIT_APP_LIBRARY_MANAGER,
  INIT_APP_REST,
  UI_DECODING_FAVORITES,
  UI_READY,
}
