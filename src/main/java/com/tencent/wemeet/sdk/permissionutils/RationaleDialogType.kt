/*
 * Declares an enum of rationale dialog types whose only constant is NO_TYPE.
 */
package com.tencent.wemeet.sdk.permissionutils

enum class `ICustomPermissionHandler$Companion$RationaleDialogType` {
    NO_TYPE,
}
