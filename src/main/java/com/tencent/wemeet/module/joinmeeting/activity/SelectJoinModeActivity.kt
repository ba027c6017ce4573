/*
 * An activity that only supplies its layout resource for choosing how to join.
 */
package com.tencent.wemeet.module.joinmeeting.activity

import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

class SelectJoinModeActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.select_join_mode_view
}
