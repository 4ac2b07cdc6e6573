/*
 * Static helpers that hand each lookup to the support library: colours through ContextCompat,
 * colour state lists and drawables through AppCompatResources, which also inflates vector
 * drawables on older platforms.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;

/**
 * Loads colours and drawables through the context's theme, vector drawables included.
 */
public final class ResourceDrawables {

    /**
     * Private and empty, so the class is used only through its static methods.
     */
    private ResourceDrawables() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return AppCompatResources.getColorStateList(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
