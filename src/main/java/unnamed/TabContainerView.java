/*
 * Hosts one tab's web content inside a ContentViewContainer and routes touches to it. setShown
 * attaches or detaches this view and the ContentViewCore's container view together, and
 * onVisibilityChanged mirrors the resulting visibility onto that container. Touches are
 * intercepted and handled here unless a crash view is shown or a child of the web container is
 * under the touch. contentView, tab, gestureDetector and inputHandler are used without checks, so
 * they must be set first.
 */
package unnamed;

import com.opera.android.R;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.chromium.ChromiumTab;

import org.chromium.content.browser.ContentViewCore;
import android.support.v7.app.AppCompatActivity;

/**
 * A view that shows the content of a single browser tab.
 */
public final class TabContainerView extends FrameLayout
{
    private final ContentViewContainer parentView;
    public ContentViewRefreshController browserController;
    public ContentViewCore contentView;
    public ChromiumTabListener tabListener = new TabContainerListener(this);
    public ChromiumTab tab;
    public Tab selectionController;

    JsDialogDelegate dialogDelegate;

    boolean visible;

    public GestureDetector gestureDetector;
    PopupAnchorView selectionPreview;
    final ToolbarHost inputHandler;
    /**
     * Set and cleared by TabContainerListener when the renderer dies or recovers; it counts as
     * shown only while attached to contentView's container view.
     */
    View crashView;

    public TabContainerView(ContentViewContainer parentView, ToolbarHost inputHandler)
    {
        super(parentView.getContext());

        this.parentView = parentView;
        this.inputHandler = inputHandler;
    }

    @Override
    protected final void onFinishInflate()
    {
        super.onFinishInflate();
    }

    public final void setShown(boolean shown)
    {
        this.visible = shown;
        if (shown)
        {
            this.parentView.addView(this);
            this.bringToFront();
            this.parentView.renderView.setContentViewCore(this.contentView);

            this.setVisibility(View.VISIBLE);

            this.tab.nativeShowAuthenticationDialogIfNecessary(this.tab.nativePointer);

            this.addView(this.contentView.containerView);
            this.inputHandler.setTab(this.tab);
        }
        else
        {
            this.setVisibility(View.GONE);

            // The web container must be detached here because Android throws when a view that
            // still has a parent is added elsewhere, and setShown(true) adds it again.
            this.removeView(this.contentView.containerView);
            this.parentView.removeView(this);
        }
    }

    @Override
    protected final void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        // Changes reported for the parent container are ignored; only changes that reach this view
        // are mirrored onto the web container.
        if (changedView != this.parentView)
            switch (visibility)
            {
                case View.GONE:
                case View.INVISIBLE:
                    this.contentView.containerView.setVisibility(View.GONE);
                    this.contentView.f();
                    break;
                case View.VISIBLE:
                    this.contentView.containerView.setVisibility(View.VISIBLE);
                    this.contentView.e();
                    break;
            }
    }

    protected final BrowserFragment getBrowserFragment()
    {
        // The context must be an AppCompatActivity, or the cast throws.
        return (BrowserFragment) ((AppCompatActivity) this.getContext()).getSupportFragmentManager().findFragmentById(R.id.browser_fragment);
    }

    public final JsDialogHost getDialogHost()
    {
        return this.selectionController != null ? this.selectionController.navigationHandler : null;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Returning false while the crash view is shown lets touches reach it instead of this
        // view.
        if (this.isCrashViewShown())
            return false;
        else
        {
            ViewGroup webContainer = this.contentView.containerView;
            if (webContainer.getChildCount() > 0)
            {
                // The previously found child is passed in and the result is kept for the next
                // call; when a touched child is found, the event is left to it.
                if ((this.interceptedView = ViewFinder.findTouchedChild(this, webContainer, ev, interceptedView)) != null)
                    return false;
            }
            // Every other touch is intercepted and goes to onTouchEvent, including all touches
            // when the web container has no children.
            return true;
        }
    }
    private View interceptedView;


    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        this.gestureDetector.onTouchEvent(event);

        // getAction is compared unmasked, so multi-pointer actions that carry a pointer index
        // match neither case.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                this.inputHandler.setFullscreenHeader(true);
                break;
            case MotionEvent.ACTION_UP:
                this.inputHandler.setFullscreenHeader(false);
                this.inputHandler.onHide();
                break;
        }
        return this.contentView.containerView.onTouchEvent(event);
    }

    public final boolean isCrashViewShown()
    {
        // False when either view is missing, or when the crash view is detached or belongs to an
        // earlier contentView's container.
        return this.crashView != null && this.contentView != null && this.crashView.getParent() == this.contentView.containerView;
    }
}
