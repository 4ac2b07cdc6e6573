/*
 * An ImageView that tints its image per drawable state and adds extra drawable states: one set
 * while the layout is right-to-left and the pressed set while PressedStateHelper reports pressed.
 * The constructor reads tint colours, a fallback image resource, a mirror flag and an optional
 * source image. draw applies the tint before super.draw; drawableStateChanged and
 * onConfigurationChanged refresh or reset the tint helper. Direction callbacks from DirectionHost
 * adjust the RTL layout, may flip the view horizontally, and rebuild the drawable state. Attach
 * and visibility changes reload the fallback image when the view has lost its drawable.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import unnamed.AppInfo;
import unnamed.DirectionHost;
import unnamed.DrawableTintHelper;
import unnamed.Pressable;
import unnamed.PressedStateHelper;
import unnamed.RtlViewAdjuster;
import com.opera.android.R;
import unnamed.TextDirectionHelper;
import unnamed.TintInfo;

public class StylingImageView extends ImageView implements DirectionHost, Pressable {
	/**
	 * Merged into the drawable state only while the view is laid out right-to-left.
	 */
	private static final int[] extraDrawableStates = { 2130772397 };
	private final DrawableTintHelper tintHelper = DrawableTintHelper.create(this, 1);
	private final PressedStateHelper pressedStateHelper = new PressedStateHelper(this);
	private TextDirectionHelper themeHelper;
    private RtlViewAdjuster mirrorHelper;
	private boolean mirrored;
	/**
	 * A fallback image resource (0 when absent) that restoreImageResource reloads whenever the
	 * view has no drawable.
	 */
	private int drawableResId;
	/**
	 * Set in onAttachedToWindow and cleared in onDetachedFromWindow; it gates
	 * restoreImageResource.
	 */
	private boolean attached;

	public StylingImageView(Context context) {
        this(context, null);
	}

	public StylingImageView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public StylingImageView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);

        themeHelper = new TextDirectionHelper(context, this, attributeSet);
        mirrorHelper = RtlViewAdjuster.fromAttributes(context, attributeSet);

		// Every value is read before recycle, because the TypedArray cannot be used afterwards.
		// The source image is applied only after the pressed-state attributes are read.
		TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.StylingImageView, defStyle, 0);
		tintHelper.loadColors(a);
        drawableResId = a.getResourceId(1, 0);
		mirrored = a.getBoolean(3, false);
		int srcResId = a.getResourceId(2, 0);
		a.recycle();

	    pressedStateHelper.readAttributes(context, attributeSet);

        if (srcResId != 0) {
        	setImageResource(srcResId);
        }
	}

	@Override
	public final void setPressedState(boolean active, boolean animate) {
		pressedStateHelper.setPressed(active, animate);
	}

	@Override
	public final boolean isPressedState() {
		return pressedStateHelper.pressed;
	}

	/**
	 * Same as a pressed state, but never animated.
	 */
	public final void setSelectedState(boolean active) {
		pressedStateHelper.setPressed(active, false);
	}

	/**
	 * Invalidates only when hasStateChanged reports that the tint for the current drawable state
	 * changed.
	 */
	public final void setIconTint(ColorStateList color) {
		DrawableTintHelper tintHelper = this.tintHelper;
		TintInfo tintInfo = tintHelper.state;
		int[] drawableState = tintHelper.view.getDrawableState();
		// The new list is stored on the helper's shared TintInfo and then checked against the
		// current drawable state, so a list that gives the same colour skips the redraw.
		tintInfo.tintList = color;
		if (tintInfo.hasStateChanged(drawableState)) {
			tintHelper.view.invalidate();
		}
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		boolean rtl = AppInfo.isRtl(this);
		// The super call must reserve room for every state merged below. When RTL and pressed,
		// this is the length of extraDrawableStates plus the length of PRESSED_STATE_SET.
		int drawableCount = rtl ? extraDrawableStates.length : 0;
		// The null check covers calls from the superclass constructor, which run before this
		// class's field initializers.
		if (pressedStateHelper != null && pressedStateHelper.pressed) {
			drawableCount += PressedStateHelper.PRESSED_STATE_SET.length;
		}
		int[] drawableState = super.onCreateDrawableState(extraSpace + drawableCount);
		if (rtl) {
			drawableState = mergeDrawableStates(drawableState, extraDrawableStates);
		}
		if (pressedStateHelper != null && pressedStateHelper.pressed) {
			drawableState = mergeDrawableStates(drawableState, PressedStateHelper.PRESSED_STATE_SET);
		}
		return drawableState;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Lets the tint helper pick up the colour for the new state before the next draw.
		tintHelper.refreshState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Discards tint state so colours are resolved again under the new configuration.
		tintHelper.reset();
	}

	@Override
	public void draw(Canvas canvas) {
		final Drawable drawable = getDrawable();
		if (drawable != null) {
			// Slot 0 is the image drawable. The tint is applied each frame, just before the image
			// is drawn.
			tintHelper.applyDrawable(tintHelper.view.getDrawableState(), 0, drawable);
		}
		super.draw(canvas);
	}

	/**
	 * Loads the fallback image when the view is attached and not gone but has no drawable
	 */
	private void restoreImageResource() {
		if (drawableResId != 0 && getDrawable() == null
				&& attached && getVisibility() != View.GONE) {
			setImageResource(drawableResId);
		}
	}

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        themeHelper.refresh();
        attached = true;
	    // attached must be set before this call, or restoreImageResource would skip loading.
	    restoreImageResource();
        pressedStateHelper.syncWithParent();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
	    attached = false;
    }

    @Override
	public void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// A view that becomes visible again after being GONE gets its fallback image reloaded if
		// the drawable was cleared.
		restoreImageResource();
	}

	@Override
    public final TextDirectionHelper getDirectionHelper() {
        return themeHelper;
    }

    @Override
    public final DirectionHost getParentDirection() {
        return AppInfo.findDirectionHost(this);
    }

    @Override
    public final void onDirectionChanged(boolean forced) {
        if (mirrorHelper != null) {
            mirrorHelper.applyTo(this);
        }
	    // Negating scaleX toggles the flip, so each qualifying call mirrors the view again; 1
	    // becomes -1, then 1. Unforced calls always flip; forced calls flip only in right-to-left
	    // layouts.
	    if (mirrored && (!forced || AppInfo.isRtl(this))) {
		    setScaleX(-getScaleX());
	    }
        // Rebuilds the drawable state so the RTL extra state matches the new direction.
        refreshDrawableState();
    }
}
