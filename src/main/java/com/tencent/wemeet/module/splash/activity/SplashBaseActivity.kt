/*
 * Base for splash activities: it leaves the status bar color unset and makes the activity
 * translucent.
 */
package com.tencent.wemeet.module.splash.activity

import com.tencent.wemeet.sdk.base.BaseActivity

abstract class SplashBaseActivity : BaseActivity() {
    override fun shouldSetStatusBarColor() = false
    override fun isTranslucent() = true

}
