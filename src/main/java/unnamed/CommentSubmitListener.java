/*
 * Tracks comment posts from the bottom comment bar in the bar's comment collection. A post is
 * added when it starts and removed when it succeeds or fails; only if it was still present does
 * the bar react. Success shows a reply or comment toast, clears and unfocuses the input, hides the
 * keyboard and reapplies the article; failure shows a dialog.
 */
package unnamed;

import com.opera.android.R;
import com.opera.android.bar.BottomCommentNavigationBar;

public final class CommentSubmitListener implements CommentObserver {

    final BottomCommentNavigationBar bar;

    public CommentSubmitListener(BottomCommentNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onPostStarted(CommentPost content) {
        BottomCommentNavigationBar.getComments(bar).add(content);
    }

    @Override
    public final void onPostSucceeded(CommentPost content, Comment comment) {
        // A post not in the collection, such as one already handled, causes no toast and no input
        // reset.
        boolean removed = BottomCommentNavigationBar.getComments(bar).remove(content);
        if (removed) {
            // A post that has a comment gets the reply message, otherwise the comment message.
            if (content.hasComment()) {
                ToastWrapper.make(BottomCommentNavigationBar.getHost(bar),
                        R.string.social_reply_submitted_message).toast.show();
            } else {
                ToastWrapper.make(BottomCommentNavigationBar.getHost(bar),
                        R.string.social_comment_submitted_message).toast.show();
            }
            BottomCommentNavigationBar.getCommentInput(bar).getText().clear();
            BottomCommentNavigationBar.getCommentInput(bar).clearFocus();
            ViewFinder.hideKeyboard(BottomCommentNavigationBar.getCommentInput(bar));
            BottomCommentNavigationBar.applyArticle(bar,
                    BottomCommentNavigationBar.getArticle(bar));
        }
    }

    @Override
    public final void onPostFailed(CommentPost content) {
        boolean removed = BottomCommentNavigationBar.getComments(bar).remove(content);
        if (removed) {
            new DialogBuilder(DialogType.DELETE).show();
        }
    }
}
