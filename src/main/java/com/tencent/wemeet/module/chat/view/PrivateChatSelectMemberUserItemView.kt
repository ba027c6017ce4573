/*
 * Shows one user row in the private-chat member picker: a name, an optional title and corporate
 * suffix, a check mark and an avatar. A row is filled in one of two ways. Callers can use the bind
 * methods directly, or hand it a parameter Variant through dispatchParams. That Variant goes to
 * the attached view model, which answers through onUserInfo with the user map. The binding is
 * created in onFinishInflate, so each bind method needs inflation to have finished first.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import v9.ItemPrivateChatMemberSelectBinding

@WemeetModule(name = "chat")
class PrivateChatSelectMemberUserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    interface ItemCallback {
        fun onUserInfoBound(item: Variant.Map)
    }

    /**
     * Set by the list's view holder so it learns which user map a view-model-driven row ended up
     * showing.
     */
    private var callback: ItemCallback? = null

    private lateinit var binding: ItemPrivateChatMemberSelectBinding

    override val viewModelType: Int
        get() = 854319571

    /**
     * Sends the params as action 1 to the attached view model. With no view model attached, the
     * params are dropped and only a log line is written.
     */
    fun dispatchParams(params: Variant) {
        if (isViewModelAttached()) {
            getViewModel().handle(1, params)
        } else {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "no view model attached: $this", null,
                "PrivateChatSelectMemberUserItemView.kt", "bind", 62
            )
        }
    }

    fun setItemChecked(checked: Boolean) {
        binding.itemChecked.setVisible(checked)
    }

    /**
     * Picks the fallback avatar from the row status. Status 5 gets the panelists-and-attendees
     * icon, 4 gets the panelists icon, and any other value gets the default icon.
     */
    fun setStatusIcon(status: Int) {
        when (status) {
            5 -> {
                binding.avatar.setDefaultBitmapResources(
                    R.drawable.chat_receiver_icon_panelists_and_attendees
                )
            }
            4 -> {
                binding.avatar.setDefaultBitmapResources(
                    R.drawable.chat_receiver_icon_panelists
                )
            }
            else -> {
                binding.avatar.setDefaultBitmapResources(R.drawable.chat_receiver_icon_default)
            }
        }
    }

    fun bindAvatar(data: Variant.Map?) {
        // Resetting to the default first keeps a recycled row from showing the previous user's
        // avatar when data is null.
        binding.avatar.setDefaultBitmapResources(R.drawable.chat_receiver_icon_default)
        if (data == null) {
            return
        }
        this.binding.avatar.setUser(data)
    }

    fun bindNames(name: String, title: String?, suffixName: String) {
        with(this.binding) {
            this.name.text = name
            tvMeetingMemberHost.text = title
            // The title line is hidden when the title is null or empty, so a plain member shows
            // the name alone.
            tvMeetingMemberHost.setVisible(!title.isNullOrEmpty())
            tvSuffix.text = suffixName
            tvSuffix.visibility = if (suffixName.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Until this runs, touching binding throws because the lateinit property is still unset.
        binding = ItemPrivateChatMemberSelectBinding.bind(this)
    }

    @VMProperty(name = 1184220086)
    fun onUserInfo(item: Variant.Map) {
        // The callback is told before the views are bound. Missing nickname or suffix values
        // become empty strings, and a missing remark hides the title.
        callback?.onUserInfoBound(item)
        bindNames(item.getString("nickname") ?: "", item.getString("remark"), item.getString("corp_suffix_name") ?: "")
        setItemChecked(item.getBoolean("checked"))
        bindAvatar(item)
    }

    fun setCallback(callback: ItemCallback?) {
        this.callback = callback
    }
}
