/*
 * Hosts four in-meeting settings sub-panels (chat, recording, membership and mute on join) and
 * shows one at a time. The chat and recording panels are loaded into view stubs by class name at
 * construction, so they are found by id rather than through the binding. After inflation, each
 * panel gets the same header color and its back action is routed to one shared BackCallback.
 * showPanel then switches which panel is visible.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.ModuleViewInflater
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.BaseSettingView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.MembershipMenuView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.MuteOnJoinSelectView
import com.tencent.wemeet.sdk.view.setVisible
import viewbinding.MoreSubSettingBinding

/**
 * InMeetingMoreSubSettingsView
 * 会中更多设置下的子面板（聊天、录制、成员管理、入会静音）设置列表
 */
@WemeetModule(name = "member")
class InMeetingMoreSubSettingsView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Receives the back action of every panel. While it is unset, back presses do nothing, because
     * each handler calls it through ?.
     */
    private var callback: BackCallback? = null
    private val binding: MoreSubSettingBinding =
        MoreSubSettingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Must run after the binding field is initialized, since the stubs come from that binding. The
     * chat and recording views are named only by string, so this class never references their
     * types.
     */
    init {
        // dynamic loading record_module view
        ModuleViewInflater.inflateView(
            context,
            binding.userRecordModeSettingViewStub,
            "com.tencent.wemeet.module.record.view.RecordSettingView"
        )
        // dynamic loading chat_module view
        ModuleViewInflater.inflateView(
            context,
            binding.userChatModeSettingViewStub,
            "com.tencent.wemeet.module.chat.view.ChatSettingView"
        )
    }

    /**
     * 布局加载结束后，设置各子面板的标题栏颜色和返回行为
     */
    override fun onFinishInflate() {
        // onFinishInflate runs when this view is inflated from a layout, so the back handling
        // below is wired only in that case.
        super.onFinishInflate()
        // 聊天前返回按钮行为
        findViewById<BaseSettingView<*>>(R.id.userChatModeSettingView).apply {
            setHeaderColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary)
            // Only the chat panel hides its right close button; the recording panel leaves its own
            // as it is.
            this.getRightCloseButton().setVisible(false)
            this.getLeftBackButton().setOnClickListener {
                callback?.onBack()
            }
        }

        // 录制返回按钮行为
        findViewById<BaseSettingView<*>>(R.id.userRecordModeSettingView).apply {
            setHeaderColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary)
            this.getLeftBackButton().setOnClickListener {
                callback?.onBack()
            }
        }

        // 成员管理返回按钮
        binding.membershipSettingView.apply {
            setHeaderColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary)
            // The membership and mute-on-join panels report back through their own listener types.
            // Each listener is adapted here to the shared callback instead of wiring a button
            // click.
            setCallBack(object :
                MembershipMenuView.MembershipMenuBackListener {
                override fun onBack() {
                    callback?.onBack()
                }
            })
        }

        // 入会静音返回按钮
        binding.muteOnJoinSettingView.apply {
            setHeaderColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary)
            setCallBack(object :
                MuteOnJoinSelectView.MuteOnJoinBackListener {
                override fun onBack() {
                    callback?.onBack()
                }
            })
        }
    }

    fun showPanel(itemType: Int) {
        // Item types map as 0 chat, 1 membership, 2 recording and 3 mute on join. Each branch
        // makes exactly one panel VISIBLE and the other three GONE; for example, showPanel(3)
        // shows only mute on join. Any other value leaves visibility unchanged.
        when (itemType) {
            0 -> {
                // 聊天前 show, 录制后 hide, 成员管理后 hide
                findViewById<View>(R.id.userChatModeSettingView).visibility = View.VISIBLE
                findViewById<View>(R.id.userRecordModeSettingView).visibility = View.GONE
                binding.membershipSettingView.visibility = View.GONE
                binding.muteOnJoinSettingView.visibility = View.GONE
            }
            2 -> {
                // 录制前 show, 聊天后 hide, 成员管理后 hide
                findViewById<View>(R.id.userChatModeSettingView).visibility = View.GONE
                findViewById<View>(R.id.userRecordModeSettingView).visibility = View.VISIBLE
                binding.membershipSettingView.visibility = View.GONE
                binding.muteOnJoinSettingView.visibility = View.GONE
            }
            1 -> {
                findViewById<View>(R.id.userChatModeSettingView).visibility = View.GONE
                findViewById<View>(R.id.userRecordModeSettingView).visibility = View.GONE
                binding.membershipSettingView.visibility = View.VISIBLE
                binding.muteOnJoinSettingView.visibility = View.GONE
            }
            3 -> {
                findViewById<View>(R.id.userChatModeSettingView).visibility = View.GONE
                findViewById<View>(R.id.userRecordModeSettingView).visibility = View.GONE
                binding.membershipSettingView.visibility = View.GONE
                binding.muteOnJoinSettingView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Replaces any earlier callback, since a single listener is kept for all four panels.
     */
    fun setCallBack(callback: BackCallback) {
        this.callback = callback
    }

    interface BackCallback {
        fun onBack()
    }
}
