/*
 * A list row for one entry in a new-contacts group that draws whatever data its view model pushes
 * and reports taps back by item index. The view model delivers a map to onDataChange, which packs
 * the fields into a NewContactsGroupDetail. applyData then hands that object to the helpers for
 * the avatar, name, reason, sender icon, status and background. bindData is separate: it sends the
 * index to the view model in a coroutine and wires the row and menu click handlers with that same
 * index.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.module.companycontacts.activity.NewContactsGroupMenuInfo
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.R as SdkR
import com.tencent.wemeet.sdk.util.ThemeColorUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import companycontacts.binding.ContactsGroupItemNormalBinding
import kotlinx.coroutines.launch

@WemeetModule(name = "company_contacts")
class CompanyContactsNewContactsGroupItemView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), MVVMStatefulView {

    /**
     * Passing this as the parent inflates the layout directly into this ConstraintLayout.
     */
    private val binding = ContactsGroupItemNormalBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(477128112)

    private fun dispatchSenderInfo(
        appId: String,
        appUid: String,
        nickname: String,
        avatarToken: String
    ) {
        // The avatar view gets its own key names (nick_name, avatar_token), which are not the keys
        // onDataChange reads from the incoming map.
        val sender = Variant.ofMap(
            "app_id" to appId,
            "app_uid" to appUid,
            "nick_name" to nickname,
            "avatar_token" to avatarToken
        )
        binding.ivAvatar.setUser(sender)
    }

    private fun updateSenderIcon(showArrow: Boolean, showVerify: Boolean) {
        // When the arrow is hidden the old image is left in place; it only changes while visible.
        ViewUtils.setVisible(binding.ivSender, showArrow)
        if (showArrow) {
            val iconResId = if (showVerify) {
                R.drawable.wm_company_contacts_icon_sender_verify
            } else {
                R.drawable.wm_company_contacts_icon_sender_add
            }
            binding.ivSender.setImageResource(iconResId)
        }
    }

    private fun showName(name: String) {
        binding.tvName.text = name
    }

    // Read items get the normal selectable background, unread ones are highlighted
    private fun updateBackground(isRead: Boolean) {
        if (isRead) {
            val outValue = TypedValue()
            // With resolveRefs set to true, resourceId holds the theme's selectable background
            // drawable, so read rows get the normal pressed feedback.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            binding.itemContentView.background =
                ContextCompat.getDrawable(context, outValue.resourceId)
        } else {
            val color = ContextCompat.getColor(context, SdkR.color.wm_color_tertiary)
            binding.itemContentView.setBackgroundColor(color)
        }
    }

    private fun showReason(reason: String) {
        binding.tvReason.text = reason
    }

    private fun showStatus(statusDesc: String, statusDescColor: String) {
        binding.tvStatus.text = statusDesc
        // The color arrives as a theme token string, which is first mapped to a color resource and
        // then resolved against the context.
        val color = ContextCompat.getColor(context, ThemeColorUtil.getColorByToken(statusDescColor))
        binding.tvStatus.setTextColor(color)
    }

    @VMProperty(name = 233905)
    fun onDataChange(params: Variant.Map) {
        val appId = params.getString("app_id")
        val appUid = params.getString("app_uid")
        val avatarToken = params.getString("avatar_token")
        val nickname = params.getString("nickname")
        val comment = params.getString("comment")
        // The comment wins, and source_desc is used only when the comment is exactly empty: a
        // comment of "" with a source_desc of "Scanned code" yields "Scanned code", while a
        // comment of "  " stays as it is.
        val actualReason = comment.ifEmpty { params.getString("source_desc") }
        val showArrow = params.getBoolean("show_arrow_icon")
        val showVerify = params.getBoolean("show_blue_arrow_icon")
        val statusDesc = params.getString("status_content")
        val statusDescColor = params.getString("status_content_color")
        val isRead = params.getBoolean("is_read")
        // The constructor arguments are positional, so their order must match
        // NewContactsGroupDetail's parameters, which applyData reads back as uid, name, avatar and
        // so on.
        applyData(
            NewContactsGroupDetail(
                appId,
                appUid,
                avatarToken,
                nickname,
                actualReason,
                showArrow,
                showVerify,
                statusDesc,
                statusDescColor,
                isRead
            )
        )
    }

    private fun applyData(data: NewContactsGroupDetail) {
        // dispatchSenderInfo takes appId, appUid, nickname and avatarToken in that order, so name
        // fills nickname and avatar fills the token.
        dispatchSenderInfo(data.appId, data.uid, data.name, data.avatar)
        showName(data.name)
        showReason(data.reason)
        updateSenderIcon(data.showArrowIcon, data.showBlueArrowIcon)
        showStatus(data.statusDesc, data.statusDescColor)
        updateBackground(data.isRead)
    }

    fun bindData(index: Long, menuList: List<NewContactsGroupMenuInfo>, block: () -> Unit) {
        // The coroutine lets this handle call run after bindData returns, while the click
        // listeners below are installed at once.
        viewModelScope.launch {
            getViewModel().handle(359942, Variant.ofInteger(index))
        }

        // Every bind replaces the previous listener, so a reused row reports its current index and
        // not an old one.
        binding.itemContentView.setOnThrottleClickListener {
            getViewModel().handle(314378, Variant.ofInteger(index))
        }
        // With no menu entries the menu is hidden and block is skipped, so block runs only when at
        // least one entry exists.
        if (menuList.isEmpty()) {
            ViewUtils.setVisible(binding.itemMenuView, false)
            return
        }
        block()
        ViewUtils.setVisible(binding.itemMenuView, true)
        // Only the first menu entry is shown; any later entries are ignored.
        binding.tvDelete.text = menuList[0].title
        binding.tvDelete.setOnThrottleClickListener {
            getViewModel().handle(402582, Variant.ofInteger(index))
        }
    }
}
