/*
 * Builds WMButton views from a layout and routes named string and int properties to the button's
 * setters. Each created NXView pairs the button with these bindings merged with
 * NXBaseViewBindings.
 */
package com.tencent.wemeet.nxui.uikit.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tencent.wemeet.nxui.BindingsMerger
import com.tencent.wemeet.nxui.IntPropertyBinding
import com.tencent.wemeet.nxui.NXBaseViewBindings
import com.tencent.wemeet.nxui.NXView
import com.tencent.wemeet.nxui.NXViewPropertyBindingsStateless
import com.tencent.wemeet.nxui.PropertyBinding
import com.tencent.wemeet.nxui.StringPropertyBinding
import com.tencent.wemeet.nxui.uikit.R

object WMButtonBindings : NXViewPropertyBindingsStateless<WMButton>() {

    fun createNXButton(context: Context, parent: ViewGroup?): NXView<WMButton> {
        try {
            val button = LayoutInflater.from(context)
                .inflate(R.layout.nxui_uikit_wm_button, parent, false) as WMButton
            return NXView(button, BindingsMerger.merge(this, NXBaseViewBindings))
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }

    override val propertyBindings: Map<String, PropertyBinding<WMButton>> = mapOf(
        "wm_button_background_style" to
                IntPropertyBinding(WMButton::backgroundStyle::set),
        "text" to
                StringPropertyBinding(WMButton::text::set),
        "left_icon" to
                StringPropertyBinding(WMButton::leftIcon::set),
        "right_icon" to
                StringPropertyBinding(WMButton::rightIcon::set)
    )

}
