/*
 * One-shot listener that redraws the clicked source row when its SocialSource reports a change,
 * then unregisters itself from that source.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

final class FollowCallback implements SocialSourceListener {
    final SourceClickListener clickSource;

    FollowCallback(SourceClickListener sourceClickListener) {
        this.clickSource = sourceClickListener;
    }

    @Override
    public final void onSourceChanged(SocialSource socialSource) {
        // Redraws the row held in the fragment's clickedSource at the moment of the change, which
        // SourceClickListener set when it opened the source page.
        this.clickSource.fragment.dataSource.items.notifyItemChanged(this.clickSource.fragment.clickedSource);
        socialSource.removeListener(this);
    }
}
