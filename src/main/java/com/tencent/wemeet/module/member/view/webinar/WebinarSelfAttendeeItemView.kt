/*
 * Renders the current user's own attendee row in a webinar list. It differs from the panelist rows
 * in three ways. When the view model attaches, it immediately sends a fixed action id. Company-tip
 * updates only notify the view model and never call showCompanyTips. showMenu asks the controller
 * to refresh the item instead of positioning a menu. Raise-hand display and the certification
 * badge tap follow the same rules as the panelist rows.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.listcontrol.WebinarMemberController
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R.drawable
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.itemview.BaseUserInfoItemView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "member")
class WebinarSelfAttendeeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseUserInfoItemView(context, attrs, defStyleAttr), WebinarMapUserInfoView {
    override var userItemClickable: Boolean = false

    private val viewModelTypeId = 960005714
    override val viewModelType get(): Int {
        return viewModelTypeId
    }

    /**
     * Sends one fixed action id to the view model. It is called only from onViewModelAttached.
     */
    private fun requestSelfAttendeeAction() {
        this.getViewModel().handle(152333280)
    }

    override fun updateUserInfo(item: Variant.Map) {
        bindUserInfo(item)
    }

    override fun updateRaiseHand(item: Variant.Map) {
        val view = findViewById<ImageView>(R.id.ivRaise)
        // A host row hides the icon. Otherwise the icon is visible only while is_raise_hand is
        // true.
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
        // The item is ignored and no tips are drawn here; only the view model is notified.
        getViewModel().handle(518280)
    }

    override fun onOrgInfoTipsShown() {
        getViewModel().handle(650153)
    }

    override fun showMenu(controller: WebinarMemberController, index: Variant, firstUserIndex: Int) {
        // Only the index is forwarded, to onItemUpdated. firstUserIndex is not used for this row.
        controller.onItemUpdated(index)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Tapping the certification badge is reported to the view model
        mCertificationInfoView?.setOnThrottleClickListener {
            getViewModel().handle(1087770823)
        }
    }


    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<WebinarMapUserInfoView>.onViewModelAttached(vm)
        // The request is sent after the interface's attach logic has run, so getViewModel() is
        // called once a view model is attached.
        requestSelfAttendeeAction()
    }
}
