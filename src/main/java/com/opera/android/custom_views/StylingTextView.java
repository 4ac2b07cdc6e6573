/*
 * A text view that tints its four compound drawables per drawable state and adds an extra drawable
 * state in right-to-left layouts. It places logical start and end drawables on the left or right
 * according to layout direction. The constructor reads tint colours, text gravity and drawable
 * resource ids from three styleables; with no attribute set it stops after creating the theme
 * helper. Start and end drawables reach the compound slots only through onDirectionChanged or
 * setDrawables. On each direction change the view swaps drawables when needed, applies the RTL
 * adjuster, refreshes the drawable state and reapplies gravity.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppInfo;
import unnamed.DirectionHost;
import unnamed.DrawableTintHelper;
import unnamed.RtlAware;
import unnamed.ResourceDrawables;
import unnamed.RtlViewAdjuster;
import com.opera.android.R;
import unnamed.TextDirectionHelper;
import unnamed.TextGravityHelper;

public class StylingTextView extends PrivateTextView implements DirectionHost, RtlAware {
	/**
	 * Merged into the drawable state only in right-to-left layouts.
	 */
	private static final int[] extraDrawableStates = { 2130772397 };
	private Drawable startDrawable;
	private Drawable endDrawable;
	/**
	 * The direction last used to place start and end drawables. onDirectionChanged compares
	 * against it to skip swaps when nothing changed.
	 */
	private int lastLayoutDirection = View.LAYOUT_DIRECTION_LTR;
	/**
	 * draw passes each compound drawable's index, 0 to 3 for left, top, right and bottom, as the
	 * tint slot.
	 */
	private final DrawableTintHelper tintHelper = DrawableTintHelper.create(this, 4);
	private TextDirectionHelper themeHelper;
    /**
     * The gravity read from the DirectionalText attribute is stored here. It is refreshed on text
     * changes and reapplied on direction changes.
     */
    public final TextGravityHelper directionHelper = TextGravityHelper.attach(this);
    private RtlViewAdjuster mirrorHelper;

	public StylingTextView(Context context) {
        this(context, null);
	}

	public StylingTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
	}

	public StylingTextView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
        themeHelper = new TextDirectionHelper(context, this, attributeSet);

		// Without attributes, startDrawable, endDrawable and mirrorHelper stay null, so direction
		// changes only refresh state and gravity.
		if (attributeSet == null) {
			return;
		}
		TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.StylingTextView, defStyle, 0);
		tintHelper.loadColors(a);
		a.recycle();

		a = context.obtainStyledAttributes(attributeSet, R.styleable.DirectionalText, defStyle, 0);
		// Falls back to the helper's current gravity when the attribute is absent.
		directionHelper.gravity = a.getInteger(0, directionHelper.gravity);
		a.recycle();

		a = context.obtainStyledAttributes(attributeSet, R.styleable.LayoutDirection, defStyle, 0);
		// Missing attributes give 0, which loadDrawable turns into null.
		int drawableStartResId = a.getResourceId(7, 0);
		int drawableEndResId = a.getResourceId(8, 0);
		int drawableLeftRtlResId = a.getResourceId(9, 0);
		int drawableRightRtlResId = a.getResourceId(10, 0);
		a.recycle();

		// These are only stored and sized here; they are placed into compound slots later.
		startDrawable = loadDrawable(context, drawableStartResId);
		endDrawable = loadDrawable(context, drawableEndResId);

		Drawable drawableLeftRtlResource = loadDrawable(context, drawableLeftRtlResId);
		Drawable drawableRightRtlResource = loadDrawable(context, drawableRightRtlResId);

		// Only indices 1 and 3 of the left, top, right, bottom array are replaced. The other two
		// slots keep their current drawables.
		if (drawableLeftRtlResource != null || drawableRightRtlResource != null) {
			Drawable[] compoundDrawables = getCompoundDrawables();
			if (drawableLeftRtlResource != null) {
				compoundDrawables[1] = drawableLeftRtlResource;
			}
			if (drawableRightRtlResource != null) {
				compoundDrawables[3] = drawableRightRtlResource;
			}
			setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
		}

        mirrorHelper = RtlViewAdjuster.fromAttributes(context, attributeSet);
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		boolean rtl = AppInfo.isRtl(this);
		int drawableCount = rtl ? extraDrawableStates.length : 0;
		// Reserves room in the state array before the RTL state is merged into it.
		int[] drawableState = super.onCreateDrawableState(extraSpace + drawableCount);
		if (rtl) {
			drawableState = mergeDrawableStates(drawableState, extraDrawableStates);
		}
		return drawableState;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// tintHelper can still be null when the superclass constructor triggers this, before field
		// initializers run.
		if (tintHelper != null) {
			tintHelper.refreshState();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		tintHelper.reset();
	}

	@Override
	public void draw(Canvas canvas) {
		DrawableTintHelper tintHelper = this.tintHelper;
		Drawable[] drawables = getCompoundDrawables();
		// The state is read once and shared by all four drawables.
		final int[] drawableState = tintHelper.view.getDrawableState();

		for (int index = 0; index < drawables.length; ++index) {
			final Drawable drawable = drawables[index];
			if (drawable != null) {
				tintHelper.applyDrawable(drawableState, index, drawable);
			}
		}
		super.draw(canvas);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // onTextChanged can run from the superclass constructor before directionHelper is
        // assigned, hence the null check.
        if (directionHelper != null) {
		    directionHelper.refresh();
        }
	}

	@Override
	protected void onAttachedToWindow() {
	    super.onAttachedToWindow();
        themeHelper.refresh();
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
		final int layoutDirection = AppInfo.getLayoutDirection(this);
		// Swapping is skipped when there are no directional drawables. It is also skipped when the
		// direction has not changed, unless forced.
		if ((startDrawable != null || endDrawable != null)
				&& (forced || lastLayoutDirection != layoutDirection)) {
			updateDirectionalDrawables();
		}
        if (mirrorHelper != null) {
            mirrorHelper.applyTo(this);
        }
        refreshDrawableState();
		// Gravity is applied last, after drawables and drawable state reflect the new direction.
		directionHelper.applyGravity();
	}

	@Override
	public final boolean isRtl() {
		return AppInfo.isRtl(this);
	}

	private void updateDirectionalDrawables() {
		final int layoutDirection = AppInfo.getLayoutDirection(this);
		Drawable[] drawables = getCompoundDrawables();
		// In right-to-left layouts the end drawable goes on the left and the start drawable on the
		// right; top and bottom are kept.
		setCompoundDrawables(
				layoutDirection == View.LAYOUT_DIRECTION_RTL ? endDrawable : startDrawable,
				drawables[1],
				layoutDirection == View.LAYOUT_DIRECTION_RTL ? startDrawable : endDrawable,
				drawables[3]);
		lastLayoutDirection = layoutDirection;
	}

	private static Drawable loadDrawable(Context context, int resourceId) {
		// A resource id of 0 yields null, which fitDrawableBounds ignores.
		Drawable drawable = resourceId == 0 ? null : ResourceDrawables.getDrawable(context, resourceId);
		fitDrawableBounds(drawable);
		return drawable;
	}

	private static void fitDrawableBounds(Drawable drawable) {
		if (drawable != null) {
			// setCompoundDrawables draws using the drawable's existing bounds, so intrinsic bounds
			// are set first.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		}
	}

	/**
	 * Pass fit false only when the caller has already set bounds. The change is placed at once and
	 * also records the current direction.
	 */
	public final void setDrawables(Drawable start, Drawable end, boolean fit) {
		startDrawable = start;
		endDrawable = end;
		if (fit) {
			fitDrawableBounds(startDrawable);
			fitDrawableBounds(endDrawable);
		}
		updateDirectionalDrawables();
	}
}
