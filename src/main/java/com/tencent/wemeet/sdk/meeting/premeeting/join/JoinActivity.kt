/*
 * An activity whose content layout is the constructor's layoutId, which defaults to
 * R.layout.activity_join and is handed to BaseActivity through the getLayoutId override.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.join

import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity

@WemeetModule(name = "app")
class JoinActivity(private val layoutId: Int = R.layout.activity_join): BaseActivity() {

    override fun getLayoutId(): Int = layoutId

    @WemeetModule(name = "app")
    companion object
}
