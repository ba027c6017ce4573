/*
 * Activity that returns inmeeting_invite_wework_activity as its layout. After the base activity's
 * creation step has run, it sets the status bar to the shared wm_color_background_senary color.
 */
package com.tencent.wemeet.module.invite.activity

import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.R as UtilR

class InmeetingWeworkInviteActivity : BaseActivity() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setStatusBarColor(UtilR.color.wm_color_background_senary)
    }

    override fun getLayoutId(): Int {
        return R.layout.inmeeting_invite_wework_activity
    }

}
