/*
 * Supplies layouts for the red packet toolbar entry and its chat-side views, keyed by LayoutId.
 */
package app.redpacket

import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * 红包相关 LayoutId 到 layout 资源的映射：入口按钮和 IM 消息。
 */
object RedPacketViewMapping : ViewMapping() {

    /**
     * Three ids sit under the extension:chat prefix, so they share the chat extension namespace
     * while their layouts come from the red packet module's resources.
     */
    private val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:red_packet") to R.layout.red_packet_toolbar_red_packet_view,
        LayoutId.of("extension:chat.send_red_packet") to R.layout.red_packet_im_send_entry,
        LayoutId.of("extension:chat.redpacket_message") to R.layout.red_packet_extension_layout_message_send,
        LayoutId.of("extension:chat.redpacketreceipt_message") to R.layout.red_packet_extension_layout_message_recipient,
    )

    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
