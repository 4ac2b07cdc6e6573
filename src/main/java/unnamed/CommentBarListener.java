/*
 * Keeps the bottom comment bar's input in step with its state controller: show clears the input's
 * focus and hides the keyboard, setActive switches editing mode and hides the keyboard when
 * deactivated, and hide and reset do nothing.
 */
package unnamed;

import com.opera.android.bar.BottomCommentNavigationBar;

public final class CommentBarListener implements StateController {

    final BottomCommentNavigationBar bar;

    public CommentBarListener(BottomCommentNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void show() {
        BottomCommentNavigationBar.getCommentInput(bar).clearFocus();
        ViewFinder.hideKeyboard(BottomCommentNavigationBar.getCommentInput(bar));
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setActive(boolean active) {
        BottomCommentNavigationBar.applyEditing(bar, active);
        if (!active) {
            ViewFinder.hideKeyboard(BottomCommentNavigationBar.getCommentInput(bar));
        }
    }
}
