/*
 * Sets or clears a badge at the end of a TextView that shows a meeting code, chosen by the code
 * type in the given Variant.Map. Type 1 wraps a background drawable in a BeautifulCodeDrawable
 * carrying the tips text and attaches it with padding. Every other type removes all compound
 * drawables.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.widget.TextView

import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BeautifulCodeDrawable
import com.tencent.wemeet.sdk.util.DimenUtil

object MeetingCodeDecorator {
    fun decorateCodeView(view: TextView, info: Variant.Map) {
        val type = info.getInt("meeting_code_type")
        // Only code type 1 gets the badge; every other value takes the clearing branch.
        if (type == 1) {
            val drawable = view.resources.getDrawable(com.tencent.wemeet.module.base.R.drawable.beautiful_code_background)
            val beautifulCodeDrawable = BeautifulCodeDrawable(drawable)
            beautifulCodeDrawable.setText(info.getString("beautiful_code_tips"))
            beautifulCodeDrawable.setTextColor(view.context.getColor(R.color.wm_beautiful_code_text_color))
            val dp = DimenUtil.dpToPx(8f)
            // The drawable's only size setting is its text size: 8 dp for the tips text.
            beautifulCodeDrawable.setTextSize(dp.toFloat())
            // The relative end slot puts the badge after the text, on the left in right-to-left
            // layouts, sized to its intrinsic bounds.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, beautifulCodeDrawable, null)
            val paddingStart = view.context.resources.getDimensionPixelSize(com.tencent.wemeet.module.base.R.dimen.beautiful_code_padding)
            view.compoundDrawablePadding = paddingStart
        } else {
            // Clears all four slots, so a view that showed a badge earlier loses it.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }
}
