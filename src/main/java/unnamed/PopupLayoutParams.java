/*
 * Layout params for a PopupLayout's content, read from the Popup_LayoutParams styleable. They hold
 * a horizontal inset, optional pointer layouts for the above and below sides, and four margins
 * where MAX_VALUE means unset. honorPadding decides whether an unset margin falls back to the
 * content's padding.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class PopupLayoutParams extends ViewGroup.LayoutParams {
    public final int aboveViewId;
    public final int belowViewId;
    /**
     * MAX_VALUE marks the margin as unset; PopupLayout.resolveMargin turns it into the padding or
     * 0.
     */
    public int bottomMargin = Integer.MAX_VALUE;
    public final boolean honorPadding;
    public final int horizontalOffset;
    public int leftMargin = Integer.MAX_VALUE;
    public int rightMargin = Integer.MAX_VALUE;
    public int topMargin = Integer.MAX_VALUE;

    public PopupLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        // Attribute indices follow the order of R.styleable.Popup_LayoutParams.
        TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.Popup_LayoutParams);
        // Resource and dimension defaults of 0 mean no inset and no pointer layout.
        this.horizontalOffset = a.getDimensionPixelSize(0, 0);
        this.aboveViewId = a.getResourceId(1, 0);
        this.belowViewId = a.getResourceId(2, 0);
        this.leftMargin = a.getDimensionPixelSize(3, Integer.MAX_VALUE);
        this.topMargin = a.getDimensionPixelSize(4, Integer.MAX_VALUE);
        this.rightMargin = a.getDimensionPixelSize(5, Integer.MAX_VALUE);
        this.bottomMargin = a.getDimensionPixelSize(6, Integer.MAX_VALUE);
        // Defaults to false, so unset margins become 0 unless this is set.
        this.honorPadding = a.getBoolean(7, false);
        a.recycle();
    }
}
