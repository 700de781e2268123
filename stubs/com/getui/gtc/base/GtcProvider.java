// Stand-in for Getui GTC's auto-start provider (com.getui:gtc): its onCreate starts the push SDK.
// Here starting the SDK only counts the start, so the privacy gate in front of it can be seen.
package com.getui.gtc.base;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class GtcProvider extends ContentProvider {

    /** How many times the push SDK was started in this process. */
    public static int starts;

    @Override
    public boolean onCreate() {
        starts++;
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
