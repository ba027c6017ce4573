/*
 * Pairs a child View of an _MVVMViewGroup with its ExtensionViewProperties, both built from a
 * Variant.Map. The map's integer "view" entry is resolved to a child view through the parent's
 * getChildViewFromRefOrThrow. Factory plugs this construction into the group's item-factory hook.
 * applyPropertiesToView then pushes the visible flag onto the view.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.view.ViewUtils

class ExtensionViewItem(
    val view: View,
    val properties: ExtensionViewProperties
) {
    companion object {
        fun from(parent: _MVVMViewGroup<*, ExtensionViewItem>, properties: Variant.Map): ExtensionViewItem {
            val viewRef = properties.getInteger("view")
            val view = parent.getChildViewFromRefOrThrow(viewRef)
            return ExtensionViewItem(view, ExtensionViewProperties(properties))
        }

        /**
         * Builds one item per list entry, in order; an empty list gives an empty result.
         */
        fun from(parent: _MVVMViewGroup<*, ExtensionViewItem>, list: Variant.List): List<ExtensionViewItem> {
            return list.map {
                from(parent, it)
            }
        }
    }
    fun applyPropertiesToView() {
        // Only visibility is applied; no other property is touched by this method.
        ViewUtils.setVisible(view, properties.visible)
    }
    override fun toString(): String {
        return "ExtensionViewItem(view=$view, properties=$properties)"
    }

    object Factory : _MVVMViewGroup.ViewItemFactory<ExtensionViewItem> {
        override fun createViewItem(parent: _MVVMViewGroup<*, ExtensionViewItem>, item: Variant.Map): ExtensionViewItem {
            return ExtensionViewItem.from(parent, item)
        }
    }
}
