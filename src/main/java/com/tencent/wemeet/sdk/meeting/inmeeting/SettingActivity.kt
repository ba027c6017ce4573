/*
 * Shows the meeting settings screen: a header whose back button closes the activity, over three
 * settings lists that each get a non-scrolling linear layout. Creation can end at once when the
 * launching intent carries a true "is_finish_now" extra. Each resume refreshes two lists: it calls
 * enableFeature on the beta list and sends the system notification-enabled state to the normal
 * list.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import kotlinx.android.synthetic.main.activity_setting.*

@WemeetModule(name = "app")
class SettingActivity(@LayoutRes private val layoutId: Int = R.layout.activity_setting) : BaseActivity() {
    companion object {}

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        headerView.setMiddleText(R.string.meeting_setting_title)
        headerView.setLeftImage(R.drawable.back_normal)
        headerView.setLeftClickListener { finish() }

        // Each list gets its own layout manager, since a RecyclerView cannot share one instance
        // with another; all three return false from canScrollVertically().
        val normalSettingLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val betaSettingLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val allSettingLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        ulsrNormalSetting.layoutManager = normalSettingLayoutManager
        lsBetaSetting.layoutManager = betaSettingLayoutManager
        srSetting.layoutManager = allSettingLayoutManager
    }

    // The flag is read only after the base call. A missing extra counts as false, so the screen
    // stays open.
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        if (intent.getBooleanExtra("is_finish_now", false)) {
            finish()
        }
    }

    // This runs on every return to the screen, so a notification permission changed in system
    // settings reaches the normal list as a fresh boolean.
    override fun onResume() {
        super.onResume()
        lsBetaSetting.enableFeature()
        ulsrNormalSetting.sendBoolean(
            NotificationManagerCompat.from(this)
                .areNotificationsEnabled()
        )
    }
}
