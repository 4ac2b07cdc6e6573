/*
 * Wraps one Message as a list item. Its payload is that message, and its view type groups the many
 * message types into four row kinds.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Message;

public final class FeedMessageItem implements ListItem {
    public Message message;

    @Override
    public final Object getPayload() {
        return message;
    }

    public FeedMessageItem(Message message) {
        this.message = message;
    }

    @Override
    public final int getViewType() {
        // 101 covers posts, shares, collects and recommendations; 102 covers comment events; 103
        // covers comment replies; 104 covers follow and friend events. Any other type keeps 0.
        // MessageViewHolder checks for 104 to skip the article-only binding.
        int viewType = 0;
        switch (message.getMessageType()) {
            case COLLECT:
            case SHARE:
            case NEW_POST:
            case PUSH_POST:
            case RECOMMEND:
                viewType = 101;
                break;
            case PIN_COMMENT:
            case LIKE_COMMENT:
            case COMMENT_MY_RECOMMEND:
            case COMMENT_OTHER:
            case COMMENT_MY_COMMENTED:
                viewType = 102;
                break;
            case COMMENT_REPLY:
                viewType = 103;
                break;
            case NEW_FRIEND:
            case FOLLOW:
            case FOLLOWER:
                viewType = 104;
                break;
        }
        return viewType;
    }

}
