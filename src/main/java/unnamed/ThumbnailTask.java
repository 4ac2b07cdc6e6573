/*
 * Background task that produces a thumbnail bitmap for one image view and request. doInBackground
 * decodes the file at the request's path and draws it scaled onto a white canvas of the requested
 * size. If there is no path or decoding fails, it draws a letter avatar colored from the URL
 * instead. onPostExecute, unless cancelled, sets the bitmap (rounded when a corner radius is set),
 * tags the view with the request and removes the task from the load queue. Two tasks are equal
 * when both view and request are equal.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

final class ThumbnailTask extends AsyncTask {
    final ImageLoadQueue manager;
    final ImageView imageView;
    private final ImageRequest request;

    @Override
    protected final void onPostExecute(Object thumbnail) {
        Bitmap thumbnailBitmap = (Bitmap) thumbnail;
        // A cancelled task neither touches the view nor removes itself from the queue.
        if (!isCancelled()) {
            if (request.cornerRadius > 0) {
                imageView.setImageDrawable(DrawableUtils.createRoundedBitmap(thumbnailBitmap, request.cornerRadius));
            } else {
                imageView.setImageBitmap(thumbnailBitmap);
            }

            // Tagging the view records which request its image now shows.
            imageView.setTag(2131492920, request);
            manager.dequeue(this);
        }
    }

    public ThumbnailTask(ImageLoadQueue manager, ImageView imageView, ImageRequest request) {
        this.manager = manager;
        this.imageView = imageView;
        this.request = request;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (this == other) {
            result = true;
        } else if (other instanceof ThumbnailTask) {
            ThumbnailTask thumbnailTask = (ThumbnailTask) other;
            if (imageView.equals(thumbnailTask.imageView)) {
                result = request.equals(thumbnailTask.request);
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Combines the view and request hashes with the usual 31 multiplier, consistent with
        // equals.
        int result = imageView.hashCode();
        result = 31 * result + request.hashCode();
        return result;
    }

    private Bitmap renderThumbnail() {
        Bitmap thumbnail = null;
        if (!TextUtils.isEmpty(request.path)) {
            BitmapFactory.Options params = new BitmapFactory.Options();
            // With inScaled false the file is decoded at its own pixel size, without density
            // scaling; the draw below does the sizing.
            params.inScaled = false;
            Bitmap src = BitmapFactory.decodeFile(request.path, params);
            if (src != null) {
                try {
                    int w = request.width;
                    int h = request.height;
                    thumbnail = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(thumbnail);
                    // -1 is the ARGB int for opaque white, so transparent parts of the source show
                    // white.
                    canvas.drawColor(-1);
                    Paint paint = new Paint();
                    paint.setFilterBitmap(true);
                    // A null source rect stretches the whole source into the target rectangle
                    // without keeping the aspect ratio. For example, a 200×100 file drawn into
                    // 64×64 is squeezed horizontally.
                    canvas.drawBitmap(src, null, new Rect(0, 0, w, h), paint);
                } finally {
                    // The decoded source is recycled even if drawing throws, since only the scaled
                    // copy is returned.
                    src.recycle();
                }
            }
        }

        return thumbnail;
    }

    @Override
    public final String toString() {
        return "Task{mArgs=" + request + ", mView=" + imageView + "}";
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Bitmap thumbnail = renderThumbnail();
        // The fallback runs when the path is empty or the file cannot be decoded.
        if (thumbnail == null) {
            UrlColorInfo info = new UrlColorInfo();
            info.updateFromUrl(request.url);
            thumbnail = new LetterAvatar(
                    imageView.getContext(),
                    request.width,
                    request.height,
                    0.0F,
                    info.foregroundColor,
                    DomainParts.parse(request.url)
            ).toBitmap();
        }

        return thumbnail;
    }
}
