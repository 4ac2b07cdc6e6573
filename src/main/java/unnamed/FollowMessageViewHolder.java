/*
 * Binds follow, follower and new-friend messages. After the base binding it writes a highlighted
 * title from the sender names and the target user, and adds the senders' portraits to userNames
 * for the avatar strip. It also wires a follow check box whose checked state and label mirror
 * message.isLikedByCurrentUser. Clicks on the box go to UserFollowClickListener, which calls
 * setFollowed again after sending the request and again if the request fails.
 */
package unnamed;

import com.opera.android.R;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;

public final class FollowMessageViewHolder extends MessageViewHolder {
    public static final ViewHolderFactory<FollowMessageViewHolder> FACTORY = new FollowMessageViewHolderFactory();
    /**
     * Check box found once by id; setFollowed drives both its checked state and its label.
     */
    private CheckBox followBox;

    public FollowMessageViewHolder(View itemView) {
        super(itemView);
        followBox = (CheckBox) itemView.findViewById(R.id.follow_tv);
    }

    @Override
    final void bindContent(ListItem item) {
        super.bindContent(item);

        String name;
        // A missing user leaves name null, and that null is what the FOLLOWER and NEW_FRIEND
        // titles receive.
        if (message.getUser() != null) {
            name = MessageViewHolder.truncate(message.getUser().getName(), 20);
        } else {
            name = null;
        }

        switch (message.getMessageType()) {
            case FOLLOW:
                String title;
                Resources resources;

                //follow
                String firstSender = message.getUsers().isEmpty() ? null : MessageViewHolder.truncate(message.getUsers().get(0).getName(), 20);
                String secondSender = null;
                // The title form depends on the follower count. With 0 only the target's name is
                // shown, with 1 the first sender, and with 2 both senders, the second cut to 9
                // characters. With more, the first sender and the count of the rest are shown, so
                // 4 senders give "3".
                int size = message.getUsers().size();
                if (size > 1) {
                    secondSender = MessageViewHolder.truncate(message.getUsers().get(1).getName(), 9);
                }
                String receiverName = MessageViewHolder.truncate(message.getTargetUser().getName(), 20);

                resources = context.getResources();
                if (size == 0) {
                    title = String.format(resources.getString(R.string.other_follow_targetuser_title), receiverName);
                    MessageViewHolder.setHighlightedText(titleView, title);
                } else if (size == 1) {
                    title = String.format(resources.getString(R.string.follow_message_title), firstSender, receiverName);
                    MessageViewHolder.setHighlightedText(titleView, title, firstSender);
                } else if (size == 2) {
                    title = String.format(resources.getString(R.string.follow_message_two_title), firstSender, secondSender, receiverName);
                    MessageViewHolder.setHighlightedText(titleView, title, MessageViewHolder.truncate(message.getUsers().get(0).getName(), 20), MessageViewHolder.truncate(message.getUsers().get(1).getName(), 9));
                } else if (size > 2) {
                    title = String.format(resources.getString(R.string.follow_message_more_title), firstSender, size - 1, receiverName);
                    MessageViewHolder.setHighlightedText(titleView, title, firstSender, String.valueOf(size - 1));
                }

                for (UserInfo user : message.getUsers()) {
                    userNames.add(user.getPortraitString());
                }
                break;
            case FOLLOWER:
                // Follower and new-friend titles name only the message's own user and add that
                // single portrait.
                title = context.getString(R.string.follower_message_title, name);
                MessageViewHolder.setHighlightedText(titleView, title, name);
                userNames.add(message.getUser().getPortraitString());
                break;
            case NEW_FRIEND:
                title = context.getString(R.string.new_friend_message_title, name);
                MessageViewHolder.setHighlightedText(titleView, title, name);
                userNames.add(message.getUser().getPortraitString());
                break;
        }

        // The listener reads holder.message at click time, so it acts on whichever message was
        // bound last.
        setFollowed(message.isLikedByCurrentUser());
        followBox.setOnClickListener(new UserFollowClickListener(this));
    }

    /**
     * Updates the check state and the label together; it is called on bind and from the click and
     * error handlers.
     */
    void setFollowed(boolean followed) {
        followBox.setChecked(followed);
        followBox.setText(followed ? AppServices.getContext().getString(R.string.followed) : AppServices.getContext().getString(R.string.follow));
    }

}
