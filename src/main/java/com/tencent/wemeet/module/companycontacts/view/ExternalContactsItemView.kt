/*
 * Renders one external contacts row from field maps sent by the view model. Each change is read
 * into a fresh ContactItemInfo and handed, with the inflated row binding, to
 * CompanyContactsItemBinder. Clicks go back to the view model as the row position. The row layout
 * is inflated into this view when it is constructed.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import companycontacts.binding.ArchNormalItemBinding
import model.ContactItemInfo

@WemeetModule(name = "company_contacts")
class ExternalContactsItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMStatefulView {

    private val binding = ArchNormalItemBinding.inflate(
        LayoutInflater.from(context), this
    )

    public override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(
        456767161
    )

    /**
     * Sends the position wrapped as an int variant, and the view model decides what a click on
     * that index does.
     */
    fun notifyItemClicked(position: Int) {
        viewModel.handle(
            321440,
            Variant.ofInt(position)
        )
    }

    @VMProperty(name = 321375)
    fun onItemChanged(data: Variant.Map) {
        // Each update builds a new item, so no value carries over from the previous update. Fields
        // that are not set keep the defaults of a new ContactItemInfo.
        val item = ContactItemInfo().apply {
            selectType =
                ItemChangeFieldReader.readInt(data, "ExternalContactsItemExternalContactsItemChangedFields_kIntegerSelectType")
            selectMode =
                ItemChangeFieldReader.readBoolean(data, "ExternalContactsItemExternalContactsItemChangedFields_kBooleanSelectMode")
            selectBtnVisible =
                ItemChangeFieldReader.readBoolean(data, "ExternalContactsItemExternalContactsItemChangedFields_kBooleanSelectBtnVisible")
            name =
                ItemChangeFieldReader.readString(data, "ExternalContactsItemExternalContactsItemChangedFields_kStringName")
            userInfo =
                Variant.ofMap()
            // The same name field feeds both the displayed name and nick_name in a new userInfo
            // map, next to avatar_token.
            userInfo.set("nick_name", ItemChangeFieldReader.readString(data, "ExternalContactsItemExternalContactsItemChangedFields_kStringName"))
            userInfo.set("avatar_token", ItemChangeFieldReader.readString(data, "ExternalContactsItemExternalContactsItemChangedFields_kStringAvatarToken"))

            showUserStatus =
                ItemChangeFieldReader.readBoolean(data, "ExternalContactsItemExternalContactsItemChangedFields_kBooleanShowUserStatus")

            // 显示用户状态
            if (showUserStatus) {
                userStatusCode =
                    ItemChangeFieldReader.readString(data, "ExternalContactsItemExternalContactsItemChangedFields_kStringUserStatusCode")
                userStatusText =
                    ItemChangeFieldReader.readString(data, "ExternalContactsItemExternalContactsItemChangedFields_kStringUserStatusText")
                userStatusColor =
                    ItemChangeFieldReader.readColor(data, context, "ExternalContactsItemExternalContactsItemChangedFields_kStringUserStatusColor")
                userStatusBorderColor =
                    ItemChangeFieldReader.readColor(data, context, "ExternalContactsItemExternalContactsItemChangedFields_kStringUserStatusBorderColor")
            }
        }
        // Called once per update with the whole item, so the row shows the latest map as one
        // state.
        CompanyContactsItemBinder.bind(binding, item)
    }
}
