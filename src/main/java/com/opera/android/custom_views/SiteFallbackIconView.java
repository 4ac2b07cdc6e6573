/*
 * Draws a site placeholder. An override avatar is drawn if one is set; otherwise, once iconData is
 * given, it draws either a padded rectangle in the icon's background color or a lazily built
 * LetterAvatar, which can be pre-rendered into a bitmap. As a DirectionHost, it refreshes its
 * direction helper on attach and re-applies its RTL adjuster when the direction changes.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppInfo;
import unnamed.BitmapUtils;
import unnamed.DirectionHost;
import unnamed.DomainParts;
import unnamed.LetterAvatar;
import unnamed.RtlViewAdjuster;
import unnamed.TextDirectionHelper;
import unnamed.UrlColors;

/**
 * Fallback icon for a site, drawn either as a plain colored rectangle or as a generated avatar.
 */
public class SiteFallbackIconView extends View implements DirectionHost {
    /**
     * Shared by every instance; its color is set right before each rectangle is drawn.
     */
    private static final Paint fallbackPaint = new Paint();
    static {
        fallbackPaint.setAntiAlias(true);
    }

    private TextDirectionHelper stylingHelper;
    private RtlViewAdjuster iconLoader;

    public boolean useBitmapCache;
    public LetterAvatar overrideDrawable;
    public LetterAvatar bitmapDrawable;
    /**
     * When true, the letter avatar is drawn; when false, a flat rectangle in the background color
     * is drawn.
     */
    public boolean useSolidColor = true;

    public DomainParts colorSource;
    public UrlColors iconData;

    public float radius = 0.0f;

    public SiteFallbackIconView(Context context) {
        super(context);
        initHelpers(context, null);
    }

    public SiteFallbackIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context, attrs);
    }

    public SiteFallbackIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelpers(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);

        // When the height is left open and a width is known, the view becomes square, for example
        // 48 by 48 for a 48 px width.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && w > 0){
            setMeasuredDimension(w, w);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The override takes precedence over everything else, even when iconData is null.
        if (overrideDrawable != null) {
            overrideDrawable.draw(canvas);
            return;
        }

        if (iconData == null)
            return;

        if (!useSolidColor) {
            fallbackPaint.setColor(iconData.backgroundColor);

            final int left = getPaddingLeft();
            final int top = getPaddingTop();
            final int right = getWidth() - getPaddingRight();
            final int bottom = getHeight() - getPaddingBottom();

            canvas.drawRect(left, top, right, bottom, fallbackPaint);
        } else {
            if (bitmapDrawable == null) {
                // Built once, using the size at the time of the first draw, and then kept; later
                // size or color changes are not picked up until bitmapDrawable is cleared.
                bitmapDrawable = new LetterAvatar(getContext(), getWidth(), getHeight(), radius, iconData.backgroundColor, colorSource);

                if (useBitmapCache) {
                    // Render the avatar once into a cached bitmap
                    LetterAvatar avatar = bitmapDrawable;
                    if (avatar.bitmap == null) {
                        // The bitmap is filled only once; if creation returns null, the avatar is
                        // left without a bitmap.
                        avatar.bitmap = BitmapUtils.createBitmapSafely(avatar.width, avatar.height, Bitmap.Config.ARGB_8888);
                        if (avatar.bitmap != null) {
                            avatar.drawContent(new Canvas(avatar.bitmap));
                        }
                    }
                }
            }
            bitmapDrawable.draw(canvas);
        }
    }

    private void initHelpers(Context context, AttributeSet attrs){
        stylingHelper = new TextDirectionHelper(context, this, attrs);
        iconLoader = RtlViewAdjuster.fromAttributes(context, attrs);
    }

    @Override
    public final TextDirectionHelper getDirectionHelper() {
        return stylingHelper;
    }

    @Override
    public final DirectionHost getParentDirection() {
        return AppInfo.findDirectionHost(this);
    }

    @Override
    public final void onDirectionChanged(boolean rtl) {
        // Skipped when no adjuster was produced from the attributes.
        if (iconLoader != null) {
            iconLoader.applyTo(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        stylingHelper.refresh();
    }
}
