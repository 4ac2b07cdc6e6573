package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

/**
 * Refreshes the follow label whenever the bound source reports a change.
 */
final class SourceChangeListener2 implements SocialSourceListener {
    final SocialSourceViewHolder2 holder;

    SourceChangeListener2(SocialSourceViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onSourceChanged(SocialSource source) {
        this.holder.refreshFollowText();
    }
}
