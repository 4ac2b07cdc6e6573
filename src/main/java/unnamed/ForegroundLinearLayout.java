package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A LinearLayoutCompat that draws a foreground drawable over its children, placed by foreground
 * gravity.
 */
public class ForegroundLinearLayout extends LinearLayoutCompat {
    private Drawable foreground;
    private final Rect selfBounds;
    private final Rect drawBounds;
    private int foregroundGravity;
    protected boolean insidePadding;
    boolean needsLayout;

    public ForegroundLinearLayout(Context context) {
        this(context, null);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        selfBounds = new Rect();
        drawBounds = new Rect();
        // By default the foreground stretches to the whole view.
        foregroundGravity = Gravity.FILL;
        needsLayout = false;
        insidePadding = true;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ForegroundLinearLayout, defStyle, 0);
        foregroundGravity = a.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity,
                foregroundGravity);
        Drawable d = a.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        // The drawable goes through setForeground so its callback and drawable state are set up.
        if (d != null) {
            setForeground(d);
        }

        // When true, the foreground covers the whole view, padding included. When false, it stays
        // inside the padding.
        insidePadding = a.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        // The TypedArray must be recycled once every attribute has been read.
        a.recycle();
    }

    /**
     * Describes how the foreground is positioned.
     *
     * @return foreground gravity.
     * @see #setForegroundGravity(int)
     */
    @Override
    public int getForegroundGravity() {
        return foregroundGravity;
    }

    /**
     * Describes how the foreground is positioned. Missing horizontal or vertical
     * gravity falls back to START and TOP.
     *
     * @param foregroundGravity See {@link android.view.Gravity}
     * @see #getForegroundGravity()
     */
    @Override
    public void setForegroundGravity(int foregroundGravity) {
        if (this.foregroundGravity != foregroundGravity) {
            // A missing horizontal part becomes START and a missing vertical part TOP. For example,
            // BOTTOM alone becomes BOTTOM | START.
            if ((foregroundGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.START;
            }

            if ((foregroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.TOP;
            }

            this.foregroundGravity = foregroundGravity;
            if (this.foregroundGravity == Gravity.FILL && this.foreground != null) {
                Rect padding = new Rect();
                foreground.getPadding(padding);
            }

            requestLayout();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Lets the foreground's invalidate and scheduling callbacks reach this view.
        return super.verifyDrawable(who) || who == this.foreground;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        // Skips any state-change animation on the foreground, as is done for the view's own
        // drawables.
        if (foreground != null) {
            foreground.jumpToCurrentState();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Keeps a stateful foreground in step with pressed, focused and other states.
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    /**
     * Supply a Drawable that is to be rendered on top of all of the child
     * views in this layout.
     *
     * @param d The Drawable to be drawn on top of the children.
     */
    @Override
    public void setForeground(Drawable d) {
        if (this.foreground != d) {
            // The old drawable is detached and unscheduled so it can no longer invalidate or
            // animate this view.
            if (this.foreground != null) {
                this.foreground.setCallback(null);
                this.unscheduleDrawable(this.foreground);
            }

            this.foreground = d;
            if (d != null) {
                // ViewGroups skip draw() by default. Without this call the foreground would never
                // be drawn.
                this.setWillNotDraw(false);
                d.setCallback(this);
                if (d.isStateful()) {
                    d.setState(getDrawableState());
                }

                if (foregroundGravity == 119) {
                    Rect padding = new Rect();
                    d.getPadding(padding);
                }
            } else {
                this.setWillNotDraw(true);
            }

            this.requestLayout();
            this.invalidate();
        }

    }

    /**
     * Returns the drawable used as the foreground of this layout. The
     * foreground drawable, if non-null, is always drawn on top of the children.
     *
     * @return A Drawable or null if no foreground was set.
     */
    @Override
    public Drawable getForeground() {
        return this.foreground;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The flag accumulates, so a later layout with changed false does not clear a recompute
        // still pending. Only draw clears it.
        this.needsLayout |= changed;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change forces the foreground bounds to be recomputed on the next draw.
        needsLayout = true;
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn after super.draw so the foreground sits above the children.
        super.draw(canvas);
        final Drawable currentForeground = this.foreground;
        if (currentForeground != null) {
            final Drawable foreground = currentForeground;
            // Bounds are recomputed only when flagged. Otherwise the foreground keeps its previous
            // bounds.
            if (needsLayout) {
                needsLayout = false;
                final Rect bounds = selfBounds;
                final int width = getRight() - getLeft();
                final int height = getBottom() - getTop();
                // Bounds are in local coordinates, measured from this view's own frame.
                if (insidePadding) {
                    bounds.set(0, 0, width, height);
                } else {
                    bounds.set(getPaddingLeft(),
                            getPaddingTop(),
                            width - getPaddingRight(),
                            height - getPaddingBottom());
                }

                // Places the intrinsic size inside bounds. For example, CENTER with a 20x20
                // drawable in a 200x100 view gives (90, 40, 110, 60), while FILL gives (0, 0, 200,
                // 100).
                Gravity.apply(foregroundGravity,
                        foreground.getIntrinsicWidth(),
                        foreground.getIntrinsicHeight(),
                        bounds, drawBounds);
                foreground.setBounds(drawBounds);
            }

            foreground.draw(canvas);
        }
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        // Forwards the touch hotspot so a hotspot-aware foreground follows the touch point.
        super.drawableHotspotChanged(x, y);
        if (foreground != null) {
            foreground.setHotspot(x, y);
        }
    }
}
