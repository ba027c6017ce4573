/*
 * Callback reporting a permission string and whether it is granted.
 */
package com.tencent.wemeet.sdk.util;

public interface PermissionListener {
    void onPreferenceChanged(String permission, boolean granted);
}
