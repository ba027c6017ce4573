/*
 * Wires four home-screen buttons in the host activity to a view model and applies what the view
 * model pushes back. On attach, this view becomes the throttled click listener for the join,
 * create, schedule and rooms buttons, and each click is forwarded as a numbered action. The view
 * model answers through the VMProperty methods with navigation requests, error messages, a WeChat
 * binding request and rooms visibility. The rooms title and flag are kept in fields so the rooms
 * views can be refreshed both on attach and on each change.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.tencent.wemeet.ktextensions.setThrottledClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.app.AppGlobals as AppContextHolder
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.BindWeChatView
import app.navigation.navigateWithBundle
import app.navigation.navigateWithVariant
import com.tencent.wemeet.sdk.uikit.toast.WmToast

/**
 * 首页导航
 */
@WemeetModule(name = "app")
private class HomeNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * roomsEnabled starts false, so the rooms button and label stay hidden until the view model
     * sends visibility true.
     */
    private var roomsTitle: String? = null
    private var roomsEnabled = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        activity.run {
            findViewById<ImageView>(R.id.buttonJoin).let {
                // All four buttons share this view as listener with the same throttle value of
                // 1000, so onClick tells them apart by view id.
                it.setThrottledClickListener(this@HomeNavigationView, 1000)
            }

            findViewById<ImageView>(R.id.buttonCreate).let {
                it.setThrottledClickListener(this@HomeNavigationView, 1000)
            }

            findViewById<ImageView>(R.id.buttonSchedule).let {
                it.setThrottledClickListener(this@HomeNavigationView, 1000)
            }

            findViewById<ImageView>(R.id.buttonRooms).let { imageView ->
                imageView.setThrottledClickListener(this@HomeNavigationView, 1000)
            }
        }
        // Runs after the listeners are set, so the rooms views match the stored fields each time
        // the view is attached.
        updateRoomsViews()
    }

    @VMProperty(340105)
    fun needBindWechat(data: Boolean) {
        if (data) {
            // Only true starts binding; false leaves the view unchanged.
            activity.findViewById<BindWeChatView>(R.id.bindWeChatView).bindWeChat()
        }
    }

    @VMProperty(340103)
    fun handleActionError(newValue: Variant.Map) {
        // The toast appears only when both the param map and error_msg exist; any other payload is
        // ignored.
        newValue.getMap("param")?.apply {
            getString("error_msg")?.let {
                WmToast.makeText(AppContextHolder.currentActivity as Context, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    @VMProperty(340102)
    fun doNavigationInternal(newValue: Variant.Map) {
        val action = newValue.getInt("action")
        val schemeUrl = newValue.getString("scheme_url")

        if ("publish_release" != "publish_release") {
            WeMeetLog.d(
                "Log", "action = $action, scheme_url = $schemeUrl, params = $newValue"
            )
        }

        // Only actions 1 and 3 lead to navigation; any other action value does nothing here.
        if (action == 1 || action == 3) {
            val param = newValue.getMap("append_param")
            // getOrNull turns a missing key into null, so a login request without redirect_url
            // falls through to plain navigation via HomeActivity.
            val redirectUrl = param?.getOrNull("redirect_url")
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "redirectUrl = $redirectUrl, append_param = ${newValue.getOrNull("append_param")}")
            }

            /*
                跳转登录页且redirect_url有效时，改为跳转引导页并透传redirect_url
             */
            if (schemeUrl == "wemeet://page/login"
                && redirectUrl != null && redirectUrl.isValid()
            ) {
                context.navigateWithVariant(
                    "wemeet://page/guide",
                    Variant.ofMap("redirect_url" to redirectUrl.asString())
                )
            } else {
                (activity as HomeActivity).navigateWithBundle(schemeUrl)
            }
        }
    }

    @VMProperty(340106)
    fun onRoomsVisibilityStateChanged(newValue: Variant.Map) {
        // Both keys are read with get, so the payload is expected to carry title and visibility.
        val title = newValue.get("title").asString()
        val visibility = newValue.get("visibility").asBoolean()

        roomsTitle = title
        roomsEnabled = visibility

        updateRoomsViews()

        if ("publish_release" != "publish_release") {
            WeMeetLog.d(
                "Log", "is_rooms_meeting_enabled = $roomsEnabled, title = $title"
            )
        }
    }

    /**
     * The button and label follow the same flag, VISIBLE when enabled and GONE otherwise; the
     * label text is set to the stored title even while hidden.
     */
    private fun updateRoomsViews() {
        activity.run {
            findViewById<ImageView>(R.id.buttonRooms)?.visibility =
                if (roomsEnabled) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.textRooms)?.visibility =
                if (!roomsEnabled) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.textRooms)?.text = roomsTitle
        }
    }

    override fun onClick(view: View) {
        // Ids map to actions 1 join, 2 create, 3 schedule, 4 rooms; clicks from any other view are
        // ignored.
        when (view.id) {
            R.id.buttonJoin -> {
                viewModel.handle(1)
            }

            R.id.buttonCreate -> {
                viewModel.handle(2)
            }

            R.id.buttonSchedule -> {
                viewModel.handle(3)
            }

            R.id.buttonRooms -> {
                viewModel.handle(4)
            }
        }
    }

    override val viewModelType: Int get() {
        return 15
    }
}
