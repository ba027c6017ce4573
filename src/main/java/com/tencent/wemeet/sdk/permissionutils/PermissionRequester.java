package com.tencent.wemeet.sdk.permissionutils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PermissionRequester {
    void attachRequest(PermissionRequest2 request);

    boolean isPermissionGranted(String name);

    void notifyPermissionsResult(String name, String[] permissions);

    void release();

    void requestPermission(PermissionRequest2 request, Function0<Unit> onRequested);

    boolean shouldShowRationale(String name);

    abstract class PermissionRequesterDefaults {
        /**
         * Default release does nothing, so implementers holding no resources need not override it.
         */
        public static void release(PermissionRequester $this) {}
    }
}
