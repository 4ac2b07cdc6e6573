// Stand-in for the web engine's RenderCoordinates of a ContentViewCore, under the name the app
// uses: scroll offsets (scrollX/scrollY in CSS pixels, a/b in physical pixels), scales, and the
// content and viewport sizes. No page is drawn, so the content is empty until the engine says
// otherwise.
package unnamed;

public class ViewportMetrics {
    public float scrollX;
    public float scrollY;
    public float a;
    public float b;
    public float pageScaleFactor = 1.0F;
    public float deviceScaleFactor = 1.0F;
    public float wheelScrollFactor;
    public boolean frameInfoReceived;
    public float contentHeight;
    public float viewportHeight;

    /** The content height in physical pixels. */
    public float d() {
        return contentHeight * pageScaleFactor * deviceScaleFactor;
    }

    public int getScrollY() {
        return (int) Math.ceil(b);
    }

    public int getMaxScrollY() {
        return (int) Math.max(0, Math.ceil(d() - viewportHeight * pageScaleFactor * deviceScaleFactor));
    }

    /** Scrolls to the physical pixel offsets, kept inside the content. */
    public void scrollTo(float x, float y) {
        float pix = pageScaleFactor * deviceScaleFactor;
        a = Math.max(0, Math.min(x, 0));
        b = Math.max(0, Math.min(y, getMaxScrollY()));
        scrollX = a / pix;
        scrollY = b / pix;
    }
}
