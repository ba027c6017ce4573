/*
 * Business card edit screen: it supplies its layout, tints the status bar once created and makes
 * the header's left button close the activity.
 */
package com.tencent.wemeet.module.account.activity.businesscard

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.R as UtilR

class BusinessCardEditActivity : BaseActivity() {
    override fun shouldAutoExitPip() = true

    override fun getLayoutId() = R.layout.activity_business_card_edit

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        // Runs after the base creation step so the status bar takes the senary background color of
        // the shared util resources.
        setStatusBarColor(UtilR.color.wm_color_background_senary)
    }

    override fun initView() {
        super.initView()
        // The clicked view is handed on, but closing does not depend on it.
        findViewById<HeaderView>(R.id.businessCardEditHeaderView).setLeftClickListener {
            finishOnBackClick(it)
        }
    }

    private fun finishOnBackClick(v: View) {
        finish()
    }
}
