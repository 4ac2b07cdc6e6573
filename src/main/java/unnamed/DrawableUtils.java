package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.support.v4.view.ViewCompat;

/**
 * Utility methods to apply tinting to various elements including icons, ripples, etc.
 */
public final class DrawableUtils {
    // Theme attributes read for the default tint.
    private static final int[] THEME_ATTRS = {
            R.attr.appearanceDefaultTint
    };

    /**
     * Applies the default theme tint to the given drawable. This will only tint the drawable if a
     * theme tint is available.
     *
     * @param context to retrieve the themed tint.
     * @param drawable to apply the tint on.
     * @return The tinted drawable, or the same instance if no theme tint is available.
     */
    public static Drawable applyThemeTint(Context context, Drawable drawable) {
        ColorStateList tintList = getThemeTintList(context);
        return tintList != null ? tintDrawable(drawable, tintList) : drawable;
    }

    /**
     * Returns a ColorStateList based on the theme tint.
     */
    private static ColorStateList getThemeTintList(Context context) {
        // Reads index 0 of THEME_ATTRS; the array is recycled even if reading throws.
        TypedArray attributes = context.obtainStyledAttributes(null, THEME_ATTRS);
        try {
            return attributes.getColorStateList(0);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Tints the drawable with the given ColorStateList.
     *
     * @param drawable to apply tint to.
     * @param tintList the ColorStateList to apply.
     * @return the tinted drawable.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList tintList) {
        // drawable is replaced by DrawableCompat.wrap's result, so callers must use the returned instance.
        drawable = DrawableCompat.wrap(drawable);
        // Mutating keeps the tint from reaching other drawables that share the same constant
        // state.
        drawable.mutate();
        DrawableCompat.setTintList(drawable, tintList);
        return drawable;
    }

    /**
     * Tints the drawable with the given color.
     *
     * @param drawable to apply tint to.
     * @param color to apply.
     * @return the tinted drawable.
     */
    public static Drawable tintDrawableColor(Drawable drawable, int color) {
        // Same steps as tintDrawable with a single color; callers must keep the returned drawable.
        drawable = DrawableCompat.wrap(drawable);
        drawable.mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * Applies a tint to all menu icons based on the theme.
     *
     * @param context to retrieve the themed tint.
     */
    public static void tintMenuIcons(Context context, Menu menu) {
        // Items without an icon are skipped.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable drawable = item.getIcon();
            if (drawable != null) item.setIcon(applyThemeIconTint(context, drawable));
        }
    }

    /**
     * Applies a tint to the given drawable based on the theme.
     *
     * @param context to retrieve the themed tint.
     */
    public static Drawable applyIconTint(Context context, Drawable drawable) {
        return applyThemeIconTint(context, drawable);
    }

    /**
     * Loads the homescreen icon and tints it based on the theme.
     *
     * @param context to retrieve the themed tint.
     */
    public static Drawable loadThemedIcon(Context context) {
        Drawable homescreenDrawable =
                ResourceDrawables.getDrawable(context, R.drawable.ic_homescreen);
        return applyThemeIconTint(context, homescreenDrawable);
    }

    /**
     * Applies a tint based on the theme on the icon's drawable.
     *
     * @param context to retrieve the themed tint.
     */
    public static Drawable applyThemeIconTint(Context context, Drawable drawable) {
        // Night mode picks the dark SVG color list, otherwise the light one; the theme tint
        // attribute is not read here.
        ColorStateList tintList = ResourceDrawables.getColorStateList(
                context, AppServices.getSettings().isNightMode() ? R.color.svgColorDark
                        : R.color.svgColorLight);
        return tintDrawable(drawable, tintList);
    }

    /**
     * Applies a tint on the image view's drawable.
     *
     * @param imageView to apply tint on.
     */
    public static void tintImageView(ImageView imageView) {
        imageView.setImageDrawable(
                applyThemeIconTint(imageView.getContext(), imageView.getDrawable()));
    }

    /**
     * Tints the view. With a {@link RippleDrawable} background on L+ only the ripple color is set.
     * Otherwise an {@link AppCompatImageView} gets a background tint, and any other view gets a
     * circular button background.
     */
    public static void setViewTint(View view, ColorStateList tintList) {
        // A RippleDrawable background wins, so an AppCompatImageView with a ripple only gets its
        // ripple recolored. The last branch replaces the background and ignores tintList.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && view.getBackground() instanceof RippleDrawable) {
            RippleDrawable background = (RippleDrawable) view.getBackground();
            background.setColor(tintList);
        } else if (view instanceof AppCompatImageView) {
            ViewCompat.setBackgroundTintList(view, tintList);
        } else {
            view.setBackgroundResource(R.drawable.circular_button_background);
        }
    }

    /**
     * Creates a drawable for use as a thumbnail. Automatically handles anti-aliasing.
     *
     * @param bitmap  The bitmap to be converted
     * @param pixels  Corner radius
     * @return Drawable that consists of the supplied bitmap as a rounded rectangle.
     */
    public static Drawable createRoundedBitmap(Bitmap bitmap, float pixels) {
        return new RoundedBitmapDrawable(bitmap, pixels);
    }

    /**
     * Tints the toolbar's overflow icon with the theme color.
     */
    public static void tintToolbarNavIcon(Toolbar toolbar) {
        Drawable overflowIconDrawable = toolbar.getOverflowIcon();
        if (overflowIconDrawable != null) {
            Drawable tintedIcon =
                    DrawableUtils.applyThemeIconTint(toolbar.getContext(), overflowIconDrawable);
            toolbar.setOverflowIcon(tintedIcon);
        }
    }
}
