/*
 * Drives an ImageSwitcher holding a forward button and a reload button, which share one click
 * listener. update enables forward when the tab can go forward. Otherwise, for a tab with content,
 * it switches to reload and starts or stops the reload icon's animation to match loading.
 */
package unnamed;

import com.opera.android.R;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

public final class ToolbarButtons {
    private final ImageSwitcher switcher;
    public final View primaryView;
    private final View secondaryView;

    public ToolbarButtons(ImageSwitcher imageSwitcher) {
        this.switcher = imageSwitcher;
        // Both views are looked up inside the switcher, so they are its children, and showNext
        // moves between them.
        this.primaryView = ViewFinder.findView(imageSwitcher, R.id.navigation_forward_button);
        this.secondaryView = ViewFinder.findView(imageSwitcher, R.id.navigation_reload_button);
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.primaryView.setOnClickListener(onClickListener);
        this.secondaryView.setOnClickListener(onClickListener);
    }

    public final void update(Tab2 tab) {
        this.primaryView.setEnabled(tab.canGoForward());
        // Reload replaces forward only when the tab cannot go forward and has content. A tab that
        // can go forward, or an empty tab, shows the forward button.
        if (!tab.canGoForward() && tab.hasContent()) {
            swapIfDifferent(this.switcher.getCurrentView(), this.secondaryView);
            boolean isLoading = tab.isLoading();
            // The view is read again after a possible swap, so this is the child now showing.
            ImageView imageView = (ImageView) switcher.getCurrentView();
            // The animation is touched only when reload is actually showing and its drawable is
            // Animatable; other drawables are left as they are.
            if (imageView.getId() == this.secondaryView.getId()) {
                Drawable drawable = imageView.getDrawable();
                if (drawable instanceof Animatable) {
                    if (isLoading) {
                        ((Animatable) drawable).start();
                    } else {
                        ((Animatable) drawable).stop();
                    }
                }
            }
        } else {
            swapIfDifferent(this.switcher.getCurrentView(), this.primaryView);
        }
    }

    /**
     * Views are compared by id, and showNext is called once only when the showing child differs
     * from the wanted one. Calling update again with the same tab state leaves the switcher
     * unchanged.
     */
    private void swapIfDifferent(View currentView, View targetView) {
        if (currentView.getId() != targetView.getId()) {
            this.switcher.showNext();
        }
    }
}
