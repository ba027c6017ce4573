/*
 * Adds an onAction overload taking a Variant.Map, defaulting to a new map, and passes on its
 * variant.
 */
@file:JvmName("StatefulViewModelKt")

package com.tencent.wemeet.sdk.appcommon

fun StatefulViewModel.UIActionListener.onAction(
    action: Int,
    params: Variant.Map = Variant.newMap()
) {
    this.onAction(action, params.variant)
}
