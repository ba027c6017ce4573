package com.tencent.wemeet.module.aravatar.activity

import com.tencent.wemeet.module.aravatar.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment

/**
 * 虚拟形象设置页（wemeet://page/ar_avatar_setting）: the layout's root is BrateVikView, which hands
 * over what the system back key does.
 */
open class ArAvatarActivity : BaseActivity() {
    private var backPressedCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.wm_ar_avatar_activity_ar_avatar

    fun setBackPressedCallback(callback: () -> Unit) {
        backPressedCallback = callback
    }

    /** With the view's callback set, back goes upstream as the header's back icon does; the view model closes the page. */
    override fun onBackPressed() {
        backPressedCallback?.invoke() ?: super.onBackPressed()
    }

    /** The pay guide (wemeet://page/ar_avatar_guide_pay) shows over this page as a bottom sheet. */
    override fun onFragmentPush(params: RouterFragmentRequest) {
        super.onFragmentPush(params)
        val fragment = params.target.fragment.getConstructor().newInstance() as BottomSheetFragment
        fragment.arguments = params.bundle
        supportFragmentManager.beginTransaction().add(fragment, params.scheme).commit()
    }
}
