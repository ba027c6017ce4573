/*
 * Maps each system type name to a view factory that pairs a view constructor with a bindings
 * creator. The text, rich_text and text_field entries all use NXTextBindings.create, so NXRichText
 * gets the same text bindings as NXTextView and NXEditText and differs only in its view class.
 */
package com.tencent.wemeet.nxui.widget

import com.tencent.wemeet.nxui.NXWindow
import com.tencent.wemeet.nxui.NXWindowBindings
import com.tencent.wemeet.nxui.ViewMappingProvider
import com.tencent.wemeet.nxui.createViewFactory

object NXSystemViewMapping : ViewMappingProvider {
    override fun getViewMapping() =
        mapOf(
            "system.window" to createViewFactory(
                ::NXWindow, NXWindowBindings.Factory::create
            ),
            "system.shadow" to createViewFactory(::NXShadow, NXShadowBindings.Factory::create),
            "system.image" to createViewFactory(::NXImageView, NXImageBindings.Companion::create),
            "system.text" to createViewFactory(::NXTextView) { NXTextBindings.create(this) },
            "system.rich_text" to createViewFactory(::NXRichText) { NXTextBindings.create(this) },
            "system.text_field" to createViewFactory(::NXEditText) { NXTextBindings.create(this) },
        )
}
