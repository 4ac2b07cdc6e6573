/*
 * Builds and animates the bar shown over an article. The constructor inflates the layout from
 * getLayoutId and swaps in a background drawable the bar owns. It then calls createClickListener
 * and setupViews, which subclasses override; button clicks reach the ArticleActions listener
 * through the small listener classes. attachTo adds the root to the content view and keeps its
 * WindowAndroid, which animateBackground needs, so attachTo must run first. setVisible,
 * animateBackground and animateFade each cancel or replace running animations, and they use
 * listeners to hide views or drop the background when a fade-out ends.
 */
package unnamed;

import com.opera.android.R;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.Toast;

import com.opera.android.dashboard.newsfeed.data.Article;

import org.chromium.content.browser.ContentViewCore;
import org.chromium.ui.base.WindowAndroid;

/**
 * Action bar shown over an article, with reading list and share buttons.
 */
public class ArticleActionBar {
    protected final View root;

    /**
     * A copy of the layout's background color that the bar owns; animateBackground animates its
     * alpha, and BackgroundClearListener detaches it after a fade-out.
     */
    final ColorDrawable background;

    /**
     * Shared by the bar's buttons; it is built by the overridable createClickListener, so
     * subclasses choose how clicks are routed.
     */
    protected final View.OnClickListener clickListener;

    public final View actionBarView;

    private final View bottomView;

    protected Article article;

    private ImageView imageView;

    public ArticleActions listener;

    private WindowAndroid window;

    public ArticleActionBar(Context context) {
        root = LayoutInflater.from(context).inflate(getLayoutId(), null);
        // The layout's root background must be a ColorDrawable, or this cast fails.
        final ColorDrawable root_background = (ColorDrawable) root.getBackground();
        background = new ColorDrawable(root_background.getColor());
        root.setBackground(background);

        // These are virtual calls during construction: subclass overrides run before the
        // subclass's own fields are assigned.
        clickListener = createClickListener();

        actionBarView = root.findViewById(R.id.action_bar);
        setupViews(context);

        // Every layout returned by getLayoutId must contain action_bar, bottom_panel and
        // read_more_button, since they are looked up unconditionally.
        bottomView = root.findViewById(R.id.bottom_panel);
        View button = bottomView.findViewById(R.id.read_more_button);
        button.setOnClickListener(new ActionBarClickListener(this));
    }

    public void setArticle(Article article) {
        this.article = article;
    }

    protected int getLayoutId() {
        return R.layout.article_action_bar;
    }

    protected View.OnClickListener createClickListener() {
        return new ActionBarItemClickListener(this);
    }

    protected void setupViews(Context context) {
        imageView =
                (ImageView) ViewFinder.findView(actionBarView, R.id.action_bar_read_list);

        View shareButton = root.findViewById(R.id.action_bar_share);
        shareButton.setOnClickListener(clickListener);

        imageView.setOnClickListener(clickListener);

        float radius = context.getResources().getDimension(R.dimen.article_overlay_action_bar_icons_background_radius);
        // Eight radii give the x and y radius of each of the four corners; this one drawable
        // instance becomes the background of both buttons.
        ShapeDrawable shapeDrawable = new ShapeDrawable(
                new RoundRectShape(new float[] {
                        radius, radius,
                        radius, radius,
                        radius, radius,
                        radius, radius,
                }, null, null));

        shapeDrawable.getPaint().setColor(ResourceDrawables.getColor(context, R.color.article_overlay_action_bar_background));

        Drawable listDrawable = ResourceDrawables.getDrawable(context, R.drawable.ic_plus_list);

        // The activated state maps to the theme's normal icon color, with white as the given
        // default; every other state maps to the selected icon color, and setSelectedState
        // switches between them.
        int [][] textStates = new int[][]{
                new int[]{android.R.attr.state_activated},
                new int[0]
        };

        final int readListIconColor = ResourceDrawables.getColor(context, R.color.article_action_bar_selected_icon_color);
        int [] textColors = new int[]{AppInfo.getThemeColor(context, R.attr.actionBarNormalIconColor, R.color.white), readListIconColor};

        listDrawable = DrawableUtils.tintDrawable(listDrawable, new ColorStateList(textStates, textColors));

        imageView.setBackground(shapeDrawable);
        imageView.setImageDrawable(listDrawable);

        Drawable shareDrawable = ResourceDrawables.getDrawable(context, R.drawable.ic_share);
        shareDrawable = DrawableUtils.tintDrawableColor(shareDrawable, readListIconColor);

        ImageView view = (ImageView) ViewFinder.findView(actionBarView, R.id.action_bar_share);
        view.setBackground(shapeDrawable);
        view.setImageDrawable(shareDrawable);
    }

