/*
 * Reads divider color and height for a ListView from XML attributes, removing the ListView's own
 * divider and keeping a Paint of that color along with the height; also reads boolean view tags.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public final class ListViewDividers {
    public final int dividerHeight;
    public final Paint dividerPaint;
    public final ListView listView;

    private ListViewDividers(ListView listView, int color, int height) {
        this.listView = listView;
        this.listView.setDivider(null);
        this.dividerHeight = height;
        this.dividerPaint = new Paint();
        this.dividerPaint.setColor(color);
    }

    public static ListViewDividers create(ListView listView, Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ListViewDividers);
        try {
            // Returns null, leaving the built-in divider removed only when an object is made, if
            // neither attribute is set.
            if (obtainStyledAttributes.hasValue(0) || obtainStyledAttributes.hasValue(1)) {
                // The defaults are opaque black and 2 pixels.
                return new ListViewDividers(listView, obtainStyledAttributes.getColor(0, Color.BLACK), obtainStyledAttributes.getDimensionPixelSize(1, 2));
            }
            return null;
        } finally {
            // recycle runs in finally, so the array is returned on both the object and the null
            // path.
            obtainStyledAttributes.recycle();
        }
    }

    public static boolean readBooleanTag(View view, int key) {
        Object tag = view.getTag(key);
        // A missing tag reads as false; a tag of another type throws ClassCastException.
        return tag != null ? ((Boolean) tag).booleanValue() : false;
    }
}
