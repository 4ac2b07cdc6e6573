/*
 * Hides or shows the bottom navigation bar as progress is reported, but only while the
 * hide_bottombar setting is on and the bar is neither animating nor full screen. The hidden flag
 * remembers the last state applied, so setBarVisible runs once per change.
 */
package unnamed;

import com.opera.android.bar.BottomNavigationBar;

public final class BottomBarSlideListener implements ProgressCallback {
    final BottomNavigationBar bar;
    boolean hidden;

    private BottomBarSlideListener(BottomNavigationBar bar) {
        this.bar = bar;
        this.hidden = false;
    }

    /**
     * The byte argument is never read; it only gives this public constructor a distinct signature.
     */
    public BottomBarSlideListener(BottomNavigationBar bar, byte b) {
        this(bar);
    }

    @Override
    public final void onProgress(float progress) {
        if (AppServices.getSettings().getBoolean("hide_bottombar") && !BottomNavigationBar.isAnimating(bar) && !BottomNavigationBar.isFullScreen(bar)) {
            // Negative progress hides the bar, and zero or positive progress shows it. For
            // example, -0.5 hides it once, and a later 0.2 restores it.
            if (progress < 0.0f) {
                if (!this.hidden) {
                    this.bar.setBarVisible(false);
                    this.hidden = true;
                }
            } else if (this.hidden) {
                this.bar.setBarVisible(true);
                this.hidden = false;
            }
        }
    }
}
