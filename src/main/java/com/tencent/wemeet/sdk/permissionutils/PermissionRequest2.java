package com.tencent.wemeet.sdk.permissionutils;

public interface PermissionRequest2 {
    void clearPendingRequest();

    String getPermissionName(int result);

    String getRationale();

    boolean hasPendingRequest();

    boolean isGranted();

    void onResult(String permission, boolean granted);

    void setPermission(String permission);

    void setRequestCode(int requestCode);

    void setShowingRationale(boolean showingRationale);

    abstract class PermissionRequestDefaults {
        /**
         * Default reports no pending request; with the other defaults here, a request tracks no
         * pending state unless overridden.
         */
        public static boolean hasPendingRequest(PermissionRequest2 $this) {
            return false;
        }

        /**
         * Default ignores the request code.
         */
        public static void setRequestCode(PermissionRequest2 $this, int code) {}

        public static void setShowingRationale(PermissionRequest2 $this, boolean showing) {}

        public static void clearPendingRequest(PermissionRequest2 $this) {}
    }
}
