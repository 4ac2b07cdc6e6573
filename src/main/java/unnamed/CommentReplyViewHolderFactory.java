/*
 * Builds CommentReplyViewHolder rows by inflating the inbox message layout without attaching it,
 * so the parent only supplies layout parameters.
 */
package unnamed;

import com.opera.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

final class CommentReplyViewHolderFactory implements ViewHolderFactory<CommentReplyViewHolder> {
    @Override
    public final CommentReplyViewHolder createViewHolder(final LayoutInflater inflater,
                                                         final ViewGroup parent) {
        return new CommentReplyViewHolder(inflater.inflate(
                R.layout.items_inbox_message, parent, false));
    }
}
