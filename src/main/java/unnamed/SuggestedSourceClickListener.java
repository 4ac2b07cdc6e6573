/*
 * Opens the clicked source's page by posting a navigation event that carries a
 * SocialSourceFragment built for the holder's current source.
 */
package unnamed;

import android.view.View;

final class SuggestedSourceClickListener implements View.OnClickListener {
    final SuggestedSourceViewHolder holder;

    SuggestedSourceClickListener(SuggestedSourceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        EventBus.post(new FragmentNavigation(SocialSourceFragment.newInstance(this.holder.socialSource, null)));
    }
}
