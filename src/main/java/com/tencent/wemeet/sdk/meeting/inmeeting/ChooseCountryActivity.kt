/*
 * Activity that shows a layout, by default the country-choice one, with a quaternary-background
 * status bar, and hides the soft keyboard whenever it finishes.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.KeyboardUtil

/**
 * With a default for every parameter, Kotlin also gives a no-argument constructor, which the
 * system needs to create the activity.
 */
class ChooseCountryActivity(private val layoutId: Int = R.layout.activity_choose_country) : BaseActivity() {
    override fun initView() {
        super.initView()
        setStatusBarColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_quaternary)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun finish() {
        // Hidden before finishing while the window still has focus.
        KeyboardUtil.hideKeyboard(this)
        super.finish()
    }
}
