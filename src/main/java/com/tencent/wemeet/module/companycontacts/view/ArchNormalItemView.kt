/*
 * Renders one row of the organisation tree, either a department or a person, and forwards taps to
 * its view model. The view model pushes row data into onItemDataChanged, which maps it into a
 * ContactItemInfo, hands that to CompanyContactsItemBinder and records whether the row is a
 * department. The click handlers set up in onFinishInflate branch on that flag. The department
 * callback is held through a weak reference.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import companycontacts.binding.ArchNormalItemBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import model.ContactItemInfo

import java.lang.ref.WeakReference

@WemeetModule(name = "company_contacts")
class ArchNormalItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    MVVMStatefulView {

    /**
     * Both stay -1 until updateLevelAndIndex runs, and here they are only written to the log.
     */
    private var level = -1
    private var pos = -1
    /**
     * Set from the last data push; it is false until the first push, so a tap before any data is
     * handled as a person row.
     */
    private var isDept = false
    private val binding = ArchNormalItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * If the referent has been collected, get() returns null and a department tap reaches only the
     * view model.
     */
    var deptClickCallback: WeakReference<DeptClickCallback>? = null

    interface DeptClickCallback {
        fun onDeptClick()
    }

    fun updateLevelAndIndex(l: Int, index: Int) {
        level = l
        pos = index
        // Sends both values to the view model as a map keyed level and index.
        getViewModel().handle(1027929, Variant.ofMap("level" to l, "index" to index))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // 选择框
        binding.ivSelect.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ArchNormalItemView.kt", "invoke", 39)
            getViewModel().handle(913612)
        }

        // 任一位置
        this.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isDept = $isDept", null, "ArchNormalItemView.kt", "invoke", 43)
            // A department row notifies the view model first, then the weakly held callback. Any
            // other row sends the same command as the select box, so tapping anywhere on a person
            // row acts like tapping its select icon.
            if (isDept) {
                getViewModel().handle(435836)
                deptClickCallback?.get()?.onDeptClick()
            } else { // 不是部门，可能需要选中
                getViewModel().handle(913612)
            }
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(1107682824)

    @VMProperty(name = 972296)
    @Suppress("unused")
    fun onItemDataChanged(data: Variant.Map) {
        val itemInfo = ContactItemInfo()
        itemInfo.selectType = data.getInt("ArchListItemArchItemChangedFields_kIntegerSelectType")
        itemInfo.selectMode = data.getBoolean("ArchListItemArchItemChangedFields_kBooleanSelectMode")
        itemInfo.selectBtnVisible = data.getBoolean("ArchListItemArchItemChangedFields_kBooleanSelectBtnVisible")
        // Any non-zero type counts as a department; for example, type 0 is a person, while 1 or 2
        // is a department.
        itemInfo.isDept = data.getInt("ArchListItemArchItemChangedFields_kIntegerType") != 0
        if (itemInfo.isDept) {
            // For a department the name goes into userName. A person gets it in name and also as
            // nick_name in userInfo.
            itemInfo.userName = data.getString("ArchListItemArchItemChangedFields_kStringName")
        } else {
            itemInfo.name = data.getString("ArchListItemArchItemChangedFields_kStringName")
            itemInfo.jobTitle = data.getString("ArchListItemArchItemChangedFields_kStringTitle")

            // A fresh map on each push, so keys from an earlier person never carry over.
            itemInfo.userInfo = Variant.ofMap()
            itemInfo.userInfo.set("app_id", data.getString("ArchListItemArchItemChangedFields_kStringAppId"))
            itemInfo.userInfo.set("app_uid", data.getString("ArchListItemArchItemChangedFields_kStringId"))
            itemInfo.userInfo.set("nick_name", data.getString("ArchListItemArchItemChangedFields_kStringName"))
            itemInfo.userInfo.set("avatar_token", data.getString("ArchListItemArchItemChangedFields_kStringAvatarToken"))
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "avatar_token = ${itemInfo.userInfo.get("avatar_token")}", null,
                "ArchNormalItemView.kt", "onItemDataChanged", 83
            )
        }

        itemInfo.showUserStatus = data.getBoolean("ArchListItemArchItemChangedFields_kBooleanShowUserStatus")
        // Status fields are read only when showUserStatus is true; otherwise they keep the new
        // object's defaults. An absent key gives an empty string for the text fields and -1 for
        // the colours.
        if (itemInfo.showUserStatus) {
            itemInfo.userStatusCode =
                if (data.has("ArchListItemArchItemChangedFields_kStringUserStatusCode"))
                    data.getString("ArchListItemArchItemChangedFields_kStringUserStatusCode") else ""
            itemInfo.userStatusText =
                if (data.has("ArchListItemArchItemChangedFields_kStringUserStatusText"))
                    data.getString("ArchListItemArchItemChangedFields_kStringUserStatusText") else ""
            itemInfo.userStatusColor =
                if (data.has("ArchListItemArchItemChangedFields_kStringUserStatusColor"))
                    data.resolveColor(context, "ArchListItemArchItemChangedFields_kStringUserStatusColor")
                else -1
            itemInfo.userStatusBorderColor =
                if (data.has("ArchListItemArchItemChangedFields_kStringUserStatusBorderColor")) data.resolveColor(
                    context,
                    "ArchListItemArchItemChangedFields_kStringUserStatusBorderColor"
                ) else -1
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "level = $level, pos = $pos, selectType = ${itemInfo.selectType}", null,
            "ArchNormalItemView.kt", "onItemDataChanged", 97
        )
        CompanyContactsItemBinder.bind(binding, itemInfo)
        // Updated after binding, so the click handler branches on the type of the row shown last.
        isDept = itemInfo.isDept
    }
}
