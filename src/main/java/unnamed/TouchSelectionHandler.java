/*
 * Turns selection drag events into a preview popup or into edge auto-scrolling. While the drag
 * point is inside a central zone of the browser view the preview is shown; outside it the preview
 * is hidden and an AutoScroller moves the page toward that edge. It also places preview bitmaps
 * from the content view and forwards URL and offset updates.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;

import org.chromium.content.browser.ContentViewCore;

public final class TouchSelectionHandler extends ContentViewDelegate
{
    final TabContainerView owner;
    private final float marginFraction;
    private final int stepSize;
    private AutoScroller autoScroller = null;
    private UrlCallback callback;

    public TouchSelectionHandler(TabContainerView owner, UrlCallback callback)
    {
        // The margin is stored in resources as a whole percentage, so 10 becomes 0.1 of the view's
        // width or height.
        this.marginFraction = owner.getContext().getResources().getInteger(2131689509) / 100f;
        // The distance past the zone edge, in pixels, is divided by this to get the per-frame
        // scroll step.
        this.stepSize = owner.getContext().getResources().getInteger(2131689510);
        this.owner = owner;
        this.callback = callback;
    }

    private void stopAutoScroll()
    {
        if (autoScroller != null)
        {
            AutoScroller scroller = autoScroller;
            scroller.owner.removeCallbacks(scroller);
            scroller.owner.inputHandler.setFindInPageVisible(false);
            scroller.running = false;
            // stopped keeps a run already under way from reposting. Because stopped is never
            // cleared, the reference is dropped so the next edge drag builds a new scroller.
            scroller.stopped = true;
            autoScroller = null;
        }
    }

    private void showSelectionPreview()
    {
        if (this.owner.selectionPreview == null)
        {
            this.owner.selectionPreview = new PopupAnchorView(owner.getContext());
            this.owner.addView(this.owner.selectionPreview);
        }
    }

    private void hideSelectionPreview()
    {
        if (this.owner.selectionPreview != null)
        {
            this.owner.removeView(this.owner.selectionPreview);
            this.owner.selectionPreview = null;
        }
    }

    @Override
    public final void onUpdateUrl(String url)
    {
        this.callback.onUrlChanged(url);
    }

    @Override
    public final boolean supportsSelectionPreview() { return true; }

    @Override
    public final void onSelectionEvent(int event, Rect bounds)
    {
        switch(event)
        {
            case 0:
                showSelectionPreview();
                break;
            case 1:
            {
                int width = this.owner.getResources().getDimensionPixelSize(2131427627);
                int height = this.owner.getResources().getDimensionPixelSize(2131427628);
                float mult = this.owner.getResources().getInteger(2131689507) / 100f;
                if (this.autoScroller == null)
                {
                    ContentViewCore view = this.owner.contentView;
                    ViewportMetrics metrics = view.viewportMetrics;
                    // Bounds are divided by pageScaleFactor and rounded, so a left edge of 300 at
                    // scale 1.5 becomes 200.
                    Rect osbounds = new Rect(Math.round(bounds.left / metrics.pageScaleFactor), Math.round(bounds.top / metrics.pageScaleFactor), Math.round(bounds.right / metrics.pageScaleFactor), Math.round(bounds.bottom / metrics.pageScaleFactor));
                    view.nativeRequestSelectionPreview(view.nativeContentViewCore, osbounds.left, osbounds.top, osbounds.width(), osbounds.height(), width, height, mult);
                }
                break;
            }
            case 2:
            {
                int width = this.owner.getBrowserFragment().getView().getWidth(), height = this.owner.getBrowserFragment().getView().getHeight();
                int marginW = Math.round(width * marginFraction), marginH = Math.round(height * marginFraction);
                int x = bounds.left, y = bounds.top;
                int w = bounds.width(), h = bounds.height();
                // With a 1000 x 2000 fragment view and marginFraction 0.1, marginW is 100 and
                // marginH is 200; for 40 x 60 bounds the zone is left 120, top 200, right 880,
                // bottom 1770.
                Rect navZone = new Rect(marginW + w / 2, marginH, width - marginW - w / 2, height - marginH - h / 2);
                if (!navZone.contains(x, y))
                {
                    hideSelectionPreview();
                    if (this.autoScroller == null)
                        this.autoScroller = new AutoScroller(owner, (byte) 0);

                    // Distance past the nearest zone edge, negative toward the left or top: x = 50
                    // with left 120 gives -70, and an x inside the range gives 0.
                    int deltaX = x < navZone.left ? x - navZone.left : x > navZone.right ? x - navZone.right : 0;
                    int deltaY = y < navZone.top ? y - navZone.top : y > navZone.bottom ? y - navZone.bottom : 0;
                    AutoScroller scroller = this.autoScroller;
                    // Integer division truncates toward zero, so -70 with stepSize 10 scrolls -7
                    // pixels per frame, and any distance under one step gives 0.
                    scroller.deltaX = deltaX / stepSize;
                    scroller.deltaY = deltaY / stepSize;
                    // A scroller that is already running picks up the new deltas on its next
                    // frame; an idle one is started by calling run directly, and it then reposts
                    // itself.
                    if (!scroller.running)
                    {
                        scroller.owner.inputHandler.setFindInPageVisible(true);
                        scroller.run();
                    }
                }
                else
                {
                    // Back inside the zone, scrolling stops and the preview returns.
                    stopAutoScroll();
                    showSelectionPreview();
                }
                break;
            }
            // Event 3 ends both the scroll and the preview; unknown event codes are ignored.
            case 3:
                stopAutoScroll();
                hideSelectionPreview();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSelectionPreview(Bitmap preview, Rect offsets)
    {
        // Bitmaps that arrive after the preview was hidden are dropped.
        if (this.owner.selectionPreview != null)
        {
            this.owner.selectionPreview.bitmap = preview;
            // While the input handler reports searching, the bitmap is pushed down by the top
            // controls height.
            int yAdjust = this.owner.inputHandler.isSearching() ? this.owner.contentView.getTopControlsHeightPix() : 0;
            PopupAnchorView previewView = this.owner.selectionPreview;
            previewView.bitmapPosition.x = offsets.left;
            previewView.bitmapPosition.y = yAdjust + offsets.top;
            previewView.setVisibility(View.VISIBLE);
            previewView.invalidate();
        }
    }

    @Override
    public final boolean shouldOverrideKeyEvent(KeyEvent event)
    {
        return event.getKeyCode() == KeyEvent.KEYCODE_SEARCH ? true : super.shouldOverrideKeyEvent(event);
    }

    @Override
    public final void onOffsetsChanged(float left, float top)
    {
        if (this.owner.visible)
            this.owner.inputHandler.setTranslation(left, top);
    }
}
