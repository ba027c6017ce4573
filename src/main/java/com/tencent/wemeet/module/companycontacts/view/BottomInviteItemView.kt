/*
 * Shows one invitee in the bottom invite list as an avatar and lets the user remove it with a tap.
 * When the view model pushes invitee data, the view rebuilds a user-info map, remembers its
 * app_uid and passes the map to the avatar view. A later tap sends that remembered uid back in a
 * remove request. The host can also report a selected position through notifyItemSelected.
 */
package com.tencent.wemeet.module.companycontacts.view

import com.tencent.wemeet.sdk.meeting.bindUserInfo
import com.tencent.wemeet.sdk.meeting.refresh
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import companycontacts.binding.BottomInviteItemBinding

@WemeetModule(name = "company_contacts")
internal class BottomInviteItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMStatefulView {
    private val binding = BottomInviteItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the uid of the invitee currently shown; it keeps its initial value until the first
     * data update, and a remove request sent before then carries that initial value.
     */
    private var selectedAppUid: String = ""

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(1070837634)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // tapping the item removes it from the invite list
        setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "BottomInviteItemView.kt", "invoke", 28)
            sendRemoveRequest()
        }
    }

    private fun sendRemoveRequest() {
        // The id is read when the tap happens, so a rebound item removes whichever invitee it
        // shows at that moment.
        getViewModel().handle(450224, Variant.ofMap().apply { set("InviteListItemRemoveItemFields_kStringId", selectedAppUid) })
    }

    @VMProperty(name = 192966)
    fun onInviteItemChanged(data: Variant.Map) {
        val map = Variant.ofMap().apply {
            set("app_id", data.getString("InviteListItemInviteItemChangedFields_kStringAppId"))
            set("app_uid", data.getString("InviteListItemInviteItemChangedFields_kStringAppUid"))
            set("nick_name", data.getString("InviteListItemInviteItemChangedFields_kStringName"))
            set("avatar_token", data.getString("InviteListItemInviteItemChangedFields_kStringAvatarToken"))
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "avatar_token = ${get("avatar_token")}", null,
                "BottomInviteItemView.kt", "onInviteItemChanged", 40,
            )
        }

        // Read back from the map just built, so it always matches the uid given to the avatar
        // view.
        selectedAppUid = map.get("app_uid").asString()

        // The avatar is bound to the new user info before refresh is called, so the refresh works
        // on this invitee's data.
        binding.avatarView.bindUserInfo(map)
        binding.avatarView.refresh()
    }

    fun notifyItemSelected(pos: Int) {
        // Unlike a tap, which sends the uid, this forwards only the list position.
        getViewModel().handle(922312, Variant.ofInt(pos))
    }
}
