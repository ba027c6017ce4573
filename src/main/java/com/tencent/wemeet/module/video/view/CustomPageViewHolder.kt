/*
 * Binds CustomPageInfo items to rows whose view is an InMeetingVideoCustomPageView, and leaves
 * other view types untouched. A full bind passes the page and the click listener to setPage, while
 * a payload bind only toggles the active state.
 */
package com.tencent.wemeet.module.video.view

import android.view.View
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class CustomPageViewHolder(itemView: View, private val pageCallback: ItemClickListener) :
    BindableViewHolder<Any?>(itemView) {
    override fun onBind(position: Int, data: Any?) {
        bindPage(position, data as CustomPageInfo)
    }

    override fun onBindPayloads(position: Int, data: Any?, payloads: List<Any?>) {
        bindPagePayload(position, data as CustomPageInfo, payloads)
    }

    protected open fun bindPage(
        position: Int,
        item: CustomPageInfo,
    ) {
        itemView.let {
            if (it is InMeetingVideoCustomPageView){
                it.setPage(item, pageCallback)
            }
        }
    }

    open fun bindPagePayload(
        position: Int,
        item: CustomPageInfo,
        payloads: List<Any?>
    ){
        itemView.let {
            if (it is InMeetingVideoCustomPageView){
                // Only the first payload is read. It must be a HashMap whose "active" entry is a
                // Boolean, or the cast throws, and an empty payload list throws
                // IndexOutOfBoundsException.
                val jObj = payloads[0] as HashMap<*, *>
                val active = jObj["active"] as Boolean
                it.setPageActive(active)
            }
        }
    }

}
