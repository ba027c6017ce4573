/*
 * Reports true when the sequence is null or has zero length.
 */
package com.tencent.wemeet.sdk.libraryloader.relinker;

/* package */ abstract class TextUtils2 {
    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }
}
