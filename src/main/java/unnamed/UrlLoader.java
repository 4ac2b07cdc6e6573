/*
 * Loads a URL described by Chromium load parameters.
 */
package unnamed;

import org.chromium.content_public.browser.LoadUrlParams;

public interface UrlLoader {
    void load(LoadUrlParams load);
}
