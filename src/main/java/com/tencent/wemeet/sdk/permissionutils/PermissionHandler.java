/*
 * Defines the callback a permission request uses to get a rationale text, map a result to a
 * permission name, report grant state and receive the outcome. The request-code, rationale-flag
 * and pending-request defaults delegate to the nested helper. That helper keeps no state, so
 * hasPendingRequest answers false unless an implementation overrides it.
 */
package com.tencent.wemeet.sdk.permissionutils;

public interface PermissionHandler {
    default void clearPendingRequest() {
        PermissionRequestDefaults.clearPendingRequest(this);
    }

    String getPermissionName(int result);

    String getRationale();

    default boolean hasPendingRequest() {
        return PermissionRequestDefaults.hasPendingRequest(this);
    }

    boolean isGranted();

    /**
     * Called when the permission is granted; by default the grant is reported through
     * setPermission.
     */
    default void onGranted(String permission) {
        setPermission(permission);
    }

    void onResult(String permission, boolean granted);

    void setPermission(String permission);

    default void setRequestCode(int requestCode) {
        PermissionRequestDefaults.setRequestCode(this, requestCode);
    }

    default void setShowingRationale(boolean showingRationale) {
        PermissionRequestDefaults.setShowingRationale(this, showingRationale);
    }

    /**
     * Each method is a static no-op taking the handler as $this, so an implementation must
     * override the matching default to keep any state.
     */
    abstract class PermissionRequestDefaults {
        public static boolean hasPendingRequest(PermissionHandler $this) {
            return false;
        }

        public static void setRequestCode(PermissionHandler $this, int code) {}

        public static void setShowingRationale(PermissionHandler $this, boolean showing) {}

        public static void clearPendingRequest(PermissionHandler $this) {}
    }
}
