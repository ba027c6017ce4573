/*
 * Binds three shadow properties of an NXShadow to its NX view root. The outline setter stores the
 * shape in a field that a single ViewOutlineProvider reads whenever the root recomputes its
 * outline. Elevation is converted from dp to pixels and applied as translationZ. The spot color
 * takes effect only on API 28 and above. The Factory combines these bindings with visibility
 * bindings, so one object serves all four property groups.
 */
package com.tencent.wemeet.nxui.widget

import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import com.tencent.wemeet.nxui.IntegerPropertyBinding
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.NXViewValueBinder
import com.tencent.wemeet.nxui.NXViewVariantBinder
import com.tencent.wemeet.nxui.VisibilityPropertyBindings
import com.tencent.wemeet.nxui.combine
import com.tencent.wemeet.nxui.requireNXViewRoot
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.view.dpToPx
import render.RenderOutline
import app.ui.OutlineClipper

/**
 * NXShadow 的属性绑定：阴影轮廓、阴影高度与阴影颜色
 */
class NXShadowBindings(view: NXShadow) : NXViewPropertyBindings<NXShadow>(view) {
    /**
     * Shared state: setShadowOutline writes it, and outlineProvider reads it each time the root
     * asks for an outline. It starts as NoneOutline until a shadow_outline value arrives.
     */
    private var outlineShape: OutlineClipper.OutlineType = OutlineClipper.NoneOutline

    private val outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            this@NXShadowBindings.let { nxView ->
                if (!nxView.outlineShape.computeOutline(outline, view.width, view.height)) {
                    outline.setEmpty()
                }
            }
        }
    }

    override fun getProperties(): Map<String, Any> = properties
    private val properties: Map<String, Any> = hashMapOf(
        "shadow_outline" to NXViewVariantBinder(::setShadowOutline),
        "shadow_elevation" to NXViewVariantBinder(::setShadowElevation),
        "spot_shadow_color" to IntegerPropertyBinding(NXViewValueBinder(::setSpotShadowColor))
    )
    companion object Factory {
        fun create(view: NXShadow) =
            combine(NXShadowBindings(view), VisibilityPropertyBindings(view))
    }

    private fun setShadowElevation(shadow: NXShadow, variant: Variant) {
        // For example, a variant of 4.0 becomes dpToPx(4.0) pixels of translationZ on the root,
        // not on the shadow view itself.
        shadow.requireNXViewRoot().translationZ = variant.asDouble().dpToPx().toFloat()
    }

    private fun setShadowOutline(shadow: NXShadow, variant: Variant) {
        outlineShape = RenderOutline(variant.asPointer()).toOutline()
        val root = shadow.requireNXViewRoot()
        val current = root.outlineProvider
        // Installing the provider makes the root query it. If it is already installed,
        // invalidateOutline is needed, or getOutline would not run again to pick up the new
        // outlineShape.
        if (current != this.outlineProvider) {
            root.outlineProvider = this.outlineProvider
        } else {
            root.invalidateOutline()
        }
    }

    private fun setSpotShadowColor(shadow: NXShadow, color: Int) {
        // outlineSpotShadowColor exists only from API 28, so the color is ignored on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            shadow.requireNXViewRoot().outlineSpotShadowColor = color
        }
    }
}
