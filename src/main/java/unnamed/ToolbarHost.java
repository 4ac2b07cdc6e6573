/*
 * Callbacks the toolbar uses to reach the screen that hosts it: BaseToolbar hands it the toolbar
 * layout, asks it for refreshes and snapshots, and tells it when find-in-page opens or closes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.opera.android.browser.chromium.ChromiumTab;

public interface ToolbarHost {
    public void refreshToolbar();

    public void setFindInPageVisible(boolean visible);

    public void setTab(ChromiumTab tab);

    public void dismiss();

    public Bitmap getSnapshot();

    public boolean isSearching();

    public void setTranslation(float x, float y);

    public void onShow();

    public void setFullscreenHeader(boolean fullscreen);

    public int getToolbarHeight();

    public void setToolbarView(View view);

    public void onHide();

    public void clearFocus();
}
