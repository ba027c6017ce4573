// Stand-in for the privacy-compliance monitor: a content provider reports each call here before it runs (nothing is recorded).
package com.tencent.qmethod.pandoraex.monitor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

public class AutoStartMonitor {
    public static void providerDelete(ContentProvider provider, Uri uri, String selection, String[] selectionArgs) {}
    public static void providerGetType(ContentProvider provider, Uri uri) {}
    public static void providerInsert(ContentProvider provider, Uri uri, ContentValues values) {}
    public static void providerQuery(ContentProvider provider, Uri uri, String[] projection, String selection,
                                     String[] selectionArgs, String sortOrder) {}
    public static void providerUpdate(ContentProvider provider, Uri uri, ContentValues values, String selection,
                                      String[] selectionArgs) {}
}
