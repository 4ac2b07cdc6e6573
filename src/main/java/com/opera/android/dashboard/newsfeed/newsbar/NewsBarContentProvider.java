package com.opera.android.dashboard.newsfeed.newsbar;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import unnamed.NewsBarCursor;
import unnamed.NewsBarDataFactory;
import unnamed.NewsBarRowFiller;
import unnamed.FeedPreferences;
import unnamed.LazyValue;

public class NewsBarContentProvider extends ContentProvider {
    
    /**
     * Static and only assigned in onCreate, so query depends on onCreate having run first.
     */
    private static UriMatcher uriMatcher;
    /**
     * Created with this provider as its factory argument and exposed to other helpers through
     * getDataCache.
     */
    private LazyValue<FeedPreferences> dataCache = new LazyValue<FeedPreferences>(new NewsBarDataFactory(this));
    
    public static LazyValue getDataCache(NewsBarContentProvider provider) {
        return provider.dataCache;
    }
    
    private static String getAuthority(Context context) {
        return context.getPackageName() + ".NewsBarContentProvider";
    }
    
    public static Uri buildUri(Context context, String key, String type) {
        return Uri.parse("content://" + getAuthority(context)).buildUpon().appendPath(key).appendPath(type).build();
    }
    
    @Override
    public String getType(Uri uri) {
        return null;
    }
    
    private static String getFirstPathSegment(Uri firsturi) {
        // Matched URIs always have two segments, so segment 0 exists and holds the key.
        return firsturi.getPathSegments().get(0);
    }
    
    @Override
    public boolean onCreate() {
        String authority = getAuthority(getContext());
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // "*" matches any single key segment; code 1 selects a string lookup and code 2 an int
        // lookup.
        uriMatcher.addURI(authority, "*/string", 1);
        uriMatcher.addURI(authority, "*/int", 2);
        return true;
    }
    
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
    
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }
    
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor matrixCursor = new MatrixCursor(new String[] { "value" });
        NewsBarRowFiller newsBarCursor = new NewsBarCursor(this, matrixCursor);
        switch (uriMatcher.match(uri)) {
            case 1:
                newsBarCursor.getStringValue(getFirstPathSegment(uri));
                break;
            case 2:
                newsBarCursor.getIntValue(getFirstPathSegment(uri));
                break;
            default:
                break;
        }
        return matrixCursor;
    }
    
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
