package com.tencent.wemeet.module.aravatar.activity

import com.tencent.wemeet.module.aravatar.R

/**
 * 创建我的形象页（wemeet://page/ar_avatar_create_face）: the setting page's back handling and pay
 * guide (wemeet://page/ar_create_avatar_guide_pay) on BrateVikCreateFaceView's layout.
 */
class ArAvatarCreateFaceActivity : ArAvatarActivity() {
    override fun getLayoutId(): Int = R.layout.wm_ar_avatar_activity_ar_avatar_create_face

    fun setOnBackPressedHandle(handle: () -> Unit) = setBackPressedCallback(handle)
}
