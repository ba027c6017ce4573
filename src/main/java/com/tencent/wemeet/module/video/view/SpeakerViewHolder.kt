/*
 * Binds CustomPageInfo items to an InMeetingVideosSpeakerView. Before passing the item's info map,
 * it copies two user-list fields into the user_id and stream_id keys. Full binds and payload binds
 * perform the same update, so payload contents are ignored.
 */
package com.tencent.wemeet.module.video.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class SpeakerViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
    override fun onBind(position: Int, data: Any?) {
        bindItem(position, data as CustomPageInfo)
    }

    override fun onBindPayloads(position: Int, data: Any?, payloads: List<Any?>) {
        bindPayloadItem(position, data as CustomPageInfo, payloads)
    }

    /**
     * Writes into the given map and returns that same map, so item.info itself carries the added
     * keys afterwards.
     */
    private fun fillUserIds(map: Variant.Map): Variant.Map {
        return map.let {
            it.set("user_id", it.get("GridVideoUserListFields_kStringUserInfoUserId"))
            it.set("stream_id", it.get("GridVideoUserListFields_kStringUserInfoStreamId"))
            it
        }
    }

    private fun bindSpeakerItem(item: CustomPageInfo) {
        itemView.let {
            if (it is InMeetingVideosSpeakerView) {
                // info must be non-null here, or the !! throws.
                it.updateUser(fillUserIds(item.info!!))
            }
        }
    }

    protected open fun bindItem(position: Int, item: CustomPageInfo) {
        bindSpeakerItem(item)
    }

    open fun bindPayloadItem(position: Int, item: CustomPageInfo, payloads: List<Any?>) {
        bindSpeakerItem(item)
    }

}
