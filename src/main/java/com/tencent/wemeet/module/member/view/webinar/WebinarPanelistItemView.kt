/*
 * Renders one webinar panelist row from a Variant.Map item. The WebinarMapUserInfoView callbacks
 * bind the user info, set the raise-hand icon and show company tips. Tips being shown and taps on
 * the certification badge are sent back to the view model as fixed action ids through
 * getViewModel().handle. Menu placement is left to the WebinarMemberController.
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
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "member")
class WebinarPanelistItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseUserInfoItemView(context, attrs, defStyleAttr), WebinarMapUserInfoView {

    /**
     * The view model type this row reports through viewModelType.
     */
    private val viewModelTypeId = 744035972
    override val viewModelType get(): Int {
        return viewModelTypeId
    }

    override fun updateUserInfo(item: Variant.Map) {
        bindUserInfo(item)
    }

    override fun updateRaiseHand(item: Variant.Map) {
        val view = findViewById<ImageView>(R.id.ivRaise)
        // The host check runs first, so a host never shows the hand icon even when is_raise_hand
        // is true. For example, host=true with is_raise_hand=true leaves the icon GONE.
        if (item.getBoolean("host")) {
            view.visibility = View.GONE
        } else if (item.getBoolean("is_raise_hand")) {
            view.visibility = View.VISIBLE
            view.setImageResource(drawable.handup_tips_pic)
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Rows start as not clickable. The flag is a var, so it can be switched later.
     */
    override var userItemClickable: Boolean = false

    override fun updateCompanyInfoTips(item: Variant.Map) {
        showCompanyTips(item)
        // The tips are shown before the view model is notified.
        getViewModel().handle(518280)
    }

    override fun onOrgInfoTipsShown() {
        getViewModel().handle(650153)
    }

    override fun showMenu(controller: WebinarMemberController, index: Variant, firstUserIndex: Int) {
        // This row draws no menu itself. It passes the item index and firstUserIndex to the
        // controller so the controller can position the menu.
        controller.onItemPositioned(index, firstUserIndex)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Tapping the certification badge is reported to the view model
        mCertificationInfoView?.setOnThrottleClickListener {
            getViewModel().handle(1087770823)
        }
    }
}
