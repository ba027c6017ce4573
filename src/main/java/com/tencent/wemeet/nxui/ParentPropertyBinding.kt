package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Writes a property that a child view sets on its parent, e.g. a layout parameter.
 */
fun interface ParentPropertyBinding<C : View, P : View> {
    fun bind(view: C, parent: P, value: Variant)
}
