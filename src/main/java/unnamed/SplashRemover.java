/*
 * Hides the splash container, detaches it from its parent and clears the holder's reference. The
 * container must still have a ViewGroup parent when this runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class SplashRemover implements Runnable {

    final SplashHolder holder;

    SplashRemover(SplashHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.container.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) holder.container.getParent();
        parent.removeView(holder.container);
        holder.container = null;
    }
}
