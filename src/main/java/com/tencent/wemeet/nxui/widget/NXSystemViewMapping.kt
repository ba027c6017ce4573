package com.tencent.wemeet.nxui.widget

import com.tencent.wemeet.nxui.NXWindow
import com.tencent.wemeet.nxui.NXWindowBindings
import com.tencent.wemeet.nxui.ViewMappingProvider
import com.tencent.wemeet.nxui.createViewFactory

object NXSystemViewMapping : ViewMappingProvider {
    /**
     * Keys are the type names resolved to a view factory; rich text, plain text and text field
     * share the same bindings factory.
     */
    override fun getViewMapping() =
        mapOf(
            "system.window" to createViewFactory(
                ::NXWindow, NXWindowBindings.FACTORY::create
            ),
            "system.shadow" to createViewFactory(::NXShadow, NXShadowBindings.Companion::create),
            "system.image" to createViewFactory(::NXImageView, NXImageBindings.FACTORY::create),
            "system.text" to createViewFactory(::NXTextView) { NXTextBindings.create(it) },
            "system.rich_text" to createViewFactory(::NXRichText) { NXTextBindings.create(it) },
            "system.text_field" to createViewFactory(::NXEditText) { NXTextBindings.create(it) },
        )
}