    public final void attachTo(ContentViewCore contentView) {
        window = contentView.getWindowAndroid();

        contentView.containerView.addView(root);
    }

    public final ViewGroup getViewGroup() {
        return (ViewGroup) root;
    }

    public boolean shouldShow(boolean isInReadingMode) {
        return true;
    }

    public void showToast() {
        Toast.makeText(this.root.getContext(), this.root.getContext().getString(R.string.article_save_to_read_later), Toast.LENGTH_SHORT).show();
    }

    public final void setVisible(boolean makeVisible) {
        // Hiding a bar that is not VISIBLE runs nothing, so an already hidden bar is left as it
        // is.
        if (makeVisible || root.getVisibility() == View.VISIBLE) {
            root.setVisibility(View.VISIBLE);

            ViewPropertyAnimator animator = root.animate();
            // Canceling first stops any running fade; a canceled fade-out's listener then skips
            // hiding the root.
            animator.cancel();
            animator.alpha(makeVisible ? 1.0f : 0.0f).setDuration(400L);
            animator.setListener(makeVisible ? null : new ActionBarFadeOutListener(this));
            animator.start();
        }
    }

    public final void animateBackground(boolean show) {
        int begin;

        // A null background means an earlier hide finished and cleared it: hiding again is a
        // no-op, while showing reinstalls it and animates from 0.
        if (root.getBackground() == null) {
            if (!show)
                return;

            root.setBackground(background);

            begin = 0;
        }
        else
            begin = this.background.getAlpha();

        // Example: hiding from full alpha animates 255 to 0 over 400 ms after a 50 ms delay, then
        // clears the background; if begin already equals end, no animator is built.
        int end = show ? 0xFF : 0;

        if (begin != end) {
            ValueAnimator animator = ValueAnimator.ofInt(begin, end);
            animator.setDuration(400L);
            animator.addUpdateListener(new AlphaUpdateListener(this));
            if (!show) {
                animator.setStartDelay(50L);
                animator.addListener(new BackgroundClearListener(this));
            }

            // Needs attachTo to have run, since window is dereferenced here.
            WindowAndroid window = this.window;
            // The animator is started only when window.animationPlaceholderView is non-null; otherwise
            // the alpha stays as it is.
            if (window.animationPlaceholderView != null) {
                if (animator.isStarted()) {
                    throw new IllegalArgumentException("Already started.");
                }
                if (!window.animationsOverContent.add(animator)) {
                    throw new IllegalArgumentException("Already Added.");
                }
                animator.start();
                window.refreshWillNotDraw();
                animator.addListener(new ActiveAnimationListener(window));
            }
        }
    }

    protected void setSelectedState(boolean isReadingList) {
        this.imageView.setActivated(isReadingList);
    }

    protected boolean isButtonActivated() {
        return this.imageView.isActivated();
    }

    public final void animateBottomView(boolean makeVisible) {
        animateFade(bottomView, makeVisible);
    }

    /**
     * If the view is not VISIBLE, a fade-out returns at once, and a fade-in first shows the view
     * at alpha 0 so it fades up from transparent.
     */
    public final void animateFade(View view, boolean makeVisible) {
        if (view.getVisibility() != View.VISIBLE) {
            if (!makeVisible) {
                return;
            }
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0.0f);
        }

        ViewPropertyAnimator animator = view.animate();
        // The listener is cleared before cancel, so a pending ViewHideListener from an earlier
        // fade-out is not notified and does not hide the view.
        animator.setListener(null).cancel();
        animator.alpha(makeVisible ? 1f : 0f).setDuration(200L);
        animator.setListener(makeVisible ? null : new ViewHideListener(this, view));
        animator.start();
    }
}
