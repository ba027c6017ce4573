package permission

/*
 * Name some views use for a permission request built from view-model arguments.
 */

typealias PermissionCallback = com.tencent.wemeet.sdk.permission.PermissionRequest
