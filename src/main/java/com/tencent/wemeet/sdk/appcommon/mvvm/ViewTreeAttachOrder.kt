/*
 * Decides whether a view is handed to its lifecycle manager before or after its descendants.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

enum class ViewTreeAttachOrder {
    ParentFirst,
    ChildFirst
}
