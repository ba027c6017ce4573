/*
 * Binds a waiting-room list row by handing each bound Variant.Map to its WaitingRoomItemView. The
 * accept/reject/remove callback is passed to the view once, in init, and the button-enable state
 * and wording are forwarded on request.
 */
package com.tencent.wemeet.module.member.view

import com.tencent.wemeet.module.member.view.waitingroom.WaitingRoomItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class WaitingRoomItemViewHolder(
    itemView: WaitingRoomItemView,
    callback: ItemActionCallback,
) : BindableViewHolder<Any?>(itemView) {

    private val itemView: WaitingRoomItemView = itemView
    private val actionCallback: ItemActionCallback = callback

    interface ItemActionCallback {
        fun onAccept(item: Variant.Map)

        fun onReject(item: Variant.Map)

        fun onRemove(item: Variant.Map)
    }

    init {
        itemView.setActionCallback(callback)
    }

    override fun onBind(position: Int, data: Any?) {
        // Any data that is not a Variant.Map, null included, throws ClassCastException.
        bindItem(position, data as Variant.Map)
    }

    protected fun bindItem(position: Int, item: Variant.Map) {
        itemView.bindUser(item)
    }

    fun setButtonEnabled(enabled: Boolean) {
        itemView.setButtonEnable(enabled)
    }

    fun setWording(map: Variant.Map) {
        itemView.setUpWording(map)
    }
}
