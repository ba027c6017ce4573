/*
 * Account and security screen that also hosts bottom sheets. After creation it tints the status
 * bar. It watches router fragment pushes and pops: pushing the password-modify page shows the
 * password selection sheet exclusively, and popping it shows the sheet again.
 */
package com.tencent.wemeet.module.account.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.view.PasswordModifySelectionFragment
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.util.R as UtilR

class ProfileAccountAndSecureActivity : BaseActivity(), BaseBottomSheetFragment.BottomSheetHost {

    /**
     * 初始化StatusBar颜色
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        // StatusBar
        setStatusBarColor(UtilR.color.wm_color_background_quinary)
    }

    override fun shouldAutoExitPip(): Boolean {
        return true
    }
    /**
     * Left empty, so a detaching sheet triggers no work here.
     */
    override fun onSheetDetaching() {
    }
    /**
     * The covariant return type hands BottomSheetHost callers this concrete activity.
     */
    override fun getBaseActivity(): ProfileAccountAndSecureActivity = this

    override fun getLayoutId(): Int {
       return R.layout.activity_profile_account_and_secure
    }

    override fun onFragmentPush(params: RouterFragmentRequest) {
        super.onFragmentPush(params)
        // This is an exact string match, so a scheme that differs in case or carries query
        // parameters does not open the sheet.
        if(params.scheme == "wemeet://page/profile/account_modify_password"){
            PasswordModifySelectionFragment.showExclusive(this)
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // The qualified super call delegates only to BottomSheetHost's implementation and not to
        // BaseActivity's.
        super<BaseBottomSheetFragment.BottomSheetHost>.onFragmentAttached(fragment)
    }

    override fun onFragmentPop(params: RouterFragmentRequest) {
        super.onFragmentPop(params)
        // Leaving the password-modify page re-shows the selection sheet through show, not the
        // exclusive variant used on push.
        if(params.scheme == "wemeet://page/profile/account_modify_password"){
            PasswordModifySelectionFragment.show(this)
        }
    }
}
