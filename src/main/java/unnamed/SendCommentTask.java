/*
 * When started, sends the text in the comment input as a reply if the bar holds a reply target, or
 * otherwise as a new comment on the bar's article. Afterward it leaves editing mode, empties and
 * unfocuses the input, and hides the keyboard. An empty input does nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.bar.BottomCommentNavigationBar;

public final class SendCommentTask extends LifecycleHooks {
    final BottomCommentNavigationBar bar;

    public SendCommentTask(BottomCommentNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onStart() {
        if (!TextUtils.isEmpty(BottomCommentNavigationBar.getCommentInput(bar).getText().toString())) {
            // The text is read again in each branch before anything clears it, so the message sent
            // is the full input.
            if (BottomCommentNavigationBar.getReply(bar) != null) {
                BottomCommentNavigationBar.getCommentManager(bar).sendReply(BottomCommentNavigationBar.getArticle(bar), BottomCommentNavigationBar.getReply(bar), BottomCommentNavigationBar.getCommentInput(bar).getText().toString());
            } else {
                BottomCommentNavigationBar.getCommentManager(bar).sendComment(BottomCommentNavigationBar.getArticle(bar), BottomCommentNavigationBar.getCommentInput(bar).getText().toString());
            }
            // Cleanup runs only after a send has been issued, so an empty input keeps its focus
            // and editing state.
            BottomCommentNavigationBar.applyEditing(bar, false);
            BottomCommentNavigationBar.getCommentInput(bar).getText().clear();
            BottomCommentNavigationBar.getCommentInput(bar).clearFocus();
            ViewFinder.hideKeyboard(BottomCommentNavigationBar.getCommentInput(bar));
        }
    }
}
