/*
 * Reads the fade colours and depth from a view's layout attributes once, then paints a gradient
 * band at each edge of the view's padded content area when asked. Each band runs from the edge
 * colour to the same colour made fully transparent. create must run first; draw reuses one Paint,
 * swapping its shader per edge.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.opera.android.R;

/**
 * Fades a scrolling view's content out at its top and bottom edges into the colours that its
 * layout gives (fadeEdgeColors for both edges, or fadeEdgeColorTop and fadeEdgeColorBottom), over
 * android:fadingEdgeLength.
 */
public final class EdgeFader {
    private static final int[] ATTRS = { R.attr.fadeEdgeColors, R.attr.fadeEdgeColorTop, R.attr.fadeEdgeColorBottom };

    public final int fadingEdgeLength;
    private final int topColor;
    private final int bottomColor;
    private final Paint paint = new Paint();

    private EdgeFader(int fadingEdgeLength, int topColor, int bottomColor) {
        this.fadingEdgeLength = fadingEdgeLength;
        this.topColor = topColor;
        this.bottomColor = bottomColor;
    }

    public static EdgeFader create(View view, Context context, AttributeSet attrs) {
        TypedArray colors = context.obtainStyledAttributes(attrs, ATTRS);
        // A colour left unset reads as 0, and the per-edge colours fall back to the shared one; a
        // colour of exactly 0 then means that edge is never drawn.
        int both = colors.getColor(0, 0);
        int top = colors.getColor(1, both);
        int bottom = colors.getColor(2, both);
        colors.recycle();
        TypedArray lengths = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.fadingEdgeLength });
        // Without android:fadingEdgeLength the platform's scaled default length is used.
        int length = lengths.getDimensionPixelSize(0, ViewConfiguration.get(context).getScaledFadingEdgeLength());
        lengths.recycle();
        return new EdgeFader(length, top, bottom);
    }

    /** Whether either edge has a colour to fade into. */
    public boolean hasFade() {
        return topColor != 0 || bottomColor != 0;
    }

    /** Draws each edge's fade, as deep as fadingEdgeLength times its strength (0 to 1). */
    public void draw(Canvas canvas, View view, float topStrength, float bottomStrength) {
        // The scroll offsets keep the bands at the visible top and bottom inside the padding
        // rather than at the start of the scrolled content.
        int left = view.getScrollX() + view.getPaddingLeft();
        int right = view.getScrollX() + view.getWidth() - view.getPaddingRight();
        int top = view.getScrollY() + view.getPaddingTop();
        int bottom = view.getScrollY() + view.getHeight() - view.getPaddingBottom();
        // Strengths are clamped to 0..1. With a length of 30px, 0.5 gives 15px, 1.5 gives 30px and
        // a negative value gives 0, so no band is drawn.
        float topDepth = fadingEdgeLength * Math.max(0f, Math.min(1f, topStrength));
        float bottomDepth = fadingEdgeLength * Math.max(0f, Math.min(1f, bottomStrength));
        if (topColor != 0 && topDepth > 0) {
            // Masking off the alpha byte makes the gradient end in the same colour fully
            // transparent, so the band fades without shifting hue.
            paint.setShader(new LinearGradient(0, top, 0, top + topDepth, topColor, topColor & 0x00ffffff, Shader.TileMode.CLAMP));
            canvas.drawRect(left, top, right, top + topDepth, paint);
        }
        if (bottomColor != 0 && bottomDepth > 0) {
            // The bottom gradient runs upward, opaque at the bottom edge.
            paint.setShader(new LinearGradient(0, bottom, 0, bottom - bottomDepth, bottomColor, bottomColor & 0x00ffffff, Shader.TileMode.CLAMP));
            canvas.drawRect(left, bottom - bottomDepth, right, bottom, paint);
        }
    }
}
