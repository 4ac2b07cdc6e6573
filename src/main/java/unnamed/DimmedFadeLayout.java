/*
 * Popup layout that, when useDimmer is set, fades itself in over a dim layer on attach and fades
 * out before it is really dismissed. attachTo looks up the dimmer from the root view and starts
 * the fade-in. dismiss starts the fade-out, removes the dim layer and registers this as the
 * animation listener, so only onAnimationEnd calls the parent dismiss. Without the dimmer, attach
 * does nothing and dismiss goes straight to the parent.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.opera.android.Dimmer;

public final class DimmedFadeLayout extends PopupLayout implements View.OnClickListener, Animation.AnimationListener, DimOwner {
    /**
     * Looked up from the root view on every attach that uses the dimmer.
     */
    private Dimmer dimmer;

    /**
     * Set during a fade-out. onAnimationEnd clears it and runs onHidden, then nulls onHidden so it
     * runs once per hide.
     */
    public boolean hiding;
    public Runnable onHidden;
    private boolean useDimmer;

    private AnimationHost tagSource;
    protected LinearLayout container;

    @Override
    public final void attachTo(ViewGroup root) {
        if (useDimmer) {
            dimmer = (Dimmer) root.getRootView().findViewById(R.id.dimmer);
            animateFade(true);
        }
    }

    @Override public final void dismiss() {
        if (useDimmer) {
            animateFade(false);
        } else {
            super.dismiss();
        }
    }

    @Override public final void onAnimationEnd(Animation animation) {
        // The listener is only registered for the fade-out. The parent dismissal is posted, so it
        // runs after this animation callback returns.
        post(new Runnable() {
            @Override public final void run() {
                DimmedFadeLayout.super.dismiss();
                if (hiding) {
                    hiding = false;
                    if (onHidden != null) {
                        onHidden.run();
                        onHidden = null;
                    }
                }
            }
        });
    }

    @Override public final void onAnimationStart(Animation animation) {
    }

    @Override public final void onAnimationRepeat(Animation animation) {
    }

    @Override public final void updateAnchorRect() {
    }

    @Override public final void onDimmerClick() {
        dismiss();
    }

    @Override public final void refresh() {
        container = (LinearLayout) findViewById(R.id.container);
    }

    @Override public final void onClick(View v) {
        if (tagSource != null) {
            v.getTag();
        }
        dismiss();
    }

    private void animateFade(boolean show) {
        // Show fades from 0 to 1 with fill-before. Hide fades from 1 to 0 with fill-after, so the
        // view stays transparent until it is removed.
        float from = show ? 0.f : 1.f;
        float to = 1.f - from;
        AlphaAnimation anim = new AlphaAnimation(from, to);
        anim.setDuration(200);
        anim.setFillBefore(show);
        anim.setFillAfter(!show);
        if (show) {
            dimmer.addDimLayer(this, dimmer.defaultAlpha, 200);
        } else {
            hiding = true;
            dimmer.removeDimLayer(this);
            anim.setAnimationListener(this);
        }
        startAnimation(anim);
    }

    protected DimmedFadeLayout() {
        super(null);
    }
}
