package com.tencent.wemeet.module.redpacket.view

import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter

/**
 * The red packet gallery's list diff: a packet is the same item when its ticket is the same, and
 * its content is unchanged when the send time is too.
 */
class RedPacketItemDiffCallback : BaseBindableAdapter.DiffItemCallback {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean =
        (oldItem as? RedPacketGalleryView.RedPacketItem)?.ticket == (newItem as? RedPacketGalleryView.RedPacketItem)?.ticket

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean = oldItem == newItem &&
        (oldItem as? RedPacketGalleryView.RedPacketItem)?.sendTime == (newItem as? RedPacketGalleryView.RedPacketItem)?.sendTime
}
