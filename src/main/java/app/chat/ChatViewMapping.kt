/*
 * Tells the shared view layer which layout resource to inflate for each chat extension id. Keys
 * are built with LayoutId.of from strings under the extension:chat prefix, with bare
 * extension:chat standing for the toolbar view, and the values are this module's layout resource
 * ids.
 */
package app.chat

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * 聊天相关 LayoutId 到 layout 资源的映射。
 */
object ChatViewMapping : ViewMapping() {

    /**
     * The map is built once, on first access to the object. Each message kind (tip, text, face,
     * notice, open app, file, image, business, image with text) has its own entry, so a new
     * message kind needs its own id here, and an id absent from this map gets no layout from this
     * mapping.
     */
    private val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:chat") to R.layout.chat_toolbar_chat_view,
        LayoutId.of("extension:chat.bullet") to R.layout.layout_bullet_control_view,
        LayoutId.of("extension:chat.chat_in_live") to R.layout.fragment_live_player_im,
        LayoutId.of("extension:chat.send_camera_photo") to R.layout.chat_send_camera_photo_button,
        LayoutId.of("extension:chat.pane_input") to R.layout.chat_main_extension_layout_input,
        LayoutId.of("extension:chat.panel_history_list") to R.layout.chat_main_extension_layout_message_list,
        LayoutId.of("extension:chat.tip_message") to R.layout.chat_main_extension_layout_message_tip,
        LayoutId.of("extension:chat.text_message") to R.layout.chat_main_extension_layout_message_text,
        LayoutId.of("extension:chat.face_message") to R.layout.chat_main_extension_layout_message_face,
        LayoutId.of("extension:chat.notice_message") to R.layout.chat_main_extension_layout_message_notice,
        LayoutId.of("extension:chat.openapp_message") to R.layout.chat_main_extension_layout_message_open_app,
        LayoutId.of("extension:chat.file_message") to R.layout.chat_main_extension_layout_message_file,
        LayoutId.of("extension:chat.image_message") to R.layout.chat_main_extension_layout_message_image,
        LayoutId.of("extension:chat.business_message") to R.layout.wm_chat_main_extension_layout_message_business,
        LayoutId.of("extension:chat.image_with_text") to R.layout.wm_chat_main_extension_layout_messsage_image_with_text,
        LayoutId.of("extension:chat.record_panel_history_list") to R.layout.wm_chat_record_msg_list_extension,
    )

    /**
     * Returns the same map instance on every call instead of building a new one.
     */
    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
