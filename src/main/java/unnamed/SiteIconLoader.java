/*
 * Draws a pulsing site icon on a LoadingView. setLoadingView builds the icon container once, an
 * image view stacked under a fallback icon view, and attaches it. setTitle records the URL.
 * setLoading sizes the container, looks for a saved page matching the URL to load its image
 * through Picasso or else draws a generated icon, and starts an endlessly repeating pulse.
 * setProgressVisible cancels the pulse and hides either at once or after scaling up and fading
 * out. The animating methods share animatorSet and cancel it before building a replacement.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.opera.android.LoadingView;
import com.opera.android.custom_views.SiteFallbackIconView;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class SiteIconLoader implements LoadingListener {
    /**
     * Stateless, so a single static instance serves every animator.
     */
    public static final Interpolator pulseInterpolator = new PulseInterpolator();

    /**
     * Built on the first setLoadingView and reused for every later loading view.
     */
    FrameLayout iconContainer;
    private SiteFallbackIconView fallbackIconView;
    private ImageView iconImage;
    private LoadingView loadingView;
    private AnimatorSet animatorSet;
    private RoundedBitmapTarget imageTarget;
    /**
     * The URL from the last setTitle call; setLoading uses it for both the saved-page lookup and
     * the fallback icon.
     */
    private String currentUrl;

    @Override
    public final void setLoadingView(LoadingView view) {
        Context context = view.getContext();
        // The container is built only once. addView throws if the container still has a parent, so
        // onLoadingStarted must detach it from any previous loading view first.
        if (this.iconContainer == null) {

            iconContainer = new FrameLayout(context);
            // The 1 px padding on each side is why setLoading sizes the container at iconSize + 2,
            // leaving exactly iconSize for the content.
            iconContainer.setPadding(1, 1, 1, 1);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            iconImage = new ImageView(context);
            iconImage.setLayoutParams(params);
            iconContainer.addView(iconImage);

            fallbackIconView = new SiteFallbackIconView(context);
            fallbackIconView.useBitmapCache = true;
            fallbackIconView.setLayoutParams(params);
            iconContainer.addView(fallbackIconView);

            // A single target is reused for every request, so cancelRequest on it stops whichever
            // load is still pending.
            this.imageTarget = new RoundedBitmapTarget(iconImage);
        }

        loadingView = view;
        loadingView.addView(iconContainer);
    }

    @Override
    public final void onLoadingStarted() {
        // Stops the pulse, restores full alpha and detaches the container; loadingView stays null
        // until setLoadingView supplies a new one.
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
            this.animatorSet = null;
        }

        this.loadingView.setAlpha(1.0F);
        this.loadingView.removeView(this.iconContainer);
        this.loadingView = null;
    }

    /**
     * Search order: an exact match from the root folder; then, by display host, a prefix search
     * from the root; then a prefix search in the visible folder. The first non-empty URL wins. An
     * exact match returns its URL even when empty, and setLoading then falls back to the generated
     * icon.
     */
    private static String findCachedIconPath(String url) {
        SavedPagesManager savedPages = AppServices.getSavedPages();
        TextPageFilter pageFilter = new TextPageFilter(savedPages, url);
        FavoriteItem page =
                savedPages.findPage(pageFilter, savedPages.getRootFolder());

        if (page != null) {
            return page.getUrl();
        } else {
            String host = UrlUtils.getDisplayHost(url);
            // A URL with no displayable host cannot be matched by prefix, so the lookup ends with
            // null.
            if (!host.isEmpty()) {
                // First look for a page on the same host anywhere, then in the visible folder
                List pages = savedPages.findPages(new PrefixPageFilter(host, false), savedPages.getRootFolder());
                Iterator iterator = pages.iterator();
                while (iterator.hasNext()) {
                    FavoriteItem candidate = (FavoriteItem) iterator.next();
                    if (!TextUtils.isEmpty(candidate.getUrl())) {
                        return candidate.getUrl();
                    }
                }

                FavoriteFolder visibleFolder = savedPages.getVisibleFolder();
                // Without a visible folder the second search is skipped by using an empty list.
                List visiblePages = visibleFolder == null
                        ? new ArrayList<>()
                        : savedPages.findPages(new PrefixPageFilter(host, true), visibleFolder);
                Iterator visibleIterator = visiblePages.iterator();
                while (visibleIterator.hasNext()) {
                    FavoriteItem candidate = (FavoriteItem) visibleIterator.next();
                    if (!TextUtils.isEmpty(candidate.getUrl())) {
                        return candidate.getUrl();
                    }
                }
                return null;
            } else {
                return null;
            }
        }
    }

    /**
     * Hides the image view and configures the fallback view from the URL: its colours, domain
     * parts, corner radius from a dimension resource, and a solid colour instead of a cached
     * bitmap. It runs directly from setLoading and also through FallbackIconRunnable, which is set
     * as the image target's readyCallback.
     */
    final void showFallbackIcon(String url) {
        iconImage.setVisibility(View.GONE);
        fallbackIconView.setVisibility(View.VISIBLE);
        float iconRadius = iconImage.getResources()
                .getDimension(2131427665);
        SiteFallbackIconView fallback = fallbackIconView;
        fallback.iconData = new UrlColors(url);
        fallback.useSolidColor = true;
        fallback.radius = iconRadius;
        fallback.colorSource = DomainParts.parse(url);
        fallback.bitmapDrawable = null;
        fallback.requestLayout();
    }

    @Override
    public final void setTitle(String url) {
        // Stores the parsed, normalised form when the URL parses and the raw string otherwise.
        URL parsed = UrlUtils.toUrl(url);
        if (parsed != null) {
            this.currentUrl = parsed.toString();
        } else {
            this.currentUrl = url;
        }

    }

    @Override
    public final void setLoading(final boolean loading) {
        Resources resources = loadingView.getContext().getResources();
        SavedPagesManager savedPages = AppServices.getSavedPages();
        int thumbnailSize = savedPages.thumbnailSize;
        // The cast applies before doubling. For example, a dimension of 8.6 px becomes 8, so a 48
        // px thumbnail gives 8 * 2 + 48 = 64, and the container is 66 px including its padding.
        int iconSize = (int) resources.getDimension(2131427477) * 2 + thumbnailSize;
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(iconSize + 2, iconSize + 2);
        layoutParams.addRule(13);
        this.iconContainer.setLayoutParams(layoutParams);
        this.iconContainer.setAlpha(1.0F);

        this.loadingView.setVisibility(View.VISIBLE);
        this.loadingView.setAlpha(1.0F);
        String iconPath = findCachedIconPath(this.currentUrl);
        if (!TextUtils.isEmpty(iconPath)) {
            // Copied into a local so the fallback runnable keeps this URL even if setTitle changes
            // the field later.
            String currentUrl = this.currentUrl;
            this.fallbackIconView.setVisibility(View.GONE);
            this.iconImage.setPadding(0, 0, 0, 0);
            this.iconImage.setVisibility(View.VISIBLE);
            // The saved page's URL is treated as a local file path and turned into a file URI for
            // the image loader.
            String iconUrl = new File(iconPath).toURI().toString();
            RequestCreator request = AppInfo.getImageLoader().load(iconUrl).resize(iconSize, iconSize);
            RoundedBitmapTarget target = this.imageTarget;

            FallbackIconRunnable fallbackIconRunnable =
                    new FallbackIconRunnable(this, currentUrl);

            // Any earlier request on the shared target is cancelled before its readyCallback is
            // replaced and the new load starts.
            AppInfo.getImageLoader().cancelRequest(target);
            target.readyCallback = fallbackIconRunnable;
            request.into(target);
        } else {
            this.showFallbackIcon(this.currentUrl);
        }

        if (this.animatorSet != null) {
            this.animatorSet.cancel();
            this.animatorSet = null;
        }

        ObjectAnimator alpha =
                ObjectAnimator.ofFloat(this.iconContainer, "alpha", new float[]{0.1F, 1.0F});
        ObjectAnimator scaleX =
                ObjectAnimator.ofFloat(this.iconContainer, "scaleX", new float[]{0.8F, 1.0F});
        ObjectAnimator scaleY =
                ObjectAnimator.ofFloat(this.iconContainer, "scaleY", new float[]{0.8F, 1.0F});
        float startAlpha;
        // When loading, the loading view fades in from 0; otherwise it animates from 1 to 1 and
        // stays fully visible.
        if (loading) {
            startAlpha = 0.0F;
        } else {
            startAlpha = 1.0F;
        }

        ObjectAnimator loadingViewAnimation =
                ObjectAnimator.ofFloat(this.loadingView, "alpha", new float[]{startAlpha, 1.0F});
        // Each pulse lasts 1160 ms. Through PulseInterpolator it peaks about 162 ms in (0.14 of
        // the cycle) and falls to 0 at the end, so alpha runs 0.1 to 1 and back, and scale 0.8 to
        // 1 and back.
        alpha.setDuration(1160L);
        scaleX.setDuration(1160L);
        scaleY.setDuration(1160L);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setInterpolator(pulseInterpolator);
        scaleX.setInterpolator(pulseInterpolator);
        scaleY.setInterpolator(pulseInterpolator);
        loadingViewAnimation.setInterpolator(Interpolators.LINEAR);
        // The loading-view fade is 100 ms, but its three siblings repeat forever, so the set ends
        // only when cancelled.
        loadingViewAnimation.setDuration(100L);
        this.animatorSet = new AnimatorSet();
        this.animatorSet.playTogether(alpha, scaleX, scaleY, loadingViewAnimation);
        this.animatorSet.addListener(new AlphaResetTask(this));
        this.animatorSet.start();
    }

    @Override
    public final void setProgressVisible(boolean animate) {
        // Does nothing when no pulse is running. Otherwise the pulse and any pending image request
        // are both cancelled.
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
            Picasso imageLoader = AppInfo.getImageLoader();

            imageLoader.cancelRequest(this.imageTarget);
            if (!animate) {
                this.hideLoading();
            } else {
                // Single-value animators start from the current property values, so the icon grows
                // to 2.5x and fades out from wherever the pulse stopped, with the animators'
                // default duration.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(this.iconContainer, "alpha",
                        new float[]{0.0F});
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.iconContainer, "scaleX",
                        new float[]{2.5F});
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.iconContainer, "scaleY",
                        new float[]{2.5F});
                ObjectAnimator loadingViewAlpha = ObjectAnimator.ofFloat(this.loadingView, "alpha",
                        new float[]{1.0F, 0.0F});
                alpha.setInterpolator(Interpolators.LINEAR);
                scaleX.setInterpolator(Interpolators.LINEAR);
                scaleY.setInterpolator(Interpolators.LINEAR);
                loadingViewAlpha.setInterpolator(Interpolators.LINEAR);
                this.animatorSet = new AnimatorSet();
                this.animatorSet.playTogether(alpha, scaleX, scaleY, loadingViewAlpha);
                this.animatorSet.addListener(new IconLoadingHideListener(this));
                this.animatorSet.start();
            }
        }

    }

    /**
     * Drops the drawable and hides the loading view but leaves the container attached;
     * onLoadingStarted is what detaches it.
     */
    final void hideLoading() {
        this.animatorSet = null;
        this.iconImage.setImageDrawable(null);
        this.loadingView.setVisibility(View.GONE);
    }

}
