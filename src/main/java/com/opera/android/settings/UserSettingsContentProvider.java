/*
 * Exposes user settings through content URIs whose path is a setting key followed by a value type.
 * onCreate must run first: it fills the static URI matcher and defaults and opens the private
 * "user_settings" preferences. query and update both route through readInt, which hands the key of
 * a matching "int" URI to a visitor. For reads the visitor is a SettingsCursorRow wrapping a
 * one-column cursor; for writes it is a SettingsValueWriter wrapping the given values. Change
 * notices are posted to the main thread.
 */
package com.opera.android.settings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import unnamed.SettingVisitor;
import unnamed.SettingsChangeTask;
import unnamed.SettingsCursorRow;
import unnamed.SettingsManager;
import unnamed.SettingsValueWriter;

public class UserSettingsContentProvider extends ContentProvider {

    private static Bundle defaults;
    private static UriMatcher uriMatcher;
    private SharedPreferences preferences;

    public static SharedPreferences getPreferences(UserSettingsContentProvider contentProvider) {
        return contentProvider.preferences;
    }

    public static Bundle getDefaults() {
        return defaults;
    }

    /**
     * The SettingsChangeTask is posted rather than run, so it executes later on the main looper
     * whatever thread calls this.
     */
    public static void notifySettingChanged(UserSettingsContentProvider contentProvider, String key) {
        new Handler(contentProvider.getContext().getMainLooper())
            .post(new SettingsChangeTask(contentProvider, key));
    }

    private static String getAuthority(Context context) {
        return context.getPackageName() + ".UserSettingsContentProvider";
    }

    public static Uri buildUri(Context context, String key, String type) {
        return Uri.parse("content://" + getAuthority(context)).buildUpon()
            .appendPath(key).appendPath(type)
            .build();
    }

    private static int readInt(Uri uri, SettingVisitor ints) {
        if (uriMatcher.match(uri) != 1) {
            return 0;
        }
        String key = uri.getPathSegments().get(0);
        String type = uri.getPathSegments().get(1);
        defaults.containsKey(key);
        switch (type) {
            case "int":
                return ints.visit(key);
            default:
                return 0;
        }
    }

    @Override
    public boolean onCreate() {
        String authority = getAuthority(getContext());
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "*/*", 1);
        defaults = SettingsManager.createDefaults(getContext());
        preferences = getContext().getSharedPreferences("user_settings", Context.MODE_PRIVATE);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        readInt(uri, new SettingsCursorRow(this, cursor));
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String _where, String[] selectionArgs) {
        return readInt(uri, new SettingsValueWriter(this, values));
    }

    @Override
    public int delete(Uri uri, String _where, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }
}
