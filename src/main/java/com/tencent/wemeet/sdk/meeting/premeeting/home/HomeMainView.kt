/*
 * The home screen layout: it is bound to view model type 8, and the view model drives it through
 * its @VMProperty methods, which set the nickname, the history entry and the scan button, store a
 * preference, or start navigation and storage flows. Taps go the other way as integer codes passed
 * to viewModel.handle. onViewModelAttached and onStateChange both run checkAuthState, which reads
 * the current user through getSelf and may post an EventBus event.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.page.BaseActivityResolver
import com.tencent.wemeet.sdk.preferenceUtil
import com.tencent.wemeet.sdk.event.RemoteVideoHelper
import com.tencent.wemeet.sdk.meeting.SelfAvatarView
import app.navigation.navigateWithBundle
import com.tencent.wemeet.sdk.upgrade.PackageUpgradeView
import com.tencent.wemeet.sdk.util.StorageHelper
import org.greenrobot.eventbus.EventBus

/**
 * 主页
 */
@WemeetModule(name = "app")
private class HomeMainView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Set to true only at the end of onViewModelAttached, and nothing in this class sets it back
     * to false.
     */
    var attach = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The barrier references both the avatar and the announcement container, so views
        // constrained to it follow whichever of the two reaches further in the barrier's
        // direction.
        findViewById<Barrier>(R.id.tips_barrier).setReferencedIds(
            intArrayOf(
                findViewById<SelfAvatarView>(R.id.ivHomeAvatar).id,
                findViewById<HomeAnnouncementView>(R.id.announcementContainer).id
            )
        )
        // bindNickname toggles this view's isEnabled, and a disabled view does not deliver the
        // click, so code 6 is only sent while the name is marked clickable.
        findViewById<TextView>(R.id.tvHomeUsername).setOnClickListener {
            viewModel.handle(6)
        }

        findViewById<PackageUpgradeView>(R.id.upgradeView).run {
            notificationClickable = true
        }
    }

    /**
     * The state and data read here are only logged. The lasting effect of a state change is
     * re-running checkAuthState, which queries the view model a second time.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)

        val state = value.getInt("state")
        val data = value.getMap("data")

        val self = getSelf()
        WeMeetLog.i("Log", "stateful: state = $state, data = $data, self = $self")
        checkAuthState()
    }

    @VMProperty(300236)
    fun bindSchemeUrl(url: String) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "scheme_url = $url")
        }

        // The hosting activity is finished right after navigation starts, so home does not stay
        // beneath the target page.
        context.navigateWithBundle(url)
        activity.finish()
    }

    @VMProperty(340039)
    fun onGlideEnableChanged(enableGlide: Boolean) {
        // apply() writes the value in the background under the key "enable_glide" and returns at
        // once.
        val editor = context.preferenceUtil.edit()
        editor.putBoolean("enable_glide", enableGlide)
        editor.apply()
    }

    @VMProperty(340034)
    fun guideDiskCleanup(enable: Boolean) {
        // A false value does nothing. If storage permission is present, code 10 is sent with true;
        // otherwise only code 9 is sent.
        if (enable) {
            if (StorageHelper.checkManageExternalStoragePermission(activity)) {
                viewModel.handle(10, Variant.ofBoolean(true))
            } else {
                viewModel.handle(9)
            }
        }
    }

    @VMProperty(340036)
    fun downloadSecure(enable: Boolean) {
        if (!enable) return

        // When the host is a HomeActivity, onPermissionsGranted runs straight after this request
        // call, in the same pass.
        StorageHelper.requestStoragePermission(activity)

        if (activity is HomeActivity) {
            (activity as HomeActivity).onPermissionsGranted()
        }
    }

    @VMProperty(340035)
    fun jumpToDiskCleanup(enable: Boolean) {
        if (enable) {
            StorageHelper.jumpToDiskCleanup(activity)
        }
    }

    private fun setBtnEnable(clickable: Boolean) {
        findViewById<ImageView>(R.id.buttonJoin).run {
            isEnabled = clickable
        }

        findViewById<ImageView>(R.id.buttonCreate).run {
            isEnabled = clickable
        }

        findViewById<ImageView>(R.id.buttonSchedule).run {
            isEnabled = clickable
        }

        findViewById<ImageView>(R.id.buttonRooms).run {
            if (visibility == View.VISIBLE) {
                isEnabled = clickable
            }
        }
    }

    /**
     * 昵称
     */
    @VMProperty(340026)
    fun bindNickname(newValue: Variant.Map) {
        // Expects the keys nick_name, nick_name_color, nick_name_can_click and phone. The color
        // string goes through parseColor before it is applied.
        findViewById<TextView>(R.id.tvHomeUsername).text =
            newValue.getString("nick_name")

        findViewById<TextView>(R.id.tvHomeUsername)
            .setTextColor(parseColor(newValue.getString("nick_name_color")))

        findViewById<TextView>(R.id.tvHomeUsername).isEnabled =
            newValue.getBoolean("nick_name_can_click")

        findViewById<TextView>(R.id.tvHomeUserphone).text =
            newValue.getString("phone")

    }

    @VMProperty(340033)
    fun bindIxlaZaSwitch(state: Variant.Map) {
        // The same map gives both the visibility and the title; GONE also frees the space the
        // history entry used in the layout.
        val visible = state.getBoolean("visible")
        findViewById<TextView>(R.id.tvHistoryMeeting).run {
            this.visibility = if (visible) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.tvHistoryMeeting).let {
            it.text = state.getString("title")
        }
    }

    @VMProperty(340037)
    fun showScanQrEntry(show: Boolean) {
        findViewById<ImageView>(R.id.btn_scan).visibility = if (show) View.VISIBLE else View.GONE
    }


    override val viewModelType: Int get() {
        return 8
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // Before the view model is made visible, router_params in the navigator context is reset
        // to 0L.
        BaseActivityResolver.from(this).navigatorContext.asMap().set("router_params", 0L)
        vm.setVisible(true)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        checkAuthState()

        // The value is true only when the launching intent's "from" extra equals 1. A missing
        // extra falls back to 0, and the flag is only logged.
        val fromLoading =
            activity.intent.getIntExtra("from", 0) == 1
        WeMeetLog.i("Log", "fromLoading = $fromLoading")

        viewModel.handle(12)

        attach = true
    }

    /**
     * Passes an empty map with code 3, and the view model fills it in. Callers read auth_state,
     * auth_type, app_uid and app_id from whatever it writes.
     */
    private fun getSelf(): Variant.Map {
        val param = Variant.newMap()
        viewModel.handle(3, param)
        return param
    }

    private fun checkAuthState() {
        val self = getSelf()
        val authState = self.getInt("auth_state")
        val authType = self.getInt("auth_type")
        WeMeetLog.i("Log", "auth state = $authState, auth type = $authType")
        // Every check that sees auth_state 2 posts a fresh RemoteVideoHelper, so the event repeats
        // on each attach and each state change.
        if (self.getInt("auth_state") == 2) {
            EventBus.getDefault().post(
                RemoteVideoHelper(
                    self.getString("app_uid"),
                    self.getString("app_id")
                )
            )
        }
    }
}
