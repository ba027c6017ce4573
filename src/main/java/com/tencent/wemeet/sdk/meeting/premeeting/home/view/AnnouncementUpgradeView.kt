/*
 * Shows the software-upgrade prompt in the announcement list by reusing PackageUpgradeView and
 * binding view-model property ids to handlers. The three alert properties are only logged here.
 * Property 580101 opens the package upgrade dialog with button flags and labels read from its map.
 * A state of 6 finishes the hosting activity.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.upgrade.PackageUpgradeView
import com.tencent.wemeet.sdk.util.log.tLogInfo

/**
 * 通告列表: 软件升级提示UI
 */
class AnnouncementUpgradeView(context: Context, attrs: AttributeSet) : PackageUpgradeView(context, attrs) {
    override val viewModelType: Int get() = 105

    @VMProperty(580004)
    fun showOptionalPackageUpdateAlertByUpgradeViewModel(data: Variant.Map) {
        tLogInfo{"showOptionalPackageUpdateAlertByUpgradeViewModel data: $data"}
    }
    @VMProperty(580005)
    fun showMandatoryPackageUpdateAlertByUpgradeViewModel(data: Variant.Map){
        tLogInfo{"showMandatoryPackageUpdateAlertByUpgradeViewModel data: $data"}

    }
    @VMProperty(580006)
    fun showOriginPackageUpdateAlertByUpgradeViewModel(data: Variant.Map){
        tLogInfo{"showOriginPackageUpdateAlertByUpgradeViewModel data: $data"}
    }
    @VMProperty(580101)
    fun showUpgradeDialog(data: Variant.Map) {
        tLogInfo {"showUpgradeDialog data: $data"}
        // The whole map is passed along with six values read from its keys: the flags for the
        // upgrade-now, upgrade-later and custom buttons, then their three texts, in that order.
        showPackageUpgradeDialog(data, data.getBoolean("upgrade_now_show"),
            data.getBoolean("upgrade_later_show"),
            data.getBoolean("custom_show"),
            data.getString("upgrade_now_text"),
            data.getString("upgrade_later_text"),
            data.getString("custom_text"))
    }

    override fun onStateChange(value: Variant.Map) {
        // The base class handles the state first. Only then does state 6 finish the activity, and
        // every other state adds nothing here.
        super.onStateChange(value)
        val state = value.getInt("state")
        when (state) {
            6 -> {
                getActivity(this).finish()
            }
        }
    }
}
