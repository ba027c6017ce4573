/*
 * Binds one ShareItem into a share row: it sets the title, picks an icon from the channel type and
 * shows the leading or trailing spacer for the first or last row. Tapping the row passes the bound
 * item to the listener the adapter supplied.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.sdk.view.isVisible
import melvitro.ai.binding.ShareItemBinding

class ShareItemViewHolder(
    itemView: View,
    private val shareItemClickListener: TortaRaAssistantResultListener
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ShareItemBinding.bind(itemView)

    /**
     * Any channel type not listed, including unknown codes, falls through to the else icon.
     */
    private fun getIconResId(shareChannelType: Int) = when (shareChannelType) {
        // ✮⋆˙ 微信好友
        2 -> R.drawable.wm_melvitro_ai_assistant_share_wechat
        // ✮⋆˙ 微信朋友圈
        3 -> R.drawable.wm_melvitro_ai_assistant_share_timeline
        // ✮⋆˙ 企业微信
        4 -> R.drawable.wm_melvitro_ai_assistant_share_wework
        // ✮⋆˙ qq分享
        5 -> R.drawable.wm_melvitro_ai_assistant_share_qq
        // ✮⋆˙ 小红书
        8 -> R.drawable.wm_melvitro_ai_assistant_share_xhs
        // ✮⋆˙ 微博
        9 -> R.drawable.wm_melvitro_ai_assistant_share_webo
        // ✮⋆˙ 更多
        107 -> R.drawable.wm_melvitro_ai_assistant_share_more
        // ✮⋆˙ 保存到相册
        else -> R.drawable.wm_melvitro_ai_assistant_save_album
    }


    /**
     * The tapped view is not used; only the item is reported.
     */
    private fun onItemClick(shareItem: ShareItem, view: View) {
        shareItemClickListener.onResult(shareItem)
    }

    fun bind(
        shareItem: ShareItem,
        isFirst: Boolean,
        isLast: Boolean,
    ) {
        binding.firstSpace.isVisible = isFirst
        binding.lastSpace.isVisible = isLast
        binding.shareName.text = shareItem.title
        binding.sharePicImage.setImageResource(getIconResId(shareItem.shareChannelType))

        // The listener is replaced on each bind, so a recycled holder reports the item it
        // currently shows.
        itemView.setOnClickListener { onItemClick(shareItem, it) }
    }
}
