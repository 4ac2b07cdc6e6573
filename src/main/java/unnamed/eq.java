/*
 * Shared-element transition callback that acts only on snapshot capture and snapshot view
 * creation; the other four hooks are empty. For an ImageView with a drawable and no background, it
 * packs a bitmap and the scale type into a Bundle, plus the image matrix values under MATRIX
 * scaling. Any other view is drawn into a new ARGB_8888 bitmap, shrunk when its area exceeds iu.b,
 * through a Matrix kept in the iu object's field a.
 */
package unnamed;

import android.app.SharedElementCallback;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

public final class eq extends SharedElementCallback {
    private ep a;

    public eq(ep a) {
        this.a = a;
    }

    @Override
    public final void onSharedElementStart(List<String> list, List<View> list2, List<View> list3) {
    }

    @Override
    public final void onSharedElementEnd(List<String> list, List<View> list2, List<View> list3) {
    }

    @Override
    public final void onRejectSharedElements(List<View> list) {
    }

    @Override
    public final void onMapSharedElements(List<String> list, Map<String, View> map) {
    }

    @Override
    public final Parcelable onCaptureSharedElementSnapshot(View view, Matrix matrix, RectF bounds) {
        iu callback = this.a.a;
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            Drawable background = imageView.getBackground();
            // Views with a background, or whose drawable yields no bitmap, fall through to the
            // full render below.
            if (drawable != null && background == null) {
                Bitmap drawnBitmap = iu.a(drawable);
                if (drawnBitmap != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("sharedElement:snapshot:bitmap", drawnBitmap);
                    bundle.putString("sharedElement:snapshot:imageScaleType", imageView.getScaleType().toString());
                    // For any scale type other than MATRIX, the bundle holds only the bitmap and
                    // the type name.
                    if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
                        return bundle;
                    }
                    Matrix matrix2 = imageView.getImageMatrix();
                    float[] matrixValues = new float[9];
                    matrix2.getValues(matrixValues);
                    bundle.putFloatArray("sharedElement:snapshot:imageMatrix", matrixValues);
                    return bundle;
                }
            }
        }
        int width = Math.round(bounds.width());
        int height = Math.round(bounds.height());
        // Bounds that round to zero in either dimension give null, so createBitmap is never asked
        // for an empty bitmap.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Scale down so the snapshot stays within the pixel budget
        float scale = Math.min(1.0f, ((float) iu.b) / ((float) (width * height)));
        // The ratio is applied to each side, so the area shrinks by its square: 2000 by 1000
        // bounds with iu.b at 1,000,000 give scale 0.5 and a 1000 by 500 bitmap.
        int scaledWidth = (int) (((float) width) * scale);
        int scaledHeight = (int) (((float) height) * scale);
        if (callback.a == null) {
            callback.a = new Matrix();
        }
        // The kept matrix is overwritten from the passed one, shifted so the top-left of the
        // bounds lands at the origin, then scaled to fit the smaller bitmap.
        callback.a.set(matrix);
        callback.a.postTranslate(-bounds.left, -bounds.top);
        callback.a.postScale(scale, scale);
        Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.concat(callback.a);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public final View onCreateSnapshotView(Context context, Parcelable parcelable) {
        return iu.a(context, parcelable);
    }
}
