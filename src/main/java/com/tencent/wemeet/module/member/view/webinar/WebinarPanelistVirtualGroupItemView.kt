/*
 * Renders a webinar panelist row that stands for a virtual group and holds a nested
 * WebinarVirtualChildUserListView of child users. Raise-hand, user-info and company-tip handling
 * is the same as for a single panelist row. The child list view is looked up only in
 * onViewModelAttached. After that, each update of view-model property 128259 hands the new list to
 * it. Updates that arrive before the lookup find a null view and have no effect.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.listcontrol.WebinarMemberController
import com.tencent.wemeet.module.base.R.drawable
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.itemview.BaseUserInfoItemView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "member")
class WebinarPanelistVirtualGroupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseUserInfoItemView(context, attrs, defStyleAttr), WebinarMapUserInfoView {

    private val viewModelTypeId = 518414076
    override val viewModelType get(): Int {
        return viewModelTypeId
    }

    override var userItemClickable: Boolean = false
    /**
     * Stays null until onViewModelAttached finds R.id.virtual_user_list.
     */
    private var virtualUserListView: WebinarVirtualChildUserListView? = null

    override fun updateUserInfo(item: Variant.Map) {
        bindUserInfo(item)
    }

    override fun updateRaiseHand(item: Variant.Map) {
        val view = findViewById<ImageView>(R.id.ivRaise)
        // When host is true, the icon is hidden regardless of is_raise_hand.
        if (item.getBoolean("host")) {
            view.visibility = View.GONE
        } else if (item.getBoolean("is_raise_hand")) {
            view.visibility = View.VISIBLE
            view.setImageResource(drawable.handup_tips_pic)
        } else {
            view.visibility = View.GONE
        }
    }

    override fun updateCompanyInfoTips(item: Variant.Map) {
        showCompanyTips(item)
        getViewModel().handle(518280)
    }

    override fun onOrgInfoTipsShown() {
        getViewModel().handle(650153)
    }


    override fun showMenu(controller: WebinarMemberController, index: Variant, firstUserIndex: Int) {
        controller.onItemPositioned(index, firstUserIndex)
    }

    /**
     * Called when the view model publishes this property. It passes newValue.copy() to the child
     * list, not newValue itself.
     */
    @VMProperty(name = 128259)
    fun onUpdateVirtualUserList(newValue: Variant.List) {
        virtualUserListView?.setItems(newValue.copy())
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // The super call names WebinarMapUserInfoView to select that interface's implementation.
        // The child list is cached afterwards, so property updates can reach it once the lookup is
        // done.
        super<WebinarMapUserInfoView>.onViewModelAttached(vm)
        virtualUserListView = findViewById(R.id.virtual_user_list)
    }
}
