package unnamed;

import org.chromium.content_public.browser.LoadUrlParams;

/**
 * Opens a service tab request (OperaServiceTabLauncher.loadFromIntent) with the given
 * disposition.
 */
public interface TabLoader {
    /** The tab the page opened in, or null when none was opened. */
    Tab openUrl(LoadUrlParams params, int disposition);
}
