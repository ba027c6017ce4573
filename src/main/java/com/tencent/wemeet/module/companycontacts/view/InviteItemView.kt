/*
 * Shows one invitee row that is filled and driven by a view model. The view model pushes item data
 * into onItemDataChanged, which sets the name, job title and avatar, stores the item id and, when
 * present, styles the status badge through setUserStatusView. The delete button sends the most
 * recently stored id back to the view model, so it acts on whatever item the last data push
 * described. sendItemPosition separately reports the row's position.
 */
package com.tencent.wemeet.module.companycontacts.view

import com.tencent.wemeet.sdk.meeting.refresh
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import companycontacts.binding.InviteItemViewBinding

@WemeetModule(name = "company_contacts")
class InviteItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(1070837634)

    private val binding = InviteItemViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Written only by onItemDataChanged and read by the delete click.
     */
    private var itemId = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The id is read when the click happens, so it always reflects the latest data push rather
        // than the data at inflate time.
        binding.ivDelete.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "InviteItemView.kt", "invoke", 33)
            val variant = Variant.ofMap()
            variant.set("InviteListItemRemoveItemFields_kStringId", itemId)
            getViewModel().handle(450224, variant)
        }
    }

    @VMProperty(name = 192966)
    fun onItemDataChanged(data: Variant.Map) {
        binding.tvName.text = data.getString("InviteListItemInviteItemChangedFields_kStringName")
        val title = data.getString("InviteListItemInviteItemChangedFields_kStringTitle")
        binding.tvJobTitle.text = title
        // An empty title hides the job-title line.
        ViewUtils.setVisible(binding.tvJobTitle, title.isNotEmpty())
        itemId = data.getString("InviteListItemInviteItemChangedFields_kStringId")

        // The avatar view gets its own map of app id, uid, nickname and avatar token, then is
        // refreshed to apply it.
        val params = Variant.ofMap()
        params.set("app_id", data.getString("InviteListItemInviteItemChangedFields_kStringAppId"))
        params.set("app_uid", data.getString("InviteListItemInviteItemChangedFields_kStringAppUid"))
        params.set("nick_name", data.getString("InviteListItemInviteItemChangedFields_kStringName"))
        params.set("avatar_token", data.getString("InviteListItemInviteItemChangedFields_kStringAvatarToken"))
        // Logs only whether a token is present, never the token itself.
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "avatar_token set = ${data.getString("InviteListItemInviteItemChangedFields_kStringAvatarToken").isNotEmpty()}",
            null, "InviteItemView.kt", "onItemDataChanged", 57)
        binding.avatarView.setUser(params)
        binding.avatarView.refresh()
        // Without a status map, the status view is left exactly as the previous bind set it.
        data.getMap("InviteListItemInviteItemChangedFields_kMapUserStatusInfo")?.let  { userStatusInfo ->
            setUserStatusView(userStatusInfo)
        }
    }

    fun sendItemPosition(pos: Int) {
        getViewModel().handle(922312, Variant.ofInt(pos))
    }

    /**
     * Missing values fall back as follows: an unset text colour becomes the tertiary text colour,
     * an unset background keeps the old one, and zero padding keeps the old padding.
     */
    private fun setUserStatusView(data: Variant.Map) {
        val showUserStatus = data.getBoolean("InviteListItemInviteItemChangedFields_kBooleanUserStatusInfoShowUserStatus")
        val statusText = ItemChangeFieldReader.readString(data, "InviteListItemInviteItemChangedFields_kStringUserStatusInfoUserStatusText")
        var statusTextColor = ItemChangeFieldReader.readColor(data, context, "InviteListItemInviteItemChangedFields_kStringUserStatusInfoUserStatusColor")
        val statusBgColor = ItemChangeFieldReader.readColor(data, context, "InviteListItemInviteItemChangedFields_kStringUserStatusInfoUserStatusBgColor")
        val hPadding = ItemChangeFieldReader.readDouble(data, "InviteListItemInviteItemChangedFields_kDoubleUserStatusInfoUserStatusHPadding")
        val statusView = binding.tvActivateStatus
        statusView.isVisible = showUserStatus
        // A hidden badge returns early, so its text, colours and padding are not touched.
        if (!statusView.isVisible) {
            return
        }
        statusView.text = statusText
        if (statusTextColor.isColorUnset()) {
            statusTextColor = statusView.context.getColorCompat(R.color.wm_color_text_tertiary)
        }
        statusView.setTextColor(statusTextColor)
        if (statusBgColor.isColorSet()) {
            // Rounded rectangle with 3dp corners filled with the supplied background colour.
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = DensityUtil.dp2px(3).toFloat()
                setColor(statusBgColor)
            }
            statusView.background = drawable
        }
        // Otherwise the value is in dp, so 6.0 gives 6dp of horizontal padding in pixels, with 2dp
        // above and below.
        if (hPadding == 0.0) {
            return
        }
        val hPaddingF = DensityUtil.dpToPxDouble(hPadding).toInt()
        val vPadding = DensityUtil.dp2px(2)
        statusView.setPadding(hPaddingF, vPadding, hPaddingF, vPadding)
    }
}
