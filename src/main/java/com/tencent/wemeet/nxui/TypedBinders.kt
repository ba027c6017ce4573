package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Binders built from a setter typed for one view class, e.g. NXViewVariantBinder(::setPath) with
 * setPath(view: WemeetPAGView, value: Variant). The view passed in must be of that class.
 */
@Suppress("UNCHECKED_CAST")
fun <V : View> NXViewVariantBinder(setter: (V, Variant) -> Unit): NXViewVariantBinder =
    object : NXViewVariantBinder {
        override fun bindVariant(view: View, variant: Variant) {
            setter(view as V, variant)
        }
    }

@Suppress("UNCHECKED_CAST")
fun <V : View, T> NXViewValueBinder(setter: (V, T) -> Unit): NXViewValueBinder =
    object : NXViewValueBinder {
        override fun bindValue(view: View, value: Any?) {
            setter(view as V, value as T)
        }
    }
