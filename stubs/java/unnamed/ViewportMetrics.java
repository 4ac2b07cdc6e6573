// Stand-in for the web engine's RenderCoordinates of a ContentViewCore, under the name the app
// uses: scroll offsets (scrollX/scrollY in CSS pixels, scrollXPix/scrollYPix in physical
// pixels), scales, and the
// content and viewport sizes. No page is drawn, so the content is empty until the engine says
// otherwise.
package unnamed;

public class ViewportMetrics {
    public float scrollX;
    public float scrollY;
    public float scrollXPix;
    public float scrollYPix;
    public float pageScaleFactor = 1.0F;
    public float deviceScaleFactor = 1.0F;
    public float wheelScrollFactor;
    public boolean frameInfoReceived;
    public float contentHeight;
    public float viewportHeight;

    /** The content height in physical pixels. */
    public float getContentHeightPix() {
        return contentHeight * pageScaleFactor * deviceScaleFactor;
    }

    public int getScrollY() {
        return (int) Math.ceil(scrollYPix);
    }

    public int getMaxScrollY() {
        return (int) Math.max(0, Math.ceil(getContentHeightPix() - viewportHeight * pageScaleFactor * deviceScaleFactor));
    }

    /** Scrolls to the physical pixel offsets, kept inside the content. */
    public void scrollTo(float x, float y) {
        float pix = pageScaleFactor * deviceScaleFactor;
        scrollXPix = Math.max(0, Math.min(x, 0));
        scrollYPix = Math.max(0, Math.min(y, getMaxScrollY()));
        scrollX = scrollXPix / pix;
        scrollY = scrollYPix / pix;
    }
}
