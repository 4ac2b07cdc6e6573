/*
 * Binds comment messages (liked, pinned, commented) into the generic news feed row. It runs the
 * base binding first, hides the subtitle and footer, and shows the trimmed comment text as the
 * body. It then builds a title whose user names are set in bold and highlighted, choosing the
 * wording by message type. The portrait strings it adds to userNames are drawn as avatars by
 * MessageViewHolder.setItem once this method returns.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;

public final class CommentMessageViewHolder extends MessageViewHolder {
    /**
     * Shared factory that inflates the row layout and wraps it in this holder.
     */
    public static final ViewHolderFactory<CommentMessageViewHolder> FACTORY = new CommentMessageViewHolderFactory();

    public CommentMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    final void bindContent(ListItem item) {
        super.bindContent(item);
        subtitleView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        bodyView.setText(message.getCommentContent().trim());
        // The message's own user always comes first in the avatar list, and LIKE_COMMENT appends
        // every liker after it.
        userNames.add(message.getUser().getPortraitString());

        // Message types with no case here, such as COMMENT_MY_RECOMMEND, get no title from this
        // switch.
        switch (message.getMessageType()) {
            case LIKE_COMMENT:
                // The plural form is chosen by the liker count. One liker fills one name cut to 20
                // characters. Two fill the first name cut to 20 and the second cut to 9. Three or
                // more fill the first name and the count of the others, so 5 likers give the first
                // name and "4", both highlighted.
                String title = context.getResources().getQuantityString(R.plurals.like_comment_title, message.getUsers().size());
                if (message.getUsers().size() == 1) {
                    title = String.format(title, MessageViewHolder.truncate(message.getUsers().get(0).getName(), 20));
                    MessageViewHolder.setHighlightedText(titleView, title, MessageViewHolder.truncate(message.getUsers().get(0).getName(), 20));
                } else if (message.getUsers().size() == 2) {
                    title = String.format(title, MessageViewHolder.truncate(message.getUsers().get(0).getName(), 20), MessageViewHolder.truncate(message.getUsers().get(1).getName(), 9));
                    MessageViewHolder.setHighlightedText(titleView, title, MessageViewHolder.truncate(message.getUsers().get(0).getName(), 20), MessageViewHolder.truncate(message.getUsers().get(1).getName(), 9));
                } else if (message.getUsers().size() > 2) {
                    title = String.format(title, MessageViewHolder.truncate(message.getUsers().get(0).getName(), 20), String.valueOf(message.getUsers().size() - 1));
                    MessageViewHolder.setHighlightedText(titleView, title, MessageViewHolder.truncate(message.getUsers().get(0).getName(), 20), String.valueOf(message.getUsers().size() - 1));
                }

                for (UserInfo user : message.getUsers()) {
                    userNames.add(user.getPortraitString());
                }
                break;
            case PIN_COMMENT:
                // Pinned, other and my-commented titles each take only the single sender's name,
                // cut to 20 characters, and highlight it.
                title = context.getResources().getString(R.string.comment_pin_title, MessageViewHolder.truncate(message.getUser().getName(), 20));
                MessageViewHolder.setHighlightedText(titleView, title, MessageViewHolder.truncate(message.getUser().getName(), 20));
                break;
            case COMMENT_OTHER:
                title = context.getResources().getString(R.string.comment_other_title, MessageViewHolder.truncate(message.getUser().getName(), 20));
                MessageViewHolder.setHighlightedText(titleView, title, MessageViewHolder.truncate(message.getUser().getName(), 20));
                break;
            case COMMENT_MY_COMMENTED:
                title = context.getResources().getString(R.string.comment_my_commented_title, MessageViewHolder.truncate(message.getUser().getName(), 20));
                MessageViewHolder.setHighlightedText(titleView, title, MessageViewHolder.truncate(message.getUser().getName(), 20));
                break;
        }
    }

}
