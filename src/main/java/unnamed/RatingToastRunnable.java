/*
 * Shows a long toast whose custom layout puts a tiled row of star drawables below the rating text
 * view.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.util.TypedValue;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class RatingToastRunnable implements Runnable {
    final RateUsManager manager;
    final Context context;

    public RatingToastRunnable(RateUsManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void run() {
        Toast toast = new Toast(context);
        // Zero margins place the toast at its gravity position with no extra offset.
        toast.setMargin(0.0F, 0.0F);
        View layout = LayoutInflater.from(context).inflate(R.layout.toast, null);
        TextView view = (TextView) ViewFinder.findView(layout, R.id.toast_rating);
        // Converts 8dp to pixels for the current density and truncates the result; at density 2.0
        // this gives 16, which is passed to TiledDrawable along with the vector stars.
        int dimensionSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, context.getResources().getDisplayMetrics());
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, new TiledDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.rate_stars, null), dimensionSize));
        toast.setView(layout);
        // Duration 1 equals Toast.LENGTH_LONG.
        toast.setDuration(1);
        toast.show();
    }

}
