/*
 * Binds a list row for a comment reply, showing the reply text as the body and the parent comment
 * as the subtitle, and adding the replying user's portrait string to the row's user names.
 */
package unnamed;

import android.view.View;

public final class CommentReplyViewHolder extends MessageViewHolder {
    public static final ViewHolderFactory<CommentReplyViewHolder> FACTORY = new CommentReplyViewHolderFactory();

    public CommentReplyViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    final void bindContent(final ListItem item) {
        super.bindContent(item);
        this.bodyView.setVisibility(View.VISIBLE);
        this.subtitleView.setVisibility(View.VISIBLE);
        this.footerView.setVisibility(View.VISIBLE);
        this.bodyView.setText(this.message.getCommentContent());
        this.subtitleView.setText(this.message.getParentCommentContent());
        this.userNames.add(this.message.getUser().getPortraitString());
        // Only COMMENT_REPLY sets a title here; any other message type leaves the title as
        // super.bindContent left it.
        switch (this.message.getMessageType()) {
            case COMMENT_REPLY:
                final String newUsername = this.context.getString(
                        2131297107, this.truncate(this.message.getUser().getName(), 20));
                // The plain name, cut to 20 characters, is the part of the formatted title that
                // gets highlighted.
                final String oldUsername = this.truncate(this.message.getUser().getName(), 20);
                this.setHighlightedText(this.titleView, newUsername, oldUsername);
                break;
        }
    }
}
