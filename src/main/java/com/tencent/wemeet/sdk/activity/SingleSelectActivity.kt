/*
 * Host activity whose only job is to supply a layout, the common single-select one by default.
 */
package com.tencent.wemeet.sdk.activity

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.BaseActivity

class SingleSelectActivity(private val layoutId: Int = R.layout.activity_common_single_select) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

}
