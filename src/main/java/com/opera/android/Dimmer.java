/*
 * Dims content with an overlay view that paints one colour, whose alpha is the highest alpha among
 * a stack of dim layers. Callers push layers with addDimLayer and pop them with removeDimLayer,
 * each keyed by its owner. A change either jumps straight to the new alpha or animates to it over
 * the layer's duration. While any layer remains the overlay is visible and clickable, and a click
 * goes to the owner of the most recently added layer. The entry list, currentAlpha and the
 * animator are shared state that these paths update together.
 */
package com.opera.android;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedList;

import unnamed.DimOwner;
import unnamed.DimmerAnimationListener;
import unnamed.ListRange;

public class Dimmer extends FrameLayout implements View.OnClickListener {

    /**
     * Last alpha animation started; animateAlpha cancels a running one before a new animation
     * replaces it.
     */
    public           Animator                  animator;
    /**
     * Alpha the drawable is at or heading to. It is set when an animation starts, not when it
     * ends, so later comparisons see the target.
     */
    private          int                       currentAlpha;
    private final    ColorDrawable             colorDrawable;
    /**
     * Dim layers in the order added; the last one receives clicks. The same owner may appear more
     * than once.
     */
    private final LinkedList<ListRange> entries = new LinkedList();
    /**
     * Alpha channel of the disabled-action colour resource, kept for callers; the drawable itself
     * is built opaque.
     */
    public final int                    defaultAlpha;

    /**
     * Static entry points that let other classes reach the private visibility and alpha methods.
     */
    public static void refreshVisibility(Dimmer dimmer) {
        dimmer.hideWhenEmpty();
    }

    public static void setDimAlpha(Dimmer dimmer, int alpha) {
        dimmer.setAlpha(alpha);
    }

    public Dimmer(Context context) {
        super(context);
        setOnClickListener(this);
        int color = getContext().getResources().getColor(R.color.action_primary_disabled);
        this.defaultAlpha = Color.alpha(color);
        // The colour's RGB is kept but its alpha is forced to 255, and dimming strength comes from
        // the drawable's alpha instead. For example, a colour 0x80202020 gives defaultAlpha 128
        // and a drawable colour of 0xFF202020.
        this.colorDrawable = new ColorDrawable(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
        setBackgroundDrawable(this.colorDrawable);
    }

    public Dimmer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
        int color = getContext().getResources().getColor(R.color.action_primary_disabled);
        this.defaultAlpha = Color.alpha(color);
        this.colorDrawable = new ColorDrawable(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
        setBackgroundDrawable(this.colorDrawable);
    }

    public Dimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        int color = getContext().getResources().getColor(R.color.action_primary_disabled);
        this.defaultAlpha = Color.alpha(color);
        this.colorDrawable = new ColorDrawable(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
        setBackgroundDrawable(this.colorDrawable);
    }

    public final void addDimLayer(DimOwner callback, int alpha, int animationDuration) {
        // The first layer makes the overlay visible and clickable, so it starts catching touches.
        if (this.entries.isEmpty()) {
            setVisibility(View.VISIBLE);
            setClickable(true);
        }
        this.entries.addLast(new ListRange(callback, alpha, animationDuration));
        // Adding can only keep or raise the maximum: layers at 80 then 120 give 120, and a later
        // layer at 50 leaves it at 120.
        int maxAlpha = computeMaxAlpha();
        if (animationDuration > 0) {
            animateAlpha(maxAlpha, animationDuration);
        } else {
            setAlpha(maxAlpha);
        }
    }

    /**
     * Returns 0 when no layers remain, which makes the overlay fully transparent; each entry's
     * start field is read as its alpha.
     */
    private int computeMaxAlpha() {
        int result = 0;
        for (ListRange entry : this.entries) {
            result = Math.max(result, entry.start);
        }
        return result;
    }

    private void setAlpha(int alpha) {
        this.currentAlpha = alpha;
        this.colorDrawable.setAlpha(alpha);
        invalidate();
    }

    public final void removeDimLayer(DimOwner callback) {
        int duration = 0;
        // Only the first entry for this owner is removed. The loop breaks straight after remove,
        // so the iterator is not used on the changed list. An unknown owner leaves the list alone
        // and the duration at 0.
        for (Object next : this.entries) {
            if (((ListRange) next).callback == callback) {
                this.entries.remove(next);
                // The removed entry's end field sets how long the change to the new maximum takes.
                duration = ((ListRange) next).end;
                break;
            }
        }
        int maxAlpha = computeMaxAlpha();
        // When animating, the immediate hide below is skipped, so the overlay stays visible while
        // its alpha changes.
        if (duration > 0) {
            animateAlpha(maxAlpha, duration);
            return;
        }
        setAlpha(maxAlpha);
        hideWhenEmpty();
    }

    private void hideWhenEmpty() {
        if (this.entries.isEmpty()) {
            setClickable(false);
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Animates the drawable alpha from currentAlpha to fromAlpha over toAlpha milliseconds. If
     * fromAlpha already equals currentAlpha nothing animates, and if no animator exists yet the
     * overlay is hidden when the list is empty.
     */
    private void animateAlpha(int fromAlpha, int toAlpha) {
        if (fromAlpha == this.currentAlpha) {
            if (this.animator == null) {
                hideWhenEmpty();
            }
        } else {
            if (this.animator != null) {
                this.animator.cancel();
            }
            DimmerAnimationListener listener = new DimmerAnimationListener(this, fromAlpha);
            this.animator = ObjectAnimator.ofInt(this.colorDrawable, "alpha", new int[]{this.currentAlpha, fromAlpha});
            this.animator.addListener(listener);
            this.animator.setDuration((long) toAlpha);
            this.animator.start();
            // With currentAlpha set to the target right away, a follow-up call with the same
            // target starts no new animation.
            this.currentAlpha = fromAlpha;
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks with no layers are ignored; otherwise only the newest layer's owner is notified.
        if (!this.entries.isEmpty()) {
            this.entries.getLast().callback.onDimmerClick();
        }
    }
}
