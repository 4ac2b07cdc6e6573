/*
 * Routes clicks on the bar's reading-list and share buttons, by view id, to the matching
 * ArticleActions call; clicks are ignored when no listener is set or the id is any other.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;

final class ActionBarItemClickListener implements View.OnClickListener {
    final ArticleActionBar owner;

    ActionBarItemClickListener(ArticleActionBar owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.listener != null)
            switch (view.getId()) {
                case R.id.action_bar_read_list:
                    this.owner.listener.addOrRemoveReadingList();
                    break;
                case R.id.action_bar_share:
                    this.owner.listener.share();
                    break;
                default:
                    break;
            }
    }
}
