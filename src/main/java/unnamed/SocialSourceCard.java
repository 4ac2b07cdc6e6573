/*
 * Profile card of a social source: it finds its views once, fills them from the bound source, and
 * drives follow and unfollow through its button. The fragment binds a source and becomes its
 * listener; onSourceChanged then posts a refresh to the view. The fragment's onDestroyView clears
 * source, which makes updateViews and the button do nothing. The follow actions reach the button,
 * service and fragment through this card.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.social.SocialSource;

import de.hdodenhof.circleimageview.CircleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Listens to its bound source so follow changes made anywhere redraw the card.
 */
final class SocialSourceCard implements SocialSourceListener {
    final Picasso imageLoader;
    final DashboardService service;
    final SocialSourceFragment fragment;
    private final TextView countLabel;
    final CircleImageView avatar;
    private final TextView descriptionView;
    final TextView followButton;
    private final TextView nameView;
    /**
     * Null until bound and after the fragment's view is destroyed; every use checks it first.
     */
    SocialSource source;
    private final TextView secondCountLabel;
    private final TextView secondCountView;
    private final TextView countView;
    private final View view;

    /**
     * The byte argument is ignored; it only reaches the private constructor.
     */
    SocialSourceCard(SocialSourceFragment fragment, Picasso imageLoader, View view, DashboardService service, byte b) {
        this(fragment, imageLoader, view, service);
    }

    private SocialSourceCard(SocialSourceFragment fragment, Picasso imageLoader, View view, DashboardService service) {
        this.fragment = fragment;
        this.imageLoader = imageLoader;
        this.view = view;
        this.service = service;
        this.avatar = (CircleImageView) ViewFinder.find(view, R.id.social_source_avatar);
        this.nameView = (TextView) ViewFinder.find(view, R.id.social_source_name);
        this.descriptionView = (TextView) ViewFinder.find(view, R.id.social_source_description);
        this.countView = (TextView) ViewFinder.find(view, R.id.social_source_counter);
        this.countLabel = (TextView) ViewFinder.find(view, R.id.social_source_counter_label);
        this.secondCountView = (TextView) ViewFinder.find(view, R.id.social_source_second_counter);
        this.secondCountLabel = (TextView) ViewFinder.find(view, R.id.social_source_second_counter_label);
        this.followButton = (TextView) ViewFinder.find(view, R.id.social_source_follow_button);
        // The button's handler reads source at click time, so it always acts on the currently
        // bound source.
        this.followButton.setOnClickListener(new SourceCardFollowClickListener(this, fragment));
    }

    /**
     * Registers the card on the new source before drawing, so later changes to it trigger
     * refreshes.
     */
    public final void bind(SocialSource newSource) {
        this.source = newSource;
        this.source.addListener(this);
        updateViews();
    }

    final void updateViews() {
        if (this.source != null) {
            String portrait = this.source.getPortrait();
            // With no portrait URL the avatar keeps whatever image it already shows.
            if (!(portrait == null)) {
                RequestCreator rb = this.imageLoader.load(portrait);
                rb.noFade();
                // fit scales the image to the avatar's size, and noFade skips the fade-in.
                rb.fit().into(this.avatar, null);
            }
            this.nameView.setText(this.source.getName());
            this.descriptionView.setText(this.source.getDescription());
            int count = this.source.getFollowersCount();
            this.countView.setText(Integer.toString(count));

            // The plural form follows the count, e.g. 1 picks the singular label and 5 the plural;
            // the empty argument fills the format, since the number shows in its own view.
            this.countLabel.setText(this.countLabel.getResources().getQuantityString(R.plurals.social_source_label_follower_s_plural, count, ""));
            // Only kind user shows followings; every other kind, including null, shows the post
            // count.
            if ("user".equals(this.source.getKind())) {
                int followingsCount = this.source.getFollowingsCount();
                this.secondCountView.setText(Integer.toString(followingsCount));

                this.secondCountLabel.setText(this.countLabel.getResources().getQuantityString(R.plurals.social_source_label_following_s_plural, followingsCount, ""));
            } else {
                int posts = this.source.getPostCount();
                this.secondCountView.setText(Integer.toString(posts));

                this.secondCountLabel.setText(this.countLabel.getResources().getQuantityString(R.plurals.social_source_label_post_s_plural, posts, ""));
            }
            // Followed sources get the subscribed text on gray with white text; others get the
            // follow text on purple.
            this.followButton.setText(this.source.isFollowed() ? this.followButton.getResources().getString(R.string.social_sources_subscribed) : this.followButton.getResources().getString(R.string.social_sources_notsubscribe));
            if (this.source.isFollowed()) {
                this.followButton.setBackgroundResource(R.drawable.gray_rectangle);
                this.followButton.setTextColor(ResourceDrawables.getColor(this.followButton.getContext(), R.color.newsfeed_text_white));
            } else {
                this.followButton.setBackgroundResource(R.drawable.purple_rectangle);
                this.followButton.setTextColor(ResourceDrawables.getColor(this.followButton.getContext(), R.color.follow_button_text));
            }
        }
    }

    @Override
    public final void onSourceChanged(SocialSource source) {
        // Changes from any other source the card still listens to are ignored.
        if (source == this.source) {
            // Posting defers the redraw to the view's UI thread, whichever thread changed the
            // source.
            this.view.post(new RefreshCardRunnable(this));
            // The fetched source replaced the one from the arguments, which the opening list's row shows.
            if (this.fragment.source != source) {
                this.fragment.source.setFollowed(source.isFollowed());
            }
        }
    }
}
