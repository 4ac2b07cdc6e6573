/*
 * ToolbarHost that ignores every call, chosen by TopControlsManager when toolbarIsPage is true.
 * Its queries report nothing: isSearching returns false, getSnapshot null and getToolbarHeight 0.
 * Through it, the refreshToolbar calls the manager makes after a renderer loss or without an
 * active tab have no effect.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.opera.android.browser.chromium.ChromiumTab;

final class NoOpTopControlsLayout implements ToolbarHost {
    @Override
    public final void dismiss() {
    }

    @Override
    public final void clearFocus() {
    }

    @Override
    public final boolean isSearching() {
        return false;
    }

    @Override
    public final void setToolbarView(View view) {
    }

    @Override
    public final void setTab(ChromiumTab tab) {
    }

    @Override
    public final void setTranslation(float topOffset, float contentOffset) {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void setFullscreenHeader(boolean locked) {
    }

    @Override
    public final void refreshToolbar() {
    }

    @Override
    public final Bitmap getSnapshot() {
        return null;
    }

    @Override
    public final int getToolbarHeight() {
        return 0;
    }

    @Override
    public final void setFindInPageVisible(boolean visible) {
    }
}
