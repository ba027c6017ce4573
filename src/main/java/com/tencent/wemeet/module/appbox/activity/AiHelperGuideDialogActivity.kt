/*
 * Shows the AI helper guide as a centred dialog-style activity whose window, after creation, is
 * transparent and wraps its content.
 */
package com.tencent.wemeet.module.appbox.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * The system creates activities through the no-argument constructor, so in practice the default
 * guide layout is used.
 */
class AiHelperGuideDialogActivity(
    private val layoutId: Int = R.layout.wm_appbox_aihelper_guide_dialog_activity
) : BaseActivity() {

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        // 设置透明背景
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置对话框尺寸
        window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // 居中显示
        window?.setGravity(Gravity.CENTER)
    }

    override fun getLayoutId(): Int = layoutId
}
