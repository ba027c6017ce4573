/*
 * Binds a speaker item: the bound object is treated as a Variant, and its "big_view" map is handed
 * to the item view, which must be an InMeetingVideosSpeakerView.
 */
package com.tencent.wemeet.module.video.view

import android.view.View

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class VideoSpeakerViewHolder(itemView: View) : BindableViewHolder<Any>(itemView) {
    override fun onBind(position: Int, o: Any) {
        // The cast throws ClassCastException if the adapter binds anything other than a Variant.
        bindBigView(position, o as Variant)
    }

    protected fun bindBigView(position: Int, item: Variant) {
        val layout = itemView as InMeetingVideosSpeakerView
        // When there is no "big_view" map, updateUser is skipped and the view keeps its previous
        // user.
        item.asMap().getMap("big_view")?.let { layout.updateUser(it) }
    }
}
