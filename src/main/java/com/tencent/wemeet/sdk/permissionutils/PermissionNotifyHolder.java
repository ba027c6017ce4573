/*
 * Shows a permission notice over an activity's content view while a PermissionChecker request is
 * in progress, then hides it and reports granted permissions when the result arrives. register
 * installs this object as the checker's static callback and unregister removes it, so results
 * reach the holder only between those calls. The request handler keeps the view it shows in
 * notifyView, and the result handler uses it to hide the notice. Notice items are keyed by the
 * hash code of the first wording string for the first permission, so both handlers must derive the
 * same key.
 */
package com.tencent.wemeet.sdk.permissionutils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.tencent.wemeet.sdk.privacy.PermissionNotifyView;
import com.tencent.wemeet.sdk.privacy.PrivacyDynamicResManager;
import com.tencent.wemeet.sdk.util.log.LogTag;
import com.tencent.wemeet.sdk.util.log.LoggerHolder;

import kotlin.Pair;
import kotlin.collections.ArraysKt;

import permissioncheck.PermissionChecker;

public final class PermissionNotifyHolder implements PermissionChecker.Callback {
    /**
     * Set only when a notice was actually shown; read and cleared by the result handler.
     */
    private PermissionNotifyView notifyView;

    @Override
    public void onPermissionCheckerRequest(Activity activity, String[] permissions) {
        ViewGroup view = null;
        Window window;
        View decorView;
        // The checks stop at the first null (activity, window or decor view), which leaves view
        // null so nothing is added.
        if (activity != null && (window = activity.getWindow()) != null && (decorView = window.getDecorView()) != null) {
            view = decorView.findViewById(android.R.id.content);
        }
        ViewGroup container = view;
        if (container != null) {
            PermissionNotifyView notifyView = new PermissionNotifyView(activity);
            // The view is attached before permissions is checked. With a null or empty array it
            // stays attached but is not stored in notifyView.
            container.addView(notifyView);
            if (permissions != null) {
                String permission = ArraysKt.firstOrNull(permissions);
                if (permission != null) {
                    Pair<String, String> wording = PrivacyDynamicResManager.INSTANCE.getPermissionWording(permission);
                    // The item id is wording.getFirst().hashCode(). The result handler recomputes
                    // it from the same permission to hide this item.
                    notifyView.showNotify(wording, wording.getFirst().hashCode());
                    PermissionNotifyHolder.this.notifyView = notifyView;
                }
            }
        }
    }

    @Override
    public void onPermissionCheckerRequestResult(Activity activity, String[] permissions, int[] grantResults) {
        if (permissions != null) {
            String permission = ArraysKt.firstOrNull(permissions);
            if (permission != null) {
                Pair<String, String> wording = PrivacyDynamicResManager.INSTANCE.getPermissionWording(permission);
                PermissionNotifyView notifyView = PermissionNotifyHolder.this.notifyView;
                if (notifyView != null) {
                    notifyView.hideItem(wording.getFirst().hashCode());
                }
                // Cleared even when no view was stored, so a repeated result finds nothing to
                // hide.
                PermissionNotifyHolder.this.notifyView = null;
                if (!(permissions.length == 0)) {
                    int length = permissions.length;
                    for (int i = 0; i < length; i++) {
                        // A result of 0 is Android's PERMISSION_GRANTED. Each permission is paired
                        // with the grantResults entry at the same index.
                        if (grantResults != null && grantResults[i] == 0) {
                            LogTag logTag = new LogTag("UserListChattingFragment");
                            int index = i;
                            String s = "the permission is " + permissions[index] + " is granted";
                            LoggerHolder.log(6, logTag.getName(), s, null, "PermissionCheckerHolder.kt", "onPermissionCheckerRequestResult", 54);
                            // The third argument is left at its default (mask 4)
                            PermissionGrantReporter.INSTANCE.report(permissions[index], "true", false);
                        }
                    }
                }
            }
        }
    }

    public final void unregister() {
        this.notifyView = null;
        // Clears the static callback whether or not this instance is the one currently registered.
        PermissionChecker.callback = null;
    }

    public final void register() {
        PermissionChecker.callback = this;
    }
}
