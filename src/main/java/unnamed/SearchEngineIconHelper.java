/*
 * Holds resources, their package name and an executor. SearchEngine.getIcon uses the resources and
 * package name to look up drawables by name and falls back to getDefaultIcon, a tinted drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.concurrent.Executor;

/**
 * Helper class for retrieving application resource based icons, or caching remote icons.
 */
public final class SearchEngineIconHelper {
    final String packageName;
    final Resources resources;
    final Executor executor;

    SearchEngineIconHelper(Resources resources, Executor executor) {
        this.packageName = resources.getResourcePackageName(2131492886);
        this.resources = resources;
        this.executor = executor;
    }

    static Drawable getDefaultIcon(Context context) {
        return DrawableUtils.tintDrawableColor(
                ResourceDrawables.getDrawable(context, 2130837890),
                ResourceDrawables.getColor(context, 2131558940));
    }

    static boolean isFilePath(String path) {
        // Paths starting with '/' are treated as files and anything else as a drawable name; an
        // empty path throws.
        return path.charAt(0) == '/';
    }
}
