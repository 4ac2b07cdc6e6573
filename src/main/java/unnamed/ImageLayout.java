/*
 * Abstract FrameLayout that shows one remote image in its image_container child and sizes that
 * container to the image's aspect ratio. setImage records the source size and URL. It loads at
 * once if the container is laid out; otherwise it defers the load to ImageLayoutListener, which
 * runs on the container's next layout change. measureChildWithMargins derives the container height
 * from its measured width, clamps it between an inset and a cap, and forces exact specs.
 * Subclasses tune this through getMaxWidth, getTopInset, getBottomInset and getPlaceholderResId.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opera.android.utilities.DisplayUtil;

public abstract class ImageLayout extends FrameLayout {
    private static final String TAG = ImageLayout.class.getSimpleName();
    protected View imageContainer;
    /**
     * On phones, true makes the height cap the screen height in pixels instead of the computed
     * height itself.
     */
    public boolean flag;
    /**
     * When the height is clamped, true keeps the measured width, and false recomputes the width to
     * keep the aspect ratio.
     */
    protected boolean fillWidth;
    /**
     * Passed as withPlaceholder to loadImage, for both the immediate and the deferred load.
     */
    public boolean loadOnLayout;
    private ImageView image;
    /**
     * Package-visible so ImageLayoutListener reads the latest URL when the deferred load fires.
     */
    String imageUrl;
    private int imageWidth;
    private int imageHeight;
    protected final View.OnLayoutChangeListener layoutListener = new ImageLayoutListener(this);

    public ImageLayout(Context context) {
        super(context);
    }

    public ImageLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ImageLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.imageContainer = ViewFinder.findView(this, R.id.image_container);
        this.image = (ImageView) ViewFinder.findView(this.imageContainer, R.id.image);
    }

    /**
     * width and height are the source image's size. Zero in either disables aspect sizing in
     * measureChildWithMargins.
     */
    public final void setImage(String url, int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        // Clears the old picture first, so a reused layout shows no previous image while the new
        // one loads; an empty or null url leaves it cleared.
        this.image.setImageDrawable(null);
        this.imageUrl = url;
        if (!TextUtils.isEmpty(url)) {
            // A zero width or height means the container has not been laid out, so the load waits
            // for the listener.
            if (this.imageContainer.getWidth() == 0 || this.imageContainer.getHeight() == 0) {
                this.imageContainer.addOnLayoutChangeListener(this.layoutListener);
            } else {
                loadImage(this.imageUrl, this.loadOnLayout);
            }
        }
    }

    public void reset() {
        // Removes any pending deferred load so it cannot fire after the reset.
        this.imageContainer.removeOnLayoutChangeListener(this.layoutListener);
        NewsFeedUtils.clearImage(this.image);
        this.imageWidth = 0;
        this.imageHeight = 0;
        this.imageUrl = null;
    }

    @Override
    protected void measureChildWithMargins(View view, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        super.measureChildWithMargins(view, widthSpec, widthUsed, heightSpec, heightUsed);
        // Only the image container is resized, and only when both source dimensions are non-zero.
        if (view == this.imageContainer && this.imageWidth != 0 && this.imageHeight != 0) {
            int measuredWidth = this.imageContainer.getMeasuredWidth();
            // Integer division. Example: an 800x600 source in a container measured 400 wide gives
            // 600*400/800 = 300.
            int height = (this.imageHeight * measuredWidth) / this.imageWidth;
            int topInset;
            // Tablets use getTopInset and phones use getBottomInset as the lower bound; both
            // return 0 here.
            if (DisplayUtil.isTablet()) {
                topInset = getTopInset();
            } else {
                topInset = getBottomInset();
            }
            // CompatUtils.clamp receives the computed height, topInset, and a cap that is never
            // below topInset. The cap is getMaxWidth on tablets; on phones it is the screen height
            // when flag is set and the computed height otherwise.
            int clamp = CompatUtils.clamp(height, topInset, Math.max(topInset, DisplayUtil.isTablet() ? getMaxWidth(measuredWidth) : this.flag ? DisplayUtil.getHeightPixels() : height));
            if (clamp != height) {
                if (this.fillWidth) {
                    height = clamp;
                } else {
                    // Keeps the aspect ratio. Example: an 800x600 source clamped to 240 high gives
                    // a width of 800*240/600 = 320.
                    measuredWidth = (this.imageWidth * clamp) / this.imageHeight;
                    height = clamp;
                }
            }
            // The container gets exactly these dimensions.
            this.imageContainer.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
    }

    public int getMaxWidth(int i) {
        // The argument is ignored; the default cap is three quarters of the screen height, e.g.
        // 1600 px gives 1200.
        return (DisplayUtil.getHeightPixels() * 3) / 4;
    }

    public int getTopInset() {
        return 0;
    }

    public int getBottomInset() {
        return 0;
    }

    void loadImage(String url, boolean withPlaceholder) {
        if (!TextUtils.isEmpty(url)) {
            // withPlaceholder passes the placeholder as the first drawable id. Otherwise 0 is
            // passed there.
            NewsFeedUtils.loadImage(this.image, url, withPlaceholder ? getPlaceholderResId() : 0, getPlaceholderResId(), ImageOptions.DEFAULT);
        }
    }

    public int getPlaceholderResId() {
        return R.drawable.placeholder;
    }
}
