/*
 * Renders one selectable member row in a private chat picker. Child views are bound in
 * onFinishInflate, so every setter depends on inflation having finished first. Callers pass
 * parameters through bindParams to an attached view model. The view model answers by pushing a
 * user map into onUserInfo, which notifies the optional callback. It then fills the name, remark
 * title, corporate suffix, check mark and avatar, in that order.
 */
package com.tencent.wemeet.module.chat.view.privatechat

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.tencent.wemeet.module.chat.R
import chat.binding.PrivateChatSelectMemberItemBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import chat.ui.getStringOrEmpty

@WemeetModule(name = "chat")
class PrivateChatSelectMemberUserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Assigned only in onFinishInflate; calling any setter before then throws, because this
     * lateinit is not yet initialized.
     */
    private lateinit var binding: PrivateChatSelectMemberItemBinding

    interface UserInfoCallback {
        fun onUserInfoReceived(userInfo: Variant.Map)
    }

    /**
     * When null, onUserInfo still updates the row but notifies no one.
     */
    private var callback: UserInfoCallback? = null

    fun setCallback(callback: UserInfoCallback?) {
        this.callback = callback
    }

    fun bindParams(params: Variant) {
        // Without an attached view model the params are dropped and only a log line is written, so
        // the row keeps whatever it showed before.
        if (isViewModelAttached()) {
            getViewModel<StatefulViewModel>().handle(1, params)
        } else {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "no view model attached: $this", null,
                "PrivateChatSelectMemberUserItemView.kt", "bind", 62
            )
        }
    }

    public fun setItemChecked(isChecked: Boolean) {
        binding.itemChecked.setVisible(isChecked)
    }

    // Role 4 shows the guest icon; every other role falls back to the "send all" icon
    public fun setDefaultAvatar(attendeeRole: Int) {
        when (attendeeRole) {
            4 -> {
                binding.tvMeetingMemberHeadIcon.setDefaultBitmapResources(R.drawable.wm_chat_private_send_guest)
            }
            5 -> {
                binding.tvMeetingMemberHeadIcon.setDefaultBitmapResources(R.drawable.wm_chat_private_send_all)
            }
            else -> {
                binding.tvMeetingMemberHeadIcon.setDefaultBitmapResources(R.drawable.wm_chat_private_send_all)
            }
        }
    }

    public fun loadAvatar(userInfo: Variant.Map?) {
        // The default image is set on every call; with null userInfo nothing else changes.
        binding.tvMeetingMemberHeadIcon.setDefaultBitmapResources(R.drawable.wm_chat_icon_send_all)
        if (userInfo != null) {
            binding.tvMeetingMemberHeadIcon.setUser(userInfo)
        }
    }

    public fun setNameAndTitle(name: String, title: String?, suffixName: String) {
        binding.tvMeetingMemberName.text = name
        binding.tvMeetingMemberHost.text = title
        // Hides the title label for a null or empty title, e.g. an empty remark.
        binding.tvMeetingMemberHost.setVisible(!title.isNullOrEmpty())
        binding.tvCorpSuffixName.text = suffixName
        // An empty suffix removes the label with GONE, freeing its layout space.
        binding.tvCorpSuffixName.visibility = if (suffixName.isNotEmpty()) VISIBLE else GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PrivateChatSelectMemberItemBinding.bind(this)
    }

    override val viewModelType get(): Int {
        return 854319571
    }

    @VMProperty(name = 1184220086)
    fun onUserInfo(userInfo: Variant.Map) {
        // The callback gets the raw map before any view is updated.
        callback?.onUserInfoReceived(userInfo)

        // Absent keys become empty strings, so a missing remark hides the title and a missing
        // suffix hides that label.
        val userInfoName = userInfo.getStringOrEmpty("nickname")
        val userInfoExtName = userInfo.getStringOrEmpty("remark")
        val isChecked = userInfo.getBoolean("checked")
        val corpSuffixName = userInfo.getStringOrEmpty("corp_suffix_name")

        setNameAndTitle(userInfoName, userInfoExtName, corpSuffixName)
        setItemChecked(isChecked)
        loadAvatar(userInfo)
    }
}
