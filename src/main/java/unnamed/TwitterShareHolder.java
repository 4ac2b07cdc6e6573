/*
 * Card that prompts for Twitter sign-in. Binding shows the icon and label resources of the card's
 * TwitterFeedKind. A tap on either the card or its share button starts sign-in through the account
 * manager and logs a click.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TwitterShareHolder extends BaseCardHolder implements View.OnClickListener {
    private final ImageView iconView;
    private final View shareButton;
    private final TextView shareLabel;

    public TwitterShareHolder(View itemView) {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.media);
        shareButton = itemView.findViewById(R.id.share_button);
        shareLabel = (TextView) itemView.findViewById(R.id.share_label);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void bindSection(ImpressionTracker card) {
        super.bindSection(card);
        TwitterFeedKind source = ((KeyedFilterItem) card.source).filter;
        iconView.setImageResource(source.iconRes);
        shareLabel.setText(source.titleRes);
        // This listener is set again on each bind, while the card's listener was set once in the
        // constructor, and both reach the same onClick.
        shareButton.setOnClickListener(this);
        shareButton.setTag(source);
    }

    @Override
    public final void onClick(View view) {
        // The handler is built with the account manager's activity and the TWITTER account type.
        AppServices.getAccountManager().signInWithTwitter(new TwitterShareSignInHandler(this, AppServices.getAccountManager().activity, AccountType.TWITTER));
        NewsEventLogger.getInstance().logClick(section, getPosition());
    }
}
