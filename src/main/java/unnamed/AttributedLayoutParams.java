/*
 * Relative layout params that also read six values from the
 * LayoutDirectionRelativeLayout_LayoutParams styleable when inflated from XML: four resource ids
 * and two flags.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class AttributedLayoutParams extends RelativeLayout.LayoutParams {
    public int firstAttrId;
    public boolean firstFlag;
    public int fourthAttrId;
    public int secondAttrId;
    public boolean secondFlag;
    public int thirdAttrId;

    public AttributedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.LayoutDirectionRelativeLayout_LayoutParams);
        // Values are read by index 0 to 5 in styleable order; a missing id reads as 0 and a
        // missing flag as false. recycle returns the array to the shared pool, so it must come
        // after the last read.
        this.firstAttrId = attributes.getResourceId(0, 0);
        this.secondAttrId = attributes.getResourceId(1, 0);
        this.firstFlag = attributes.getBoolean(2, false);
        this.secondFlag = attributes.getBoolean(3, false);
        this.thirdAttrId = attributes.getResourceId(4, 0);
        this.fourthAttrId = attributes.getResourceId(5, 0);
        attributes.recycle();
    }
}
