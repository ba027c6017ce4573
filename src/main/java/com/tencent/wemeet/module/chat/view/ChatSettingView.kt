/*
 * Shows the chat-permission settings as a bottom-sheet panel driven by a StatefulViewModel. The
 * view model pushes a Variant list through bindAllowChatList, and the base class's setItems turns
 * each map into a row through createItem, chosen by the map's "type". Item clicks, tip clicks and
 * the panel becoming visible are sent back to the view model as numbered handle actions. Notch
 * padding is applied both after inflation and after each configuration change.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import chat.ui.ChatViewUtils
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.chat.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.BaseSettingView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch

/**
 * 弹窗模式的聊天权限设置
 */
@WemeetModule(name = "chat")
class ChatSettingView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : BaseSettingView<Any>(ctx, attrs, style), MVVMView<StatefulViewModel>,
    BottomSheetPanel {
    override val viewModelType: Int
        get() = 457461069

    /**
     * Called with the full list from the view model. Each entry is turned into a row by
     * createItem.
     */
    @VMProperty(name = RProp.PrivateChatAuthorityVm_kAllowChatList)
    fun bindAllowChatList(list: Variant.List) {
        setItems(list)
    }

    /**
     * Type 0 becomes a section header with an icon, type 1 a chat item and type 2 a checkbox. Any
     * other type returns null. Each map is logged in full before it is converted.
     */
    override fun createItem(data: Variant.Map): BaseSettingView.SettingItem? {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "ChatSettingView.kt", "onConvertItem", 90)
        return when (data.getInt("type")) {
            0 -> BaseSettingView.ItemSection(
                data.getString("wording"),
                data.variant,
                getTitleIcon(if (data.has("title_type")) data.getInt("title_type") else -1)
            )

            1 -> {
                BaseSettingView.ChatItem(
                    title = data.getString("wording"),
                    param = data.variant,
                    checked = data.getBoolean("checked"),
                    hasSectionHeader = true
                )
            }
            2 -> {
                BaseSettingView.ItemCheckBox(
                    title = data.getString("wording"),
                    param = data.variant,
                    checked = data.getBoolean("checked"),
                    hasSectionHeader = true
                )
            }
            else -> null
        }
    }

    /**
     * Types 0 to 2 have their own icons. Type 3 and every other value, including the -1 used when
     * "title_type" is absent, give the audience icon.
     */
    private fun getTitleIcon(type: Int): Int = when (type) {
        0 -> R.drawable.wm_chat_setting_chat_policy
        1 -> R.drawable.wm_chat_setting_waiting_room
        2 -> R.drawable.wm_chat_setting_chat_guest
        3 -> R.drawable.wm_chat_setting_chat_audience
        else -> R.drawable.wm_chat_setting_chat_audience
    }

    /**
     * The clicked item's own Variant goes back to the view model as action 0, but only when a view
     * model is attached.
     */
    override fun onItemClick(param: Variant) {
        if (isViewModelAttached()) {
            getViewModel().handle(0, param)
        }
    }

    /**
     * Sent as action 3 from a coroutine in the view-model scope, with no attachment check.
     */
    override fun onTipsClicked(param: Variant.Map) {
        getViewModelScope().launch {
            getViewModel().handle(3, param)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Padding is reapplied here because the notch position can change with the new
        // configuration.
        ChatViewUtils.setNotchPadding(getActivity(), binding.root)
    }

    /**
     * Each time the panel is shown, the view model receives action 2, provided one is attached.
     */
    override fun onPanelShown() {
        super.onPanelShown()
        if (isViewModelAttached()) {
            getViewModel().handle(2)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setBackIcon(com.tencent.wemeet.module.base.R.drawable.wm_icon_back_for_chat)
        ChatViewUtils.setNotchPadding(getActivity(), binding.root)
    }

    /**
     * 设置标题文字颜色
     */
    fun setBackground() {
        binding.settingTitle.setTextColor(getColor(com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary))
    }

    /**
     * 设置关闭按钮图标
     */
    fun setCloseButton() {
        setCloseIcon(R.drawable.wm_chat_close)
    }

    /**
     * Clears the backgrounds of the root, the title block and the container.
     */
    fun clearBackgrounds() {
        background = null
        binding.titleBlock.background = null
        binding.container.background = null
    }

    override fun getRootViewAccessibilityPaneTitle(): Int {
        return com.tencent.wemeet.module.base.R.string.meeting_chat_mode_setting
    }

    /**
     * Runs during construction, before onFinishInflate. The left back button closes the hosting
     * activity instead of only the panel.
     */
    init {
        titleTextView.text = context.getString(com.tencent.wemeet.module.base.R.string.meeting_chat_mode_setting)
        getLeftBackButton().setOnClickListener {
            getActivity().finish()
        }
    }

    /**
     * The bottom-sheet host uses the same left back and right close buttons that this view sets
     * up.
     */
    override fun getPanelBackButton(): View {
        return getLeftBackButton()
    }

    override fun getPanelCloseButton(): View {
        return getRightCloseButton()
    }
}
