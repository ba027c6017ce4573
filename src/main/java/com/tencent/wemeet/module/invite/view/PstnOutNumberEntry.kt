/*
 * A horizontal, centered row that shows a title and a selected outbound number, both filled from a
 * Variant.Map passed to updateContent. When the map says more choices exist, an arrow drawable is
 * drawn after the number. clickCallback attaches a listener to the number view only. The row stays
 * empty until updateContent is called.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.util.DensityUtil
import invite.binding.InviteOutNumberEntryBinding

@WemeetModule(name = "invite")
class PstnOutNumberEntry @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The binding is inflated with this view as parent, so the layout's views become the row's
     * children.
     */
    private val binding = InviteOutNumberEntryBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Reads the keys "title", "selected", "font_color" and "has_more"; the resolved font color is
     * applied to the number but not to the title.
     */
    fun updateContent(newValue: Variant.Map) {
        val fontColor = newValue.resolveColor(context, "font_color")

        binding.outNumberTitle.text = newValue.getString("title")
        binding.outNumber.text = newValue.getString("selected")
        binding.outNumber.setTextColor(fontColor)
        if (newValue.getBoolean("has_more")) {
            binding.outNumber.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.wm_invite_pstn_out_number_arrow,
                0
            )
            binding.outNumber.compoundDrawablePadding = DensityUtil.dp2px(4f)
        } else {
            // Clearing the drawables matters because updateContent can run again on the same row;
            // without this, an arrow from an earlier call would stay after has_more turns false.
            binding.outNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * The setter forwards to the number view, so taps elsewhere on the row do nothing; assigning
     * null removes the listener.
     */
    var clickCallback: View.OnClickListener? = null
        set(value) {
            field = value
            binding.outNumber.setOnClickListener(value)
        }
}
