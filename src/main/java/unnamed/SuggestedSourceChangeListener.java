/*
 * Redraws the holder's follow checkbox and label whenever the observed source reports a change;
 * the adapter adds it on bind and removes it on recycle.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

final class SuggestedSourceChangeListener implements SocialSourceListener {
    final SuggestedSourceViewHolder holder;

    SuggestedSourceChangeListener(SuggestedSourceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSourceChanged(SocialSource source) {
        this.holder.refreshFollowText();
    }
}
