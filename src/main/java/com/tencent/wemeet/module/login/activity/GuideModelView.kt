/*
 * A ConstraintLayout login guide screen that turns button clicks into numbered view-model actions
 * and shows texts, URLs and visibility flags pushed in through @VMProperty setters. WeChat and
 * WeWork sign-ins start a CSRF-code request chain through SessionManager, and each successful
 * result is parked in authResult. dispatchAuthResult forwards a parked result only while
 * canHandleAuth is true. In the shown code only setSsoAuthCode turns that flag on and
 * pauseAuthHandling turns it off, so a result that arrives earlier waits until the next
 * setSsoAuthCode. The SSO auth code is held in mSsoAuthCode until its request succeeds, then it is
 * sent once and cleared.
 */
package com.tencent.wemeet.module.login.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.auth.event.QRCodeLoginEvent
import com.tencent.wemeet.sdk.session.SessionManager
import com.tencent.wemeet.sdk.meeting.inmeeting.GestureUIWebViewActivity

import kotlinx.android.synthetic.main.activity_guest_guide.view.*

// Debug logging is disabled in the publish_release build.
private fun wemeetLogD(message: String) {
    if ("publish_release" != "publish_release") {
        WeMeetLog.d("Log", message)
    }
}

@WemeetModule(name = "login")
class GuideModelView @JvmOverloads constructor(
    context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * Written by handleGoogleLoginUrl and read when the Google button is clicked.
     */
    private var googleLoginUrl=""
    /**
     * Child views exist only once inflation finishes, so listeners are attached here, and this
     * view handles every one of these clicks in onClick.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        btnJoinMeeting.setOnClickListener(this)
        btnRegisterOrLogin.setOnClickListener(this)
        btnWeChatLogin.setOnClickListener(this)
        btnWeWorkLogin.setOnClickListener(this)
        btnSetting.setOnClickListener(this)
        btnSSOLogin.setOnClickListener(this)
        btnGoogleLogin.setOnClickListener(this)
    }

    /**
     * Each button maps to a fixed numeric action for the view model; WeChat and WeWork also run an
     * auth request before any result reaches it.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnJoinMeeting -> {
                getViewModel().handle(1)
            }
            R.id.btnWeChatLogin -> {
                // For WeChat, a cancel reports action 4 with 2 and an error reports action 4 with
                // 1; success goes through storeAuthResult.
                SessionManager.requestCSRFCode(this)
                    .onCancel { getViewModel().handle(4, Variant.ofInt(2)) }
                    .onError { getViewModel().handle(4, Variant.ofInt(1)) }
                    .sendWxAuthRequest()
                    .onSuccess { param ->
                            storeAuthResult(param)
                    }
            }
            R.id.btnWeWorkLogin -> {
                // For WeWork, cancel reports action 6 with 2, but an error passes its requestType
                // through unchanged as the value.
                SessionManager.requestCSRFCode(this)
                    .onCancel { getViewModel().handle(6, Variant.ofInt(2)) }
                    .onError { requestType ->
                        getViewModel().handle(6, Variant.ofInt(requestType)) }
                    .sendWWAuthRequest()
                    .onSuccess { param ->
                        storeAuthResult(param)
                    }
            }
            R.id.btnSSOLogin -> {
                getViewModel().handle(11)
            }
            R.id.btnRegisterOrLogin -> {
                getViewModel().handle(2)
            }
            R.id.btnSetting -> {
                getViewModel().handle(15)
            }
            R.id.btnGoogleLogin -> {
                // Opens whatever URL the latest 340064 property delivered.
                val googleLoginUrl=googleLoginUrl
                wemeetLogD(message = "will goto CustomTabsIntent $googleLoginUrl")
                GestureUIWebViewActivity.jumpTo(activity,googleLoginUrl,false)
            }
        }
    }

    /**
     * Parks the result and then tries to forward it at once; it is forwarded now only if auth
     * handling is enabled.
     */
    private fun storeAuthResult(result: QRCodeLoginEvent) {
        authResult = result
        dispatchAuthResult()
        wemeetLogD("param type = ${result.type}")
    }

    fun pauseAuthHandling() {
        canHandleAuth = false
    }

    /**
     * The three enterprise-domain views are referenced by both the private group and the SSO
     * group, so a visibility change to either group can affect them.
     */
    fun setupGroupViews() {
        groupPrivateView.referencedIds = intArrayOf(
            R.id.etEnterpriseDomain,
            R.id.tvEnterpriseDomain,
            R.id.tvManualSettingService,
            R.id.tvDescription,
            R.id.btnDone
        )
        groupGuideView.referencedIds = intArrayOf(
            R.id.btnSetting,
            R.id.btnJoinMeeting,
            R.id.btnRegisterOrLogin,
            R.id.tvSeparatorTips,
            R.id.btnWeChatLogin,
            R.id.tvWeChatLogin,
            R.id.view1,
            R.id.view2
        )
        groupPrivateSSOLoginView.referencedIds = intArrayOf(
            R.id.etEnterpriseDomain,
            R.id.tvEnterpriseDomain,
            R.id.tvDescription
        )
        // Starting state: guide buttons shown, private views removed from layout, SSO views hidden
        // but still taking space.
        groupGuideView.visibility = View.VISIBLE
        groupPrivateView.visibility = View.GONE
        groupPrivateSSOLoginView.visibility = View.INVISIBLE
    }

    /**
     * Re-enables auth handling before anything else, so the dispatch calls below can flush a
     * result parked while handling was paused.
     */
    fun setSsoAuthCode(authCode: String?) {
        canHandleAuth = true
        mSsoAuthCode = authCode
        // With a non-null code, the code is sent only after the SSO request succeeds, while any
        // parked WeChat or WeWork result is dispatched right away in either branch.
        if (authCode != null) {
            SessionManager.requestCSRFCode(this)
                .sendSsoAuthRequest(authCode)
                .onSuccess { sendAuthCode() }
            dispatchAuthResult()
        } else {
            dispatchAuthResult()
        }
    }

    private fun sendAuthCode() {
        wemeetLogD("mSsoAuthCode set = ${mSsoAuthCode != null}")
        // The code is cleared after sending, so a repeated success callback sends nothing more.
        mSsoAuthCode?.let {
            getViewModel().handle(
                10,
                Variant.ofMap("auth_code" to mSsoAuthCode)
            )
            mSsoAuthCode = null
        }
    }

    // Pending auth results are only forwarded while auth handling is enabled.
    private fun dispatchAuthResult() {
        // Returning early keeps authResult, so the result stays parked for a later call.
        if (!canHandleAuth) {
            return
        }
        val result = authResult
        if (result != null) {
            // Cleared before handling, so each result is forwarded at most once; a type other than
            // WX or WW is dropped without any action.
            authResult = null
            when (result.type) {
                "WX" -> {
                    getViewModel().handle(3, Variant.ofMap("code" to result.code))
                }
                "WW" -> {
                    getViewModel().handle(5, Variant.ofMap("auth_code" to result.code))
                }
            }
        }
    }

    fun onAuthResult(result: QRCodeLoginEvent?) {
        result?.let {
            storeAuthResult(it)
        }
    }

    /**
     * Starts false, so results that arrive before the first setSsoAuthCode stay parked.
     */
    private var canHandleAuth = false
    private var authResult: QRCodeLoginEvent? = null
    private var mSsoAuthCode: String? = null

    /**
     * The view model pushes the value with this property id into this setter.
     */
    @VMProperty(name = 340049)
    fun handleBtnLogin(text: String) {
        btnRegisterOrLogin.text = text
    }

    @VMProperty(name = 340047)
    fun handleBtnJoin(text: String) {
        btnJoinMeeting.text = text
    }

    @VMProperty(name = 340050)
    fun handleBtnWechat(text: String) {
        tvWeChatLogin.text = text
    }

    @VMProperty(name = 340052)
    fun handleBtnGoogle(text: String) {
        tvGoogleLogin.text = text
    }

    @VMProperty(name = 340062)
    fun handleShowPrivateMainView(isShow: Boolean) {
        // true shows the private views and hides the logo and guide group, false does the reverse;
        // only the true case asks privateMainView for its home page.
        groupPrivateView.visibility = if (isShow) View.VISIBLE else View.GONE
        ivLogo.visibility = if (isShow) View.GONE else View.VISIBLE
        groupGuideView.visibility = if (isShow) View.GONE else View.VISIBLE
        if (isShow) {
            privateMainView.requestHomePage()
        }
    }

    @VMProperty(name = 340064)
    fun handleGoogleLoginUrl(url: String) {
        val guestGuideActivity = activity as GuestGuideActivity
        googleLoginUrl = url
    }
    @VMProperty(name = 340065)
    fun handleGoogleButtonVisible(visible:Boolean){
        // The Google button and its label are shown or removed from layout together; the SSO and
        // WeWork setters below work the same way.
        btnGoogleLogin.visibility=if (visible) VISIBLE else GONE
        tvGoogleLogin.visibility=if (visible) VISIBLE else GONE
    }
    @VMProperty(name = 340066)
    fun handleSSOVisible(visible: Boolean){
        btnSSOLogin.visibility=if (visible) VISIBLE else GONE
        tvSSOLogin.visibility=if (visible) VISIBLE else GONE
    }
    @VMProperty(name = 340067)
    fun handleWeworkLoginVisible(visible: Boolean){
        btnWeWorkLogin.visibility=if (visible) VISIBLE else GONE
        tvWeWorkLogin.visibility=if (visible) VISIBLE else GONE
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        wemeetLogD("removeAllCallBack")
    }

    override val viewModelType: Int get() = 8
}
