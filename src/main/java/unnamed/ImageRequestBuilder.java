package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * One image request of the ImageLoader: its source and how the image is sized, cropped and shown,
 * then handed to a view or a bitmap target.
 */
public final class ImageRequestBuilder {
    /** Crops the image to a circle. */
    public boolean circleCrop;
    /** Shows the image at once instead of fading it in. */
    public boolean noFade;
    final Uri uri;
    private final ImageLoader loader;
    private boolean fit;
    private int width;
    private int height;
    private int placeholderRes;
    private int errorRes;
    private Drawable placeholder;
    private Drawable error;
    private LoadCallback callback;

    ImageRequestBuilder(ImageLoader loader, Uri uri) {
        this.loader = loader;
        this.uri = uri;
    }

    /** Scales the image to the size of the view it goes into. */
    public ImageRequestBuilder fit() {
        fit = true;
        return this;
    }

    public ImageRequestBuilder resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageRequestBuilder build() {
        return this;
    }

    public ImageRequestBuilder placeholder(int resId) {
        placeholderRes = resId;
        return this;
    }

    public ImageRequestBuilder placeholder(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public ImageRequestBuilder error(int resId) {
        errorRes = resId;
        return this;
    }

    public ImageRequestBuilder error(Drawable drawable) {
        error = drawable;
        return this;
    }

    public void into(ImageView view, LoadCallback callback) {
        this.callback = callback;
        if (fit && view.getWidth() > 0 && view.getHeight() > 0) {
            resize(view.getWidth(), view.getHeight());
        }
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        } else if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        loader.submit(this, view);
    }

    public void into(BitmapCallback target) {
        target.onPrepareLoad();
        loader.submit(this, target);
    }

    String cacheKey() {
        return uri + "|" + width + "x" + height + (circleCrop ? "|circle" : "");
    }

    /** Runs off the main thread: scales and crops the decoded image. */
    Bitmap transform(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        if (circleCrop) {
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(circle).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            bitmap = circle;
        }
        return bitmap;
    }

    void deliver(Object target, Bitmap bitmap, boolean cached) {
        if (target instanceof BitmapCallback) {
            if (bitmap != null) {
                ((BitmapCallback) target).onBitmapLoaded(bitmap);
            } else {
                ((BitmapCallback) target).onLoadFailed();
            }
            return;
        }
        ImageView view = (ImageView) target;
        if (bitmap == null) {
            if (error != null) {
                view.setImageDrawable(error);
            } else if (errorRes != 0) {
                view.setImageResource(errorRes);
            }
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        view.setImageBitmap(bitmap);
        if (!noFade && !cached) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(200);
        }
        if (callback != null) {
            callback.onLoaded();
        }
    }
}
