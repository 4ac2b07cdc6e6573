/*
 * Binds collect, share, post and recommendation messages. After the base binding it hides the
 * subtitle, body and footer, then writes a highlighted title naming who acted and adds their
 * portraits to userNames for the avatar strip. Collect and share titles come from a plural string
 * sized by the user count and are filled in by bindTitle. Post and recommendation titles name only
 * the message's own user.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;

public final class ShareMessageViewHolder extends MessageViewHolder {
    public static final ViewHolderFactory<ShareMessageViewHolder> FACTORY = new ShareMessageViewHolderFactory();

    public ShareMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    final void bindContent(ListItem item) {
        super.bindContent(item);
        subtitleView.setVisibility(View.GONE);
        bodyView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);

        switch (message.getMessageType()) {
            case COLLECT:
            case SHARE:
                // The first name is cut to 20 characters; the second is cut to 9 and exists only
                // when there are two or more users.
                String firstUserName = MessageViewHolder.truncate(message.getUsers().get(0).getName(), 20);
                String secondUserName = message.getUsers().size() > 1 ? MessageViewHolder.truncate(message.getUsers().get(1).getName(), 9) : null;
                bindTitle(context.getResources().getQuantityString(R.plurals.collec_and_share_title, message.getUsers().size()), firstUserName, secondUserName);

                for (UserInfo user : message.getUsers()) {
                    userNames.add(user.getPortraitString());
                }
                break;
            case NEW_POST:
            case PUSH_POST:
                String authorName = MessageViewHolder.truncate(message.getUser().getName(), 20);
                String post = context.getString(R.string.post_message_title, authorName);
                MessageViewHolder.setHighlightedText(titleView, post, authorName);
                userNames.add(message.getUser().getPortraitString());
                break;
            case RECOMMEND:
                String recommender = MessageViewHolder.truncate(message.getUser().getName(), 20);
                String recommended = context.getString(R.string.recommend_message_title, recommender);
                MessageViewHolder.setHighlightedText(titleView, recommended, recommender);
                userNames.add(message.getUser().getPortraitString());
                break;
        }
    }

    /**
     * Picks the format arguments by user count. One user fills the first name and two fill both
     * names. More fill the first name and the number of others, so 6 users give "5", highlighted
     * beside the first name. Zero users leave the title unset.
     */
    private void bindTitle(String messageTitle, String firstUserName, String secondUserName) {
        if (message.getUsers().size() == 1) {
            String title = String.format(messageTitle, firstUserName);
            MessageViewHolder.setHighlightedText(titleView, title, firstUserName);
        } else if (message.getUsers().size() == 2) {
            String title = String.format(messageTitle, firstUserName, secondUserName);
            MessageViewHolder.setHighlightedText(titleView, title, firstUserName, secondUserName);
        } else if (message.getUsers().size() > 2) {
            String title = String.format(messageTitle, firstUserName, String.valueOf(message.getUsers().size() - 1));
            MessageViewHolder.setHighlightedText(titleView, title, firstUserName, String.valueOf(message.getUsers().size() - 1));
        }
    }

}
