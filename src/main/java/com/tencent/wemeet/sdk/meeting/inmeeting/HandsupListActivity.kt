/*
 * Activity that hosts the hands-up list screen, returning the layout passed to its constructor,
 * which defaults to the hands-up list layout.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity

@WemeetModule(name = "app")
class HandsupListActivity(private val layoutRes: Int = R.layout.activity_inmeeting_handsup_list) :
    BaseActivity() {

    protected override fun getLayoutId(): Int {
        return layoutRes
    }

}
