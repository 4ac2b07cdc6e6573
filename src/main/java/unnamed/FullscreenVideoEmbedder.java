package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.chromium.content.browser.ContentVideoViewEmbedder;
import org.chromium.content.browser.ContentViewRenderView;

/** Class that implements fullscreen video support of HTML5 video */
public final class FullscreenVideoEmbedder implements ContentVideoViewEmbedder {
    private final Activity activity;
    /**
     * fullscreenView represents the full screen video view
     */
    private View fullscreenView;

    private int savedOrientation;

    private final ContentViewRenderView renderView;

    /**
     * The surface pixel format and the native overlay flag always change together: TRANSLUCENT
     * when enabled, OPAQUE when disabled.
     */
    private void setOverlayVideoMode(boolean enabled) {

        int pixelFormat = enabled ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;

        ContentViewRenderView renderview = renderView;
        renderview.surfaceView.getHolder()
                .setFormat(pixelFormat);
        renderview.nativeSetOverlayVideoMode(renderview.nativeContentViewRenderView, enabled);
    }

    /**
     * The activity is used to set its orientation and to host the fullscreen view.
     */
    public FullscreenVideoEmbedder(ContentViewRenderView renderView, Activity activity) {
        this.activity = activity;
        this.renderView = renderView;
    }

    /**
     * Shows the given video view fullscreen on top of the activity's decor view.
     */
    @Override
    public void enterFullscreenVideo(View view) {
        // Saved so exitFullscreenVideo() can restore it on exit. A second enterFullscreenVideo(View)
        // before exitFullscreenVideo() overwrites it with the sensor orientation already in force.
        savedOrientation = activity.getRequestedOrientation();

        // While the video is fullscreen, orientation follows the device sensor.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();

        FrameLayout.LayoutParams layoutParameters = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        // Index 0 puts the video beneath the decor view's existing children, filling it and
        // centred.
        decor.addView(view, 0, layoutParameters);
        fullscreenView = view;
        setOverlayVideoMode(true);
    }

    /**
     * Leaves fullscreen and restores the saved orientation.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void exitFullscreenVideo() {
        // Orientation is restored first. The view is removed next, and overlay mode is switched
        // off last, after the video view is gone.
        activity.setRequestedOrientation(savedOrientation);

        // Removes the fullscreenView from the decorView.
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        decor.removeView(fullscreenView);

        fullscreenView = null;

        setOverlayVideoMode(false);
    }
}
