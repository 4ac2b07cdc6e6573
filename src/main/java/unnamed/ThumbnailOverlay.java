/*
 * Overlay that shows a toolbar snapshot over a background drawable supplied by the subclass, with
 * its view inflated once per instance. show binds both images and resets alpha and translation.
 * dismiss slides the view down by the container height over 250 ms, with this object as the
 * animation listener, which then hides it. hide cancels any running animation, detaches the view
 * and runs a one-shot pendingAction.
 */
package unnamed;

import com.opera.android.R;
import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class ThumbnailOverlay extends AnimatedOverlay {
    private final BaseToolbar source;
    private final ViewGroup overlayView;
    private final ImageView imageView;
    private final ImageView secondaryImageView;
    public Runnable pendingAction;
    private final boolean pinned = false;

    ThumbnailOverlay(View parent, BaseToolbar source, byte b) {
        this(parent, source);
    }

    private ThumbnailOverlay(View parent, BaseToolbar source) {
        super(parent);

        this.source = source;
        overlayView = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(2130903177, container, false);
        imageView = (ImageView) ViewFinder.find(overlayView, R.id.image);
        secondaryImageView = (ImageView) ViewFinder.find(overlayView, R.id.secondary_image);
    }

    /**
     * The factory returns a BitmapThumbnailOverlay for the given bitmap.
     */
    public static ThumbnailOverlay create(View parent, BaseToolbar source, Bitmap bitmap) {
        return new BitmapThumbnailOverlay(parent, source, bitmap);
    }

    public final void dismiss() {
        overlayView.animate().setListener(this).setDuration(250).translationY(pinned ? 0f : container.getHeight()).setInterpolator(Interpolators.DECELERATE_SOFT).start();
    }

    @Override
    protected final boolean bindContent() {
        imageView.setImageBitmap(source.getSnapshot());
        secondaryImageView.setImageDrawable(createBackground());
        overlayView.setAlpha(1f);

        if (pinned) overlayView.setTranslationY(container.getHeight());
        else overlayView.setTranslationY(0f);
        return true;
    }

    @Override
    protected final View getContentView() {
        return overlayView;
    }

    @Override
    public final void hide() {
        // The listener is cleared before cancel, so cancelling does not call onAnimationEnd and
        // re-enter hide.
        overlayView.animate().setListener(null).cancel();
        super.hide();

        runPendingAction();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (pinned && overlayView.getAlpha() > 0f) {
            runPendingAction();
            overlayView.animate().setListener(this).setDuration(250).alpha(0).start();
        } else hide();
    }

    /**
     * The action is cleared after it runs, so each action runs at most once. If it throws, it
     * stays set.
     */
    private void runPendingAction() {
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    protected abstract Drawable createBackground();
}
