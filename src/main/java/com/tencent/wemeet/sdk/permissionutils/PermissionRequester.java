/*
 * Abstracts what a permission flow needs: checking whether a permission is held, whether to show a
 * rationale, issuing the real request, and showing rationale or settings-guide dialogs for a
 * handler. release does nothing unless overridden.
 */
package com.tencent.wemeet.sdk.permissionutils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PermissionRequester {
    void showPermissionSettingsGuideDialog(PermissionHandler request);

    boolean shouldShowRationale(String name);

    void requestPermissionsActual(String name, String[] permissions);

    default void release() {
        PermissionRequesterDefaults.release(this);
    }

    void showPermissionRationaleDialog(PermissionHandler request, Function0<Unit> onRequested);

    boolean hasPermission(String name);

    abstract class PermissionRequesterDefaults {
        public static void release(PermissionRequester $this) {}
    }
}
