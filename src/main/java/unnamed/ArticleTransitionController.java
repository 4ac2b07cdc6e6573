/*
 * Switches the browser fragment between article views, the page view and no view as the selected
 * tab changes, driven by the ArticleTransitionListener registered on the tab model. Each
 * onNavigate call compares a new TransitionState with currentState and either swaps views at once
 * or starts an ImmediateTransition or PreDrawTransition, which later call back into hideView,
 * showBrowserView and setState. activeTransition holds the one running transition, and a different
 * target finishes it first. setState posts a ModeChange on the EventBus and highlights the current
 * tab.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.FastScrollButton;

public final class ArticleTransitionController {
    final TabVisibilityController toolbar;
    final TabModel articleMode;
    final BrowserFragment fragment;
    /**
     * Set while an ImmediateTransition or PreDrawTransition runs; each clears it in onComplete.
     */
    ArticleTransition activeTransition;
    /**
     * Starts as the state of a null tab and is replaced only through setState.
     */
    TransitionState currentState;

    public ArticleTransitionController(final BrowserFragment fragment, final TabVisibilityController toolbar, final TabModel articleMode) {
        this.currentState = new TransitionState(null);
        this.fragment = fragment;
        this.toolbar = toolbar;
        this.articleMode = articleMode;
        articleMode.addObserver(new ArticleTransitionListener(this));
    }

    /**
     * Trace: from PAGE to ARTICLE the article view is shown, the page view set GONE and a
     * PreDrawTransition started; from ARTICLE to PAGE the toolbar is shown, the page view set
     * INVISIBLE and an ImmediateTransition started. In both cases currentState changes only when
     * the transition completes.
     */
    public final void onNavigate(final Tab2 tab2) {
        final TransitionState state = new TransitionState(tab2);
        if (this.activeTransition != null) {
            final TransitionState activeState = this.activeTransition.state;
            // A transition to the same target is already running.
            if (activeState.mode == state.mode && activeState.view == state.view) {
                return;
            }
            // finish(true) rolls back the unfinished switch before the new target is compared with
            // currentState, which that switch never updated.
            this.activeTransition.finish(true);
            this.activeTransition = null;
        }
        // Same mode needs no transition object; an unchanged tab or NONE to NONE only updates the
        // state.
        if (this.currentState.mode == state.mode) {
            // Within one mode, views are swapped between two different article tabs, pages between
            // two page tabs.
            if (state.mode == TransitionMode.ARTICLE && state.view != this.currentState.view) {
                this.hideView(this.currentState.view);
                this.showView(state.view);
            } else if (state.mode == TransitionMode.PAGE && state.article != this.currentState.article
                    && this.toolbar.visibilityCounter <= 0) {
                // Between two page tabs the page left is deactivated and the selected one shown,
                // unless the tab menu holds the pages hidden (it shows the selected one on release).
                this.currentState.article.setActive(false);
                this.toolbar.show();
            }
            this.setState(state);
            return;
        }
        if (this.currentState.mode == TransitionMode.ARTICLE && state.mode == TransitionMode.PAGE) {
            this.toolbar.show();
            this.fragment.setPageViewVisibility(View.INVISIBLE);
            this.activeTransition = new ImmediateTransition(this, state);
            return;
        }
        // Reached only from PAGE, since ARTICLE to ARTICLE returned above and a NONE start is
        // excluded by the condition.
        if (state.mode == TransitionMode.ARTICLE && this.currentState.mode != TransitionMode.NONE) {
            this.showView(state.view);
            this.fragment.setPageViewVisibility(View.GONE);
            // The same state object serves as both the transition's state and its target view
            // holder.
            this.activeTransition = new PreDrawTransition(this, state, state.view.getView().getViewTreeObserver(), state);
            return;
        }
        // What remains has NONE on one side (NONE to PAGE, NONE to ARTICLE, PAGE to NONE, ARTICLE
        // to NONE), and is swapped at once without a transition.
        if (this.currentState.view != null) {
            this.hideView(this.currentState.view);
        }
        else if (this.currentState.mode == TransitionMode.PAGE) {
            this.toolbar.hide();
            this.fragment.setPageViewVisibility(View.GONE);
        }
        if (state.view != null) {
            this.showView(state.view);
        }
        else if (state.mode == TransitionMode.PAGE) {
            this.toolbar.show();
            this.showBrowserView();
        }
        this.setState(state);
    }

    /**
     * The old mode is read before the field is overwritten so the ModeChange carries both modes.
     */
    final void setState(final TransitionState currentState) {
        final int mode = this.currentState.mode;
        this.currentState = currentState;
        EventBus.post(new ModeChange(mode, this.currentState.mode));
        // The tab is highlighted when leaving NONE or when entering PAGE from another mode.
        if (mode == TransitionMode.NONE || (currentState.mode == TransitionMode.PAGE && mode != TransitionMode.PAGE)) {
            this.fragment.highlightTab(this.articleMode.currentTab, currentState.mode);
        }
        // NONE straight to ARTICLE hides the toolbar here, as no PreDrawTransition runs on that
        // path to do it.
        if (mode == TransitionMode.NONE && currentState.mode == TransitionMode.ARTICLE) {
            this.toolbar.hide();
        }
    }

    private void showView(final TabView tabView) {
        final BrowserFragment fragment = this.fragment;
        // Only a view with no parent is added, which needs the fragment's root view to be a
        // FrameLayout.
        if (tabView.getView().getParent() == null) {
            ((FrameLayout)fragment.getView()).addView(tabView.getView());
        }
        tabView.show();
        final FastScrollButton fastScroll = this.fragment.fastScrollButton;
        if (fastScroll != null) {
            // The fast-scroll button stays hidden while an article view shows; showBrowserView
            // shows it again.
            fastScroll.setShown(false);
        }
    }

    final void hideView(final TabView tabView) {
        final BrowserFragment fragment = this.fragment;
        // The view is detached only if the fragment's root is its parent, and is hidden either
        // way.
        if (tabView.getView().getParent() == fragment.getView()) {
            ((FrameLayout)fragment.getView()).removeView(tabView.getView());
        }
        tabView.hide();
    }

    final void showBrowserView() {
        this.fragment.setPageViewVisibility(View.VISIBLE);
        final FastScrollButton fastScroll = this.fragment.fastScrollButton;
        if (fastScroll != null) {
            fastScroll.setShown(true);
        }
    }
}
