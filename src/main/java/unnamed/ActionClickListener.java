/*
 * Click handler for a social article action bar: the comment button opens comments and the like
 * button likes, both through static helpers on the owner; other view ids are ignored.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;

final class ActionClickListener implements View.OnClickListener {

    final SocialArticleActionBar owner;

    ActionClickListener(SocialArticleActionBar owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_button: {
                SocialArticleActionBar.openComments(owner);
                break;
            }
            case R.id.like_button: {
                SocialArticleActionBar.like(owner);
                break;
            }
        }
    }
}
