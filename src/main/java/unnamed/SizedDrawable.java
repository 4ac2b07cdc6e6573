package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Shows a drawable at a fixed square size.
 */
public class SizedDrawable extends LayerDrawable {
    public SizedDrawable(Drawable drawable, int size) {
        super(new Drawable[]{drawable});
        setLayerSize(0, size, size);
    }
}
