/*
 * Binds a SourceItem header row. It picks a label string by account type, then formats a title
 * from the source count and that label. Taps on the follow button go through
 * InterestFollowClickListener to the item listener.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class InterestFollowViewHolder extends ItemViewHolder {
    public static final ViewHolderFactory<InterestFollowViewHolder> FACTORY = new InterestFollowViewHolderFactory();
    private final TextView titleView;
    final Button followButton;
    /**
     * Held in a field, so an account type outside the switch reuses the label from the previous
     * bind.
     */
    private int textRes;

    @Override
    public final void setItem(ListItem listItem) {
        ValueListItem sourceHeaderItem = (SourceItem) listItem;
        super.setItem(sourceHeaderItem);
        switch (((SourceHeader) sourceHeaderItem.value).accountType) {
            case FACEBOOK:
                this.textRes = 2131296946;
                break;
            case TWITTER:
                this.textRes = 2131296945;
                break;
            default:
                break;
        }
        // The count is turned into text before formatting, so 12 becomes "12".
        String text = itemView.getContext().getString(2131297159, String.valueOf(((SourceHeader) sourceHeaderItem.value).count), itemView.getContext().getResources().getString(this.textRes));
        this.titleView.setText(text);
    }

    public InterestFollowViewHolder(View itemView) {
        super(itemView);
         this.titleView = (TextView) itemView.findViewById(2131493626);
         this.followButton = (Button) itemView.findViewById(2131493627);
    }

    @Override
    public final void setOnItemClickListener(ItemClickListener listener) {
        super.setOnItemClickListener(listener);
        InterestFollowClickListener clicker = new InterestFollowClickListener(this, listener);
        this.followButton.setOnClickListener(clicker);
    }
}
