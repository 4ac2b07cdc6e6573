/*
 * Draws one text string, taken from iconState, centered in the view in iconState's color, with a
 * text size of 60% of the view height. When the parent leaves height unconstrained, the view
 * measures itself square. As a DirectionHost, each constructor creates a direction helper and an
 * optional RTL adjuster from the attributes. The helper is refreshed on every attach, and the
 * adjuster is applied whenever the direction changes. One static Paint is shared by all instances,
 * so each draw sets color and size afresh.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import unnamed.IconState;
import unnamed.ViewFinder;
import unnamed.AppInfo;
import unnamed.DirectionHost;
import unnamed.RtlViewAdjuster;
import unnamed.TextDirectionHelper;

public class SyncedIconView extends View implements DirectionHost {

    /**
     * Shared by every instance; onDraw resets color and text size each time, because another
     * instance may have changed them.
     */
    private static final Paint paint = new Paint();

	static {
        paint.setAntiAlias(true);
    }

	/**
	 * Read on every draw; text must not be null, since its length is taken in onDraw.
	 */
	public final IconState iconState = new IconState();

	public SyncedIconView(Context context) {
		super(context);
        this.initResolvers(context, null);
	}

	public SyncedIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.initResolvers(context, attrs);
	}

	public SyncedIconView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        this.initResolvers(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
		// With no height constraint and a positive width the height copies the width, e.g. width
		// 48 gives 48x48; otherwise default measuring applies.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && desiredWidth > 0)
			setMeasuredDimension(desiredWidth, desiredWidth);
		else
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
        paint.setColor(iconState.color);
        Rect visibleRect = new Rect();
        // The center comes from the bounds filled by ViewFinder.getContentBounds, not directly
        // from the view's width and height.
        ViewFinder.getContentBounds(this, visibleRect);
        float centerX = visibleRect.exactCenterX();
        float centerY = visibleRect.exactCenterY();
        // e.g. a height of 100 px gives a text size of 60 px.
        float textHeight = getHeight() * 0.6f;
        paint.setTextSize(textHeight);
        String textToDraw = iconState.text;
        Rect textBounds = new Rect();
        // Text bounds are relative to the baseline, so top is negative; with centerY 50, top -40
        // and height 44 the baseline lands at 50 - (-40 + 22) = 68.
        paint.getTextBounds(textToDraw, 0, textToDraw.length(), textBounds);
        // Center the text's bounding box on the view's center.
        canvas.drawText(textToDraw,
                centerX - (textBounds.left + textBounds.width()  / 2f),
                centerY - (textBounds.top  + textBounds.height() / 2f),
                paint);
	}

    private TextDirectionHelper layoutDirectionResolver;
    private RtlViewAdjuster layoutDirectionListener;

    /**
     * All three constructors call this; the code-only constructor passes null attributes.
     */
    private void initResolvers(Context context, AttributeSet attrs) {
        this.layoutDirectionResolver = new TextDirectionHelper(context, this, attrs);
        this.layoutDirectionListener = RtlViewAdjuster.fromAttributes(context, attrs);
    }

    @Override
    public TextDirectionHelper getDirectionHelper() {
        return this.layoutDirectionResolver;
    }

    @Override
    public DirectionHost getParentDirection() {
        // Parent direction lookup is delegated to AppInfo.findDirectionHost.
        return AppInfo.findDirectionHost(this);
    }

    @Override
    public void onDirectionChanged(boolean isRtl) {
        // Nothing is adjusted when no adjuster was created from the attributes.
        if (this.layoutDirectionListener != null)
            this.layoutDirectionListener.applyTo(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after the superclass attach, so direction state is refreshed each time the view
        // joins a window.
        this.layoutDirectionResolver.refresh();
    }
}
