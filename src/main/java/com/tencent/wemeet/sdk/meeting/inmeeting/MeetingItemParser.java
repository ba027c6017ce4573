/*
 * Reads the "meetingItem" extra from an Intent and returns it as a Variant.Map, or null.
 * getMeetingItem only forwards to the private parser.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.tencent.wemeet.sdk.appcommon.BundleKt;
import com.tencent.wemeet.sdk.appcommon.Variant;

public abstract class MeetingItemParser {
    public static final Variant.Map getMeetingItem(Intent intent) {
        return parseMeetingItem(intent);
    }

    private static final Variant.Map parseMeetingItem(Intent intent) {
        // A null intent or a missing extra both leave parcelable null, which falls through to the
        // null result.
        Parcelable parcelable = intent != null ? intent.getParcelableExtra("meetingItem") : null;
        // The Variant check must come first, because the Bundle cast below only holds for the
        // remaining non-null case.
        if (parcelable instanceof Variant) {
            return ((Variant) parcelable).asMap();
        }
        // A Parcelable that is neither Variant nor Bundle makes this cast throw
        // ClassCastException.
        Bundle bundleExt = (Bundle) parcelable;
        if (bundleExt != null) {
            return BundleKt.toVariant(bundleExt);
        }
        return null;
    }
}
