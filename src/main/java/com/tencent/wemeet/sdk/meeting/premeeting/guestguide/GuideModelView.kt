/*
 * A ConstraintLayout that acts as the guest guide screen. It sets click listeners on its login and
 * join buttons, sends each click to its view model as a numeric action, and applies view-model
 * property pushes to button text and visibility. WeChat and WeWork results arrive through
 * authResultCallback, are held in authResult, and reach the view model only through
 * dispatchAuthResult while pendingAuth is true; startSsoLogin sets that flag and cancelPendingAuth
 * clears it. SSO login stores a code, and ssoAuthCallback sends it once an SsoAuthResult arrives.
 * onStateChange shows or hides the host activity's loading indicator, and several methods cast the
 * host to GuestGuideActivity.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.guestguide

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.auth.event.AuthEvent
import com.tencent.wemeet.sdk.auth.event.QRCodeLoginEvent
import com.tencent.wemeet.sdk.auth.event.SsoAuthResult
import com.tencent.wemeet.sdk.base.ActivityUtils
import com.tencent.wemeet.sdk.login.AuthLoginHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.GestureUIWebViewActivity
import java.lang.ref.WeakReference

class GuideModelView @JvmOverloads constructor(
    context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, MVVMView<StatefulViewModel> {

    // 授权登陆回调的结果
    private var authResult: QRCodeLoginEvent? = null

    // 是否允许分发授权结果
    private var pendingAuth = false

    // 授权登陆回调，保存结果并尝试分发
    private val authResultCallback = { event: AuthEvent ->
        if (event is QRCodeLoginEvent) {
            // The event is stored before the dispatch attempt, so if pendingAuth is false it waits
            // here until startSsoLogin turns dispatch back on.
            authResult = event
            dispatchAuthResult()
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "param = $event", false)
            }
        }
    }

    // SSO授权码
    private var ssoAuthCode: String? = null

    // Google登陆地址
    private var googleLoginUrl = ""

    // SSO授权登陆回调
    private val ssoAuthCallback = { event: AuthEvent ->
        if (event is SsoAuthResult) {
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "mSsoAuthCode is null = ${ssoAuthCode == null}", false)
            }

            // The code sent is the one startSsoLogin stored, not data from the event; clearing it
            // after sending means a second SsoAuthResult sends nothing. This path ignores
            // pendingAuth.
            if (ssoAuthCode != null) {
                viewModel.handle(10, Variant.ofMap("auth_code" to ssoAuthCode))
                ssoAuthCode = null
            }
        }
    }

    /**
     * Delivers at most one stored result: authResult is cleared before handling, so each result is
     * sent once. Types other than "WW" and "WX" are consumed and dropped.
     */
    private fun dispatchAuthResult() {
        if (!pendingAuth) return
        authResult?.let {
            authResult = null
            // Example: type "WX" with code c becomes handle(3, {code: c}), while "WW" becomes
            // handle(5, {auth_code: c}); the two branches use different map keys.
            when (it.type) {
                "WW" -> viewModel.handle(
                    5,
                    Variant.ofMap("auth_code" to it.code)
                )
                "WX" -> viewModel.handle(
                    3,
                    Variant.ofMap("code" to it.code)
                )
            }
        }
    }

    // 设置各分组包含的控件及初始可见性
    fun configureGroups() {
        // Group membership is set in code. etEnterpriseDomain, tvEnterpriseDomain and
        // tvDescription belong to both this group and groupPrivateSSOLoginView, so either group's
        // visibility can change them.
        findViewById<Group>(R.id.groupPrivateView).apply {
            setReferencedIds(
                intArrayOf(
                    R.id.etEnterpriseDomain,
                    R.id.tvEnterpriseDomain,
                    R.id.tvManualSettingService,
                    R.id.tvDescription,
                    R.id.btnDone
                )
            )
        }

        findViewById<Group>(R.id.groupGuideView).apply {
            setReferencedIds(
                intArrayOf(
                    R.id.btnSetting,
                    R.id.btnJoinMeeting,
                    R.id.btnRegisterOrLogin,
                    R.id.tvSeparatorTips,
                    R.id.btnWeChatLogin,
                    R.id.tvWeChatLogin,
                    R.id.view1,
                    R.id.view2
                )
            )
        }

        findViewById<Group>(R.id.groupPrivateSSOLoginView).apply {
            setReferencedIds(
                intArrayOf(
                    R.id.etEnterpriseDomain,
                    R.id.tvEnterpriseDomain,
                    R.id.tvDescription
                )
            )
        }

        // The starting layout shows the guide buttons. The private group is GONE and takes no
        // space, while the SSO group is INVISIBLE and keeps its space.
        findViewById<Group>(R.id.groupGuideView).visibility = View.VISIBLE
        findViewById<Group>(R.id.groupPrivateView).visibility = View.GONE
        findViewById<Group>(R.id.groupPrivateSSOLoginView).visibility = View.INVISIBLE
    }

    /**
     * Dispatch is enabled first. A non-null code starts SSO auth, and the code is stored for
     * ssoAuthCallback. A null code instead flushes any WeChat or WeWork result already waiting in
     * authResult.
     */
    fun startSsoLogin(authCode: String?) {
        pendingAuth = true
        // The `as` cast throws ClassCastException if the host activity is not a
        // GuestGuideActivity; onClick and onStateChange rely on the same cast.
        val activity = getActivity() as GuestGuideActivity
        ssoAuthCode = authCode
        if (authCode != null) {
            AuthLoginHelper(WeakReference(activity), ssoAuthCallback).authWithSsoCode(authCode)
        } else {
            dispatchAuthResult()
        }
    }

    /**
     * After this, incoming results stay in authResult without being sent. Only startSsoLogin sets
     * pendingAuth back to true.
     */
    fun cancelPendingAuth() {
        pendingAuth = false
    }

    /**
     * Outside callers feed results through the same callback, so delivery still depends on
     * pendingAuth.
     */
    fun onAuthResult(result: QRCodeLoginEvent) {
        authResultCallback(result)
    }

    override fun onClick(v: View) {
        val activity = getActivity() as GuestGuideActivity
        when (v.id) {
            R.id.btnJoinMeeting -> viewModel.handle(1)
            R.id.btnWeChatLogin -> {
                AuthLoginHelper(
                    WeakReference(activity),
                    authResultCallback
                ).apply {
                    // For WeChat, a failure sends action 4 with 2 and an error sends action 4 with
                    // 1.
                    setOnLoginFail {
                        viewModel.handle(
                            4,
                            Variant.ofInt(2)
                        )
                    }
                    setOnLoginError {
                        viewModel.handle(
                            4,
                            Variant.ofInt(1)
                        )
                    }
                }.loginWeChat()
            }
            R.id.btnWeWorkLogin -> {
                AuthLoginHelper(
                    WeakReference(activity),
                    authResultCallback
                ).apply {
                    setOnLoginFail {
                        viewModel.handle(
                            6,
                            Variant.ofInt(2)
                        )
                    }
                    // Unlike the WeChat branch, the WeWork error callback passes its own int
                    // argument through as the payload of action 6.
                    setOnLoginError {
                        viewModel.handle(
                            6,
                            Variant.ofInt(it)
                        )
                    }
                }.loginWeWork()
            }
            R.id.btnSSOLogin -> {
                viewModel.handle(11)
            }
            R.id.btnRegisterOrLogin -> viewModel.handle(2)
            R.id.btnSetting -> {
                viewModel.handle(15)
            }
            R.id.btnGoogleLogin -> {
                if ("publish_release" != "publish_release") {
                    WeMeetLog.d("Log", "will goto CustomTabsIntent $googleLoginUrl", false)
                }

                // googleLoginUrl stays empty until property 299 supplies it, so a click before
                // then opens an empty URL.
                val it = googleLoginUrl
                GestureUIWebViewActivity.start(getActivity(), it, false)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The join and register buttons are Buttons; the other clickable controls are ImageViews,
        // and onClick tells them apart only by id.
        findViewById<Button>(R.id.btnJoinMeeting).setOnClickListener(this)
        findViewById<Button>(R.id.btnRegisterOrLogin).setOnClickListener(this)
        findViewById<ImageView>(R.id.btnWeChatLogin).setOnClickListener(this)
        findViewById<ImageView>(R.id.btnWeWorkLogin).setOnClickListener(this)
        findViewById<ImageView>(R.id.btnSetting).setOnClickListener(this)
        findViewById<ImageView>(R.id.btnSSOLogin).setOnClickListener(this)
        findViewById<ImageView>(R.id.btnGoogleLogin).setOnClickListener(this)
    }

    @VMProperty(name = 283)
    fun handleBtnJoin(text: String) {
        // The VMProperty methods are the view model's way of pushing values into this view, keyed
        // by the numeric name; each one just writes a text or visibility.
        findViewById<Button>(R.id.btnJoinMeeting).text = text
    }

    @VMProperty(name = 284)
    fun handleBtnLogin(text: String) {
        findViewById<Button>(R.id.btnRegisterOrLogin).text = text
    }

    @VMProperty(name = 285)
    fun handleBtnWechat(text: String) {
        findViewById<TextView>(R.id.tvWeChatLogin).text = text
    }

    @VMProperty(name = 287)
    fun handleBtnGoogle(text: String) {
        findViewById<TextView>(R.id.tvGoogleLogin).text = text
    }

    @VMProperty(name = 297)
    fun handleShowPrivateMainView(isShow: Boolean) {
        // true shows the private group, hides the logo and guide group, and opens the private home
        // page; false restores the guide layout but does not reset privateMainView.
        findViewById<Group>(R.id.groupPrivateView).visibility = if (isShow) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivLogo).visibility = if (isShow) View.GONE else View.VISIBLE
        findViewById<Group>(R.id.groupGuideView).visibility = if (isShow) View.GONE else View.VISIBLE
        if (isShow) {
            findViewById<PrivateMainView>(R.id.privateMainView).openHomePage()
        }
    }


    @VMProperty(name = 299)
    fun handleGoogleLoginUrl(url: String) {

        val activity = getActivity() as GuestGuideActivity
        // The URL is only stored here and is read when btnGoogleLogin is clicked.
        googleLoginUrl = url
    }

    @VMProperty(name = 300)
    fun handleGoogleButtonVisible(visible: Boolean) {
        // The icon and its label toggle together, and GONE removes both from the layout.
        findViewById<ImageView>(R.id.btnGoogleLogin).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvGoogleLogin).visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 301)
    fun handleSSOVisible(visible: Boolean) {
        findViewById<ImageView>(R.id.btnSSOLogin).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvSSOLogin).visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 302)
    fun handleWeworkLoginVisible(visible: Boolean) {
        findViewById<ImageView>(R.id.btnWeWorkLogin).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvWeWorkLogin).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "stateful: value $value", false)
        }
        val activity = getActivity() as GuestGuideActivity

        // A state of 2 shows the loading indicator, and any other state hides it.
        if (value.getInt("state") != 2) {
            activity.hideLoading()
        } else {
            ActivityUtils.showLoading(activity)
        }

    }

    override val viewModelType: Int get() = 22
}
