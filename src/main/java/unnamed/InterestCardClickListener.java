/*
 * Routes clicks on the interest list by the clicked item's view type. On a social source row, a
 * tap on the checkbox or row follows the source when signed in. When signed out, it stores the
 * source as pending and opens sign-in. Any other view opens the source's own page. On the header,
 * it shows a toast if all sources are followed, or else a confirm dialog whose callback starts a
 * follow-all request. On the expand row, it hands off to the fragment's sign-in handling.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.Toast;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

final class InterestCardClickListener implements ItemClickListener {
    final InterestSourceFragment owner;
    InterestCardClickListener(InterestSourceFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(ItemViewHolder holder, View view) {
        switch (holder.item.getViewType()) {
            case 101:
                if (view.getId() == R.id.checkbox || view.getId() == R.id.row) {
                    DashboardService dashboardService =  owner.service;
                    if (!DashboardService.isSignedIn()) {
                        // Remember the source so it can be followed after signing in
                        owner.pendingFollow = (SocialSourceItem) ((SocialSourceItemViewHolder) holder).item;
                        SignInFragment.showAsOverlay("following_list");
                    } else {
                         owner.model.setSourceFollowed((SocialSourceItem) ((SocialSourceItemViewHolder) holder).item,  owner.sourceType);
                    }
                } else {
                     // Kept so ToggleStateCallback can later adjust the counts from this source's
                     // followed state.
                     owner.pendingUnfollow = (SocialSourceItem) ((SocialSourceItemViewHolder) holder).item;
                    EventBus.post(FragmentNavigation.forFragment(SocialSourceFragment.newInstance(( owner.pendingUnfollow.value), owner.cancelListener)));
                }
                break;
            case 102:
                SourceHeader sourceHeader = ((SourceHeader) holder.item.getPayload());
                if (sourceHeader.allFollowed) {
                    Toast.makeText( owner.getContext(),  owner.getResources().getString(2131297120), Toast.LENGTH_SHORT).show();
                } else {
                    new ConfirmDialog( owner.getContext(), sourceHeader.count,
                            new InterestDialogCallback(this)).show();
                }
                break;
            case 105:
                InterestSourceFragment.handleSignIn(owner);
                break;
            default:
                break;
        }
    }
}
