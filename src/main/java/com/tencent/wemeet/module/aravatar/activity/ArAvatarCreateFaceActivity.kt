package com.tencent.wemeet.module.aravatar.activity

import com.tencent.wemeet.module.aravatar.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment

/**
 * 创建我的形象页（wemeet://page/ar_avatar_create_face）: BrateVikCreateFaceView hands over what the
 * system back key does.
 */
class ArAvatarCreateFaceActivity : BaseActivity() {
    private var onBackPressedHandle: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.wm_ar_avatar_activity_ar_avatar_create_face

    fun setOnBackPressedHandle(handle: () -> Unit) {
        onBackPressedHandle = handle
    }

    /** With the view's handle set, back goes upstream as its back button does; the view model closes the page. */
    override fun onBackPressed() {
        onBackPressedHandle?.invoke() ?: super.onBackPressed()
    }

    /** The pay guide (wemeet://page/ar_create_avatar_guide_pay) shows over this page as a bottom sheet. */
    override fun onFragmentPush(params: RouterFragmentRequest) {
        super.onFragmentPush(params)
        val fragment = params.target.fragment.getConstructor().newInstance() as BottomSheetFragment
        fragment.arguments = params.bundle
        supportFragmentManager.beginTransaction().add(fragment, params.scheme).commit()
    }
}
