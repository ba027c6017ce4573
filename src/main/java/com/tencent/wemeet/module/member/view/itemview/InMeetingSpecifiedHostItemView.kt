/*
 * A list row that shows a user's avatar, a name line, an optional second line and a selection
 * mark, driven by a bound view model. The view model pushes user-info maps into onUserInfoChanged,
 * which fills the child views. The child views are looked up in onFinishInflate, so binding only
 * shows up after inflation. setUserIndexValue sends a value back to the view model, but only while
 * one is attached.
 */
package com.tencent.wemeet.module.member.view.itemview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.meeting_ctrl.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
class InMeetingSpecifiedHostItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    /**
     * Child views stay null until onFinishInflate. Every use is null-safe, so calls made earlier
     * do nothing.
     */
    private var avatarView: AvatarView? = null
    private var userNameView: TextView? = null
    private var remarkView: TextView? = null
    private var selectView: ImageView? = null

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.ofApp(278)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        avatarView = findViewById(R.id.ivAvatar)
        userNameView = findViewById(R.id.tvUserName)
        remarkView = findViewById(R.id.tvRemark)
        selectView = findViewById(R.id.ivSelect)
    }

    private fun bindUserInfo(data: Variant.Map) {
        avatarView?.setUser(data)
        avatarView?.clearGrayScale()
        // A missing key falls back to an empty string, so the text views never receive null.
        var username = if (data.has("nickname")) data.getString("nickname") else ""
        var remark = if (data.has("remark")) data.getString("remark") else ""
        val showCustomOrg  = data.has("show_org_info") && data.getBoolean("show_org_info")
        val isExternal = data.has("company_name") && data.getString("company_name").isNotEmpty()
        // Org info wins over company name. Either branch moves the remark into the name line and
        // puts other text on the second line. For example, nickname "Ann", remark "PM",
        // company_name "Acme" and no show_org_info give "Ann PM" over "Acme". An empty remark
        // leaves a trailing space, as in "Ann ".
        if (showCustomOrg) {
            username = "$username $remark"
            remark = if (data.has("org_info_txt")) data.getString("org_info_txt") else ""
        } else if (isExternal) {
            username = "$username $remark"
            remark = if (data.has("company_name")) data.getString("company_name") else ""
        }
        userNameView?.text = username
        remarkView?.text = remark
        // GONE, not INVISIBLE, so the row collapses when there is no second line.
        remarkView?.visibility = if (TextUtils.isEmpty(remark)) View.GONE else View.VISIBLE
    }

    fun setSelectVisible(select: Boolean) {
        // INVISIBLE keeps the mark's space, so unselected rows keep the same layout.
        selectView?.visibility = if (select) View.VISIBLE else View.INVISIBLE
    }

    @VMProperty(name = RProp.PanelistItemVm_kUserInfo)
    fun onUserInfoChanged(item: Variant.Map) {
        bindUserInfo(item.copy())
    }

    fun setUserIndexValue(value: Variant.Primitive) {
        // Without an attached view model, the value is logged and dropped.
        if (!isViewModelAttached()) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid viewModel", null,
                "InMeetingSpecifiedHostItemView.kt", "setUserIndexValue", 47)
            return
        }
        getViewModel().handle(1, value)
    }
}
