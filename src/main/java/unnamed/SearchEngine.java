package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.opera.android.browser.obml.Platform;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Represents a search engine.
 */
public final class SearchEngine  {
    /**
     * Internal unique id used for database addressing of this item.
     */
    public long id = -1;

    /**
     * The visual name of the engine.
     */
    public final String name;

    /**
     * The full search URL. The marker "%s" will be substituted with the search
     * string itself.
     */
    public final String url;

    /**
     * The icon of the search engine. Either an absolute file path or the name
     * of a drawable resource.
     */
    final String iconPath;

    /**
     * The URL for the search suggestion backend.
     */
    public final String suggestUrl;

    /**
     * The type of the search engine.
     */
    public final SearchEngineType type;

    /**
     * The icon attached to this engine.
     */
    public SuggestionFetcher attachedIcon;

    /**
     * The icon resolver to be used for obtaining the icon (if any).
     */
    SearchEngineIconHelper iconResolver;

    /**
     * id stays -1 until the engine is persisted and given an id through withId.
     */
    SearchEngine(String name, String url, String iconPath, String suggestUrl, SearchEngineType type) {
        this.name = name;
        this.url = url;
        this.iconPath = iconPath;
        this.suggestUrl = suggestUrl;
        this.type = type;
    }

    /**
     * Load the icon. Automatically resolves which icon it is. If there is any problem obtaining the
     * icon, the default icon is returned instead.
     */
    public Drawable getIcon(Context context) {
        Drawable icon;
        // Without a path or a resolver there is nothing to load, so the default icon is used.
        if (iconPath != null && iconResolver != null) {
            SearchEngineIconHelper resolver = iconResolver;
            String path = iconPath;
            // iconPath must be non-empty here, because isFilePath reads its first character.
            if (SearchEngineIconHelper.isFilePath(path)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at the file's own pixel size, with no density scaling.
                options.inScaled = false;
                String file = Platform.resolvePath(path);
                StringKey key = new StringKey(file);
                MemoryCacheManager cache = MemoryCacheManager.getInstance();
                // A stale entry is dropped and the bitmap is decoded again from disk.
                CacheEntry entry = cache.cache.get(key);
                if (entry != null && entry.isStale()) {
                    cache.cache.remove(key);
                    entry = null;
                }
                // Assumes any entry stored under a StringKey is a CachedBitmap.
                CachedBitmap cached = (CachedBitmap) entry;
                Bitmap bitmap;
                if (cached != null) {
                    bitmap = cached.bitmap;
                } else {
                    bitmap = BitmapFactory.decodeFile(file, options);
                    if (bitmap != null) {
                        CachedBitmap newEntry = new CachedBitmap(bitmap, file);
                        cache.cache.put(key, newEntry);
                        // While the cache is paused, trimming is skipped, so the cache can grow
                        // past maxSize.
                        if (cache.memoryLevel == 0) {
                            cache.cache.trimToSize(cache.maxSize);
                        }
                    }
                }
                if (bitmap != null) {
                    icon = new BitmapDrawable(resolver.resources, bitmap);
                } else {
                    icon = null;
                }
            } else {
                // getIdentifier returns 0 when the package has no drawable by that name.
                int resourceId = resolver.resources.getIdentifier(path, "drawable", resolver.packageName);
                if (resourceId != 0) {
                    Bitmap bitmap = BitmapFactory.decodeResource(resolver.resources, resourceId);
                    if (bitmap != null) {
                        icon = new BitmapDrawable(resolver.resources, bitmap);
                    } else {
                        icon = null;
                    }
                } else {
                    icon = null;
                }
            }
            // Any failed lookup or decode falls back to the default icon.
            if (icon == null) {
                icon = SearchEngineIconHelper.getDefaultIcon(context);
            }
        } else {
            icon = SearchEngineIconHelper.getDefaultIcon(context);
        }
        return icon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchEngine)) return false;
        SearchEngine e = (SearchEngine) o;
        // Engines with a negative id equal only themselves. Once saved, engines are equal by id
        // alone, whatever their other fields. engines.contains in setCurrentEngine relies on this.
        return id >= 0 && e.id >= 0 && id == e.id;
    }

    @Override
    public int hashCode() {
        if (id >= 0) {
            // Folds the high 32 bits into the low ones. For example, id 4294967297 gives
            // 4294967297 ^ 1 = 4294967296, which casts to 0. Unsaved engines use the identity
            // hash, consistent with equals.
            return (int) (id ^ (id >>> 32));
        }
        return super.hashCode();
    }

    public boolean isUserDefined() {
        return type == SearchEngineType.USER;
    }

    /**
     * Constructs a search URL for a specified query.
     *
     * @param query  The query to be searched.
     * @return A ready-made search URL, or null if URL encoding failed.
     */
    public String buildSearchUrl(String query) {
        try {
            // Form encoding, so "a b&c" becomes "a+b%26c". Any failure returns null before the
            // template is touched.
            query = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        // Every "%i" marker becomes the literal 10 before the query is substituted.
        String url = this.url.replace("%i", "10");
        // A template with neither marker gets the encoded query appended, e.g. a URL ending in
        // "q=" becomes "...q=a+b".
        if (!url.contains("%s") && !url.contains("{searchTerms}")) {
            url += query;
        } else {
            url = url.replace("%s", query);
            url = url.replace("{searchTerms}", query);
        }
        return url;
    }

    /** Deletes the icon file, if the icon is stored as a file. */
    final void deleteIcon() {
        if (iconResolver != null && iconPath != null) {
            if (SearchEngineIconHelper.isFilePath(iconPath)) {
                // Resource-name icons are left alone. The result of delete is ignored.
                new File(Platform.resolvePath(iconPath)).delete();
            }
        }
    }
}
