/*
 * Activity whose layout id defaults to the PSTN select-out-number layout and reaches BaseActivity
 * through getLayoutId. JvmOverloads adds the no-argument constructor used to create activities.
 */
package com.tencent.wemeet.module.invite.activity

import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.base.BaseActivity
import kotlin.jvm.JvmOverloads

@Suppress("EXPOSED_SUPER_CLASS", "EXPOSED_FUNCTION_RETURN_TYPE")
class PSTNSelectOutNumberActivity @JvmOverloads constructor(
    private val layoutId: Int = R.layout.invite_pstn_select_out_number,
) : BaseActivity() {
    override fun getLayoutId() = layoutId
}
