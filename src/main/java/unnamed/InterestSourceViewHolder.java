/*
 * Binds a SourceItem header that shows an account's title and icon, plus a follow count when
 * signed in. Sign-in status first comes from the dashboard service when the context provides one.
 * It is then narrowed per account: Facebook needs a valid token, and Twitter needs a signed-in
 * account. The count line appears only when the row counts as signed in and the count is positive.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

public final class InterestSourceViewHolder extends ItemViewHolder {
    public static final ViewHolderFactory<InterestSourceViewHolder> FACTORY = new InterestSourceViewHolderFactory();
    private final TextView titleView;
    private final ImageView iconView;
    private final TextView countView;
    /**
     * Package-visible and kept between binds, so an account type outside the switch reuses the
     * previous label.
     */
    int labelRes;

    @Override
    public final void setItem(ListItem aListItem) {
        ValueListItem<SourceHeader> sourceHeaderItem = (SourceItem) aListItem;
        super.setItem(sourceHeaderItem);
        boolean isLoggedIn = false;
        Context itemContext = itemView.getContext();
        // A context that is not a DashboardServiceHolder leaves the row treated as signed out.
        if (itemContext instanceof DashboardServiceHolder) {
            ((DashboardServiceHolder) itemContext).getDashboardService();
            isLoggedIn = DashboardService.isSignedIn();
        }
        switch (sourceHeaderItem.value.accountType) {
            case FACEBOOK: {
                labelRes = 2131296946;
                if (isLoggedIn) {
                    AppServices.getAccountManager();
                    isLoggedIn = AccountManager.isFacebookTokenValid();
                }
                break;
            }
            case TWITTER: {
                labelRes = 2131296945;
                isLoggedIn = isLoggedIn && AppServices.getAccountManager().isTwitterSignedIn();
                break;
            }
            default:
                break;
        }

        String text = itemView.getContext().getString(2131297156, itemView.getContext().getString(labelRes));
        titleView.setText(text);
        // The follow count is only shown when signed in to the service and the network
        if (isLoggedIn) {
            int count = sourceHeaderItem.value.count;
            if (count > 0) {
                // The count and label are joined with a space before formatting, so a count of 5
                // gives "5 " followed by the label text.
                String countStr = itemView.getContext().getString(2131297157, count + " " + itemView.getContext().getResources().getString(labelRes));
                countView.setText(countStr);
                countView.setVisibility(View.VISIBLE);
            } else {
                countView.setVisibility(View.GONE);
            }
        } else {
            countView.setVisibility(View.GONE);
        }
        // The icon comes from the header's iconRes whatever the sign-in state.
        iconView.setImageResource(sourceHeaderItem.value.iconRes);
    }

    public InterestSourceViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.source_header);
        countView = (TextView) itemView.findViewById(2131493626);
        iconView = (ImageView) itemView.findViewById(2131493632);
    }
}
