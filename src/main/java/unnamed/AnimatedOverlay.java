/*
 * Base for overlays placed in the parent's overlay container. show first removes any earlier copy
 * of the content, lets the subclass bind it, then adds it to the container. hide detaches the
 * content only while it is attached.
 */
package unnamed;

import com.opera.android.R;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class AnimatedOverlay extends AnimatorListenerAdapter {
    protected final ViewGroup container;

    AnimatedOverlay(View parent) {
        container = (ViewGroup) parent.findViewById(R.id.overlay_container);
    }

    public final void show() {
        hide();
        bindContent();

        View contentView = getContentView();
        container.addView(contentView);
    }

    public void hide() {
        if (getContentView().getParent() != null) container.removeView(getContentView());
    }

    protected abstract boolean bindContent();

    protected abstract View getContentView();
}
