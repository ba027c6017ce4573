/*
 * Draws a section header row from a map. The title is always set. A "more" label and arrow icon
 * appear only when the map flags that the section has more entries, and the row is clickable only
 * in that case.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.tencent.wemeet.sdk.appcommon.Variant

import app.binding.SectionItemBinding

class InMeetingSectionItemView(ctx: Context, attrs: AttributeSet) : RelativeLayout(ctx, attrs) {

    private lateinit var binding: SectionItemBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SectionItemBinding.bind(this)
    }

    fun bindItem(item: Variant.Map) {
        binding.tvSectionName.text = item.getString("section_title")
        // A missing "section_had_more" key counts as false, so the more label and icon are hidden.
        if (item.has("section_had_more") && item.getBoolean("section_had_more")) {
            binding.tvMoreDesc.visibility = VISIBLE
            binding.tvMoreDesc.text = item.getString("show_more_title")
            binding.ivMore.visibility = VISIBLE
            isClickable = true
        } else {
            binding.tvMoreDesc.visibility = GONE
            binding.ivMore.visibility = GONE
            isClickable = false
        }
    }
}
