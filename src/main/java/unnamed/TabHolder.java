/*
 * Holds a tab, a pending flag and a SystemUiController reference, with no logic.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

final class TabHolder {
    ChromiumTab tab;
    boolean pending;
    SystemUiController host;
}
