/*
 * Renders one recent-contact row driven by its view model. The host list reports the row's
 * position through setPosition, and the view model pushes row data into the annotated property
 * method. That method copies the map's fields into a ContactItemInfo and passes it, with the
 * inflated binding, to CompanyContactsItemBinder. Taps go back to the view model with no payload.
 * The only local state is the position, which is used for the position message and for logging.
 */
package com.tencent.wemeet.module.companycontacts.view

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
import companycontacts.binding.ArchNormalItemBinding
import model.ContactItemInfo

@WemeetModule(name = "company_contacts")
internal class ArchRecentContactsItemView(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs), MVVMStatefulView {

    private val binding = ArchNormalItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays -1 until setPosition is called, so a data update that arrives first logs pos = -1.
     */
    private var pos: Int = -1

    fun setPosition(pos: Int) {
        this.pos = pos
        // tell the view model which list position this item shows
        getViewModel().handle(421442, Variant.ofInt(pos))
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(273270835)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs once the view has been inflated from XML, so the tap handler is
        // attached only then; the tap message carries no arguments, and the row position reaches
        // the view model only through setPosition.
        setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ArchRecentContactsItemView.kt", "invoke", 29)
            getViewModel().handle(395846)
        }
    }

    @VMProperty(name = 885448)
    fun onItemDataChanged(data: Variant.Map) {
        // The nickname key is read twice: once for the displayed name and once into userInfo as
        // nick_name, alongside app_id, app_uid and avatar_token, the four keys the user-info map
        // is built with.
        val info = ContactItemInfo().apply {
            selectType = data.getInt("RecentContactsItemInfoFields_kIntegerInfoSelectType")
            selectBtnVisible = data.getBoolean("RecentContactsItemInfoFields_kBooleanInfoSelectBtnVisible")
            name = data.getString("RecentContactsItemInfoFields_kStringInfoNickname")
            jobTitle = data.getString("RecentContactsItemInfoFields_kStringInfoJobTitle")
            userInfo = Variant.ofMap()
            userInfo.set("app_id", data.getString("RecentContactsItemInfoFields_kStringInfoAppId"))
            userInfo.set("app_uid", data.getString("RecentContactsItemInfoFields_kStringInfoAppUid"))
            userInfo.set("nick_name", data.getString("RecentContactsItemInfoFields_kStringInfoNickname"))
            userInfo.set("avatar_token", data.getString("RecentContactsItemInfoFields_kStringInfoAvatarToken"))
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "avatar_token = ${userInfo.get("avatar_token")}", null,
                "ArchRecentContactsItemView.kt", "onItemDataChanged", 52,
            )
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "pos = $pos, selectType = ${info.selectType}", null,
            "ArchRecentContactsItemView.kt", "onItemDataChanged", 54,
        )
        // Drawing is left entirely to the shared binder; this method only maps the view model's
        // keys onto ContactItemInfo fields.
        CompanyContactsItemBinder.bind(binding, info)
    }
}
