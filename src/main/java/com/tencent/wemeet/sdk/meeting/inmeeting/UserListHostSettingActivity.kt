/*
 * Activity hosting chat and recording setting views, where the back action of either view closes
 * the whole screen. It wires both callbacks once the base class has created the layout.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ChatSettingView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.RecordSettingView

@WemeetModule(name = "app")
class UserListHostSettingActivity :BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_user_list_host_setting
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // The safe call skips wiring when the view is not found in the layout, so that view's back
        // action would then do nothing.
        findViewById<ChatSettingView>(R.id.user_chat_mode_setting_view)?.setCallBack(object : ChatSettingView.ChatSettingCallback {
            override fun onBackClicked() {
                this@UserListHostSettingActivity.finish()
            }
        })
        findViewById<RecordSettingView>(R.id.user_record_mode_setting_view)?.setCallBack(object : RecordSettingView.BackClickListener {
            override fun onBackClick() {
                this@UserListHostSettingActivity.finish()
            }
        })
    }
}
