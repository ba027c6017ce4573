/*
 * Hosts the pre-login guide screen's login panel. Clicks on its buttons become numbered events
 * sent to the bound view model, and @VMProperty methods take values pushed back by the view model
 * to set button texts, visibility, the protocol checkbox and the clickable agreement text.
 * Authorization results from LoginManager callbacks or setWeChatLoginParam are held in
 * pendingWeChatParam until the view is active; startLogin sets it active and onPause clears that
 * flag. startLogin also routes an incoming SSO parameter or lawful-check request, and finishes the
 * hosting GuestGuideActivity in some cases.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.privacy.PrivacyAlertHandler
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import auth.WeChatAuthResult
import databinding.GuideBinding
import errorcode.AuthErrorCode
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import debugconfig.DebugConfig
import span.WebViewUiHandler
import login.LoginManager

/**
 * A ConstraintLayout that must be inflated from XML. The binding and every click listener are set
 * only in onFinishInflate, so any member that touches binding before inflation finishes hits an
 * uninitialized lateinit property. It is its own click listener and the MVVM view for view model
 * type 252.
 */
@WemeetModule(name = "app")
class GuideModelView @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {
    private lateinit var binding: GuideBinding
    //该View活跃状态，表示否和用户交互.
    private var isActive: Boolean = false
    /**
     * SSO parameters kept by startLogin until LoginManager reports success. sendSsoAuthParam sends
     * them once and then clears them, so a second success callback sends nothing.
     */
    private var ssoAuthParam: Variant.Map? = null
    /**
     * Authorization result waiting for the view to become active. onWeChatResult sets it and
     * sendPendingAuthCode consumes it once.
     */
    private var pendingWeChatParam: WeChatAuthResult? = null
    // google登录
    private var googleLoginUrl = ""
    //是否检测合法性
    private var needCheckLawful = false
    /**
     * Debug-only views inflated from ViewStubs. The null checks in onFinishInflate keep each stub
     * from being inflated a second time.
     */
    private var scanQrcodeIconView: View? = null
    private var debugStateView: View? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = GuideBinding.bind(this)
        binding.guideLoginPanel.llJoinMeeting.setOnClickListener(this)
        binding.guideLoginPanel.btnRegisterOrLogin.setOnClickListener(this)
        binding.guideLoginPanel.llWeChatLogin.setOnClickListener(this)
        binding.guideLoginPanel.btnWeWorkLogin.setOnClickListener(this)
        binding.guideLoginPanel.btnSSOLogin.setOnClickListener(this)
        binding.guideLoginPanel.btnGoogleLogin.setOnClickListener(this)
        binding.guideLoginPanel.btnEmailLogin.setOnClickListener(this)
        binding.checkboxSoftwareProtocol.setOnClickListener(this)
        binding.btnSetting.setOnClickListener(this)
        // Debug layouts are looked up by name at runtime. A build without them gets identifier 0
        // and skips the stub.
        if (DebugConfig.isDebugEnabled()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "show env state icon !!", null, "GuestGuideActivity.kt", "onFinishInflate", 224)
            if (debugStateView == null) {
                val identifier = resources.getIdentifier("home_menu_bar_debug_state_layout", "layout", context.packageName)
                if (identifier != 0) {
                    binding.debugStateStub.layoutResource = identifier
                    debugStateView = binding.debugStateStub.inflate()
                }
            }
            if (scanQrcodeIconView == null) {
                val identifier = resources.getIdentifier("scan_qrcode_icon_layout", "layout", context.packageName)
                if (identifier != 0) {
                    binding.scanQrcodeStub.layoutResource = identifier
                    scanQrcodeIconView = binding.scanQrcodeStub.inflate()
                }
            }
        }
    }

    /**
     * Each listened view maps to one view model event. The Google button instead opens the stored
     * URL directly, and ids not listed here do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.llJoinMeeting -> {
                getViewModel().handle(1200)
            }

            R.id.llWeChatLogin -> {
                getViewModel().handle(1212)
            }
            R.id.btnWeWorkLogin -> {
                getViewModel().handle(1213)
            }
            R.id.btnSSOLogin -> {
                getViewModel().handle(1210)
            }
            R.id.btnRegisterOrLogin -> {
                getViewModel().handle(1201)
            }

            R.id.btnSetting -> {
                getViewModel().handle(1215)
            }

            R.id.btnGoogleLogin -> {
                handleJumpGoogleLoginUrl()
            }

            R.id.btnEmailLogin -> {
                getViewModel().handle(1227)
            }

            // The checkbox flips its own checked state on click and the view model is told through
            // event 1224. handleAgreedProtocolState can later overwrite that state with the value
            // the view model pushes.
            R.id.checkboxSoftwareProtocol -> {
                getViewModel().handle(1224)
            }

        }
    }

    /**
     * 未登录/注册提示 用户须统一已知悉且同意《免责声明》《隐私声明》文案下的生效逻辑文案
     */
    @VMProperty(name = 480329)
    fun onBindPermissonProtocol(value: Variant.Map) {
        // performCheckBox true also makes the lead-in text before the first link toggle the
        // checkbox.
        binding.tvPermissionProtocol.text = buildPermissionProtocolText(value, true)
        // Without LinkMovementMethod the click spans would draw but not react to taps. The
        // transparent highlight hides the color shown while a span is pressed.
        binding.tvPermissionProtocol.movementMethod = LinkMovementMethod()
        binding.tvPermissionProtocol.highlightColor = Color.TRANSPARENT
    }

    @VMProperty(name = 480320)
    fun handleGoogleButtonVisible(visible: Boolean) {
        binding.guideLoginPanel.btnGoogleLogin.visibility = if (visible) View.VISIBLE else View.GONE
        binding.guideLoginPanel.tvGoogleLogin.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 480321)
    fun handleSSOVisible(visible: Boolean) {
        binding.guideLoginPanel.btnSSOLogin.visibility = if (visible) View.VISIBLE else View.GONE
        binding.guideLoginPanel.tvSSOLogin.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 480322)
    fun handleWeworkLoginVisible(visible: Boolean) {
        binding.guideLoginPanel.btnWeWorkLogin.visibility = if (visible) View.VISIBLE else View.GONE
        binding.guideLoginPanel.tvWeWorkLogin.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 480302)
    @SuppressLint("SetTextI18n")
    fun handleBtnJoin(text: String) {
        binding.guideLoginPanel.btnJoinMeeting.text = text.toString()
    }

    @VMProperty(name = 480303)
    fun handleBtnJoinVisible(visible: Boolean) {
        // Uses INVISIBLE rather than GONE, so the join row keeps its space while hidden.
        binding.guideLoginPanel.llJoinMeeting.visibility = if(visible) View.VISIBLE else View.INVISIBLE
    }

    @VMProperty(name = 480305)
    fun handleBtnWechat(text: String) {
        binding.guideLoginPanel.btnWeChatLogin.text = text
    }

    @VMProperty(name = 480307)
    fun handleBtnGoogle(text: String) {
        binding.guideLoginPanel.tvGoogleLogin.text = text
    }

    @VMProperty(name = 480335)
    fun onBindEmailLoginName(text: String) {
        binding.guideLoginPanel.tvEmailLogin.text = text
    }

    @VMProperty(name = 480328)
    fun handleBtnTextVisible(visible: Boolean) {
        // Toggles only the caption labels; the buttons keep their visibility. A later per-provider
        // visibility call sets the matching label again.
        binding.guideLoginPanel.tvGoogleLogin.setVisible(visible)
        binding.guideLoginPanel.tvSSOLogin.setVisible(visible)
        binding.guideLoginPanel.tvWeWorkLogin.setVisible(visible)
    }

    @VMProperty(name = 480319)
    fun handleGoogleLoginUrl(url: String) {
        getActivity() as GuestGuideActivity
        // The stored URL is read when the Google button is clicked or event 480338 arrives. Until
        // one is pushed it stays empty.
        googleLoginUrl = url
    }

    @VMProperty(name = 480330)
    fun handleAgreedProtocolState(checked: Boolean) {
        binding.checkboxSoftwareProtocol.isChecked = checked
    }

    @VMProperty(name = 480326)
    fun handleLoginByWeChat() {
        // Failures go to event 1203 as a map with error_code. A missing client reports
        // AuthErrorCode.notInstalledCode() and any other error a fixed 1. Success goes through
        // onWeChatResult, so the code is delivered only while the view is active.
        LoginManager.create(this).onNotInstalled {
            getViewModel().handle(1203, Variant.ofMap("error_code" to AuthErrorCode.notInstalledCode()))
        }.onError {
            getViewModel().handle(1203, Variant.ofMap("error_code" to 1))
        }.loginByWeChat().onSuccess {
            onWeChatResult(it)
        }
    }

    @VMProperty(name = 480327)
    fun handleLoginByWework() {
        // Unlike handleLoginByWeChat, event 1205 carries a bare int, and onError passes its own
        // code through.
        LoginManager.create(this).onNotInstalled {
            getViewModel().handle(1205, Variant.ofInt(AuthErrorCode.notInstalledCode()))
        }.onError {
            getViewModel().handle(1205, Variant.ofInt(it))
        }.loginByWeWork().onSuccess {
            onWeChatResult(it)
        }
    }

    @VMProperty(name = 480340)
    fun onShowPermissionAlert(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "guest_guide_alert: $value", null, "GuestGuideActivity.kt", "onShowPermissionAlert", 375)
        val map = value.copy()
        WmDialog(context).apply {
            title(text = map.getString("title"))
            // custom_content is optional; without it the dialog shows only the title and buttons.
            // Its text is built with performCheckBox false, so the lead-in text does not toggle
            // the checkbox.
            map.getMap("custom_content")?.let {
                content(
                    text = buildPermissionProtocolText(it, false),
                    movementMethod = LinkMovementMethod(),
                    textSizeResId = 0,
                    textColorResId = com.tencent.wemeet.module.base.R.color.wm_k9
                )
            }
            positiveBtn(text = map.getString ("confirm_btn")) { _, _ ->
                binding.checkboxSoftwareProtocol.isChecked  = true
                getViewModel().handle(1224)
                if(map.has("action")) {
                    getViewModel().handle(map.getInt("action"))
                }
                getViewModel().handle(1231, Variant.ofBoolean(true))
                dismiss()
            }
            negativeBtn(text = value.getString("cancel_btn")) { _, _ ->
                getViewModel().handle(1231, Variant.ofBoolean(false))
                dismiss()
            }
            show()
        }
    }

    /**
     * Expects a tints list of at least two maps, each with start, end, color (hex without #) and
     * url. Fewer entries fail at get(0) or get(1). The first span goes on content (empty if
     * absent) and the second on that result, so both links share one text. Example: tints at
     * 10..16 and 17..23 give two links, and with performCheckBox the range 0..10 gets a third
     * span.
     */
    private fun buildPermissionProtocolText(value: Variant.Map, performCheckBox: Boolean): CharSequence {
        val activity = getActivity()
        val tint1 = value.get("tints").asList().get(0).asMap().copy()
        val startI = tint1.getInt("start")
        val endI = tint1.getInt("end")
        val s1 = WebViewUiHandler.setClickSpan(
            activity,
            if (value.has("content")) value.getString("content") else "",
            startI,
            endI,
            ("#" + tint1.getString("color")).toColorOrDefault()
        ) {
            // Link taps don't open the URL here; the view model receives it with event 1223.
            getViewModel().handle(1223, Variant.ofMap("url" to tint1.getString("url")))
        }
        val tint2 = value.get("tints").asList().get(1).asMap().copy()
        val s2 = WebViewUiHandler.setClickSpan(
            activity,
            s1,
            tint2.getInt("start"),
            tint2.getInt("end"),
            ("#" + tint2.getString("color")).toColorOrDefault()
        ) {
            getViewModel().handle(1223, Variant.ofMap("url" to tint2.getString("url")))
        }

        // The text before the first link toggles the agreement checkbox
        return if (startI > 0 && performCheckBox) {
            // Only reached when startI > 0, so the range 0..startI is never empty. It uses the
            // wm_k9 color rather than a tint color, and performClick runs the checkbox's normal
            // listener, which sends 1224 like a direct tap.
            WebViewUiHandler.setClickSpan(
                activity,
                s2,
                0,
                startI,
                ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_k9)
            ) {
                binding.checkboxSoftwareProtocol.performClick()
            }
        } else {
            s2
        }
    }

    /**
     * Sends the held SSO parameters once through event 1209, then clears them and needCheckLawful.
     * With nothing held it only logs, and only in debuggable builds.
     */
    private fun sendSsoAuthParam() {
        if (BaseSDKContext.isDebuggable()) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "mSsoAuthCode = $ssoAuthParam", null, "GuestGuideActivity.kt", "onLoginSSO", 84)
        }
        ssoAuthParam?.let {
            getViewModel().handle(1209, it)
            ssoAuthParam = null
            needCheckLawful = false
        }
    }

    private fun sendPendingAuthCode() {
        // While inactive, the result is kept so a later startLogin can deliver it. The field is
        // cleared before dispatch, so a code goes out at most once. Type WX is sent as 1202 with
        // key code and WW as 1204 with key auth_code; any other type is dropped after clearing.
        if (isActive) {
            pendingWeChatParam?.let {
                pendingWeChatParam = null
                when(it.type) {
                    "WX" -> getViewModel().handle(1202, Variant.ofMap("code" to it.code))
                    "WW" -> getViewModel().handle(1204, Variant.ofMap("auth_code" to it.code))
                }
            }
        }
    }

    private fun onWeChatResult(param: WeChatAuthResult) {
        pendingWeChatParam = param
        sendPendingAuthCode()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "param = $param", null, "GuestGuideActivity.kt", "onLoginWeChatOrWeWork", 80)
    }

    /**
     * A null parameter is ignored; a non-null one follows the same pending path as LoginManager
     * results.
     */
    fun setWeChatLoginParam(param: WeChatAuthResult?) {
        param?.let { onWeChatResult(it) }
    }

    /**
     * Marks the view active, then takes one path. guest_join or wework_login sends 1218 and
     * finishes the activity. Otherwise, when needCheckLawful is set, 1211 goes out with
     * ssoAuthParam and the activity finishes. Otherwise SSO parameters wait for LoginManager
     * success, and without them any pending authorization result is delivered now. The hosting
     * activity must be a GuestGuideActivity or the cast throws ClassCastException.
     */
    fun startLogin(ssoAuthParam: Variant.Map?, needCheckLawful: Boolean, lawfulCompleteType: String) {
        isActive = true
        val activity = getActivity() as GuestGuideActivity
        this.needCheckLawful = needCheckLawful
        if (isGuestOrWeworkLogin(lawfulCompleteType)) {
            getViewModel().handle(1218, Variant.ofMap("lawful_type" to lawfulCompleteType))
            activity.finish()
        } else {
            if (this.needCheckLawful) {
                // With needCheckLawful true, ssoAuthParam must be non-null; a null throws
                // NullPointerException before the activity finishes.
                getViewModel().handle(1211, ssoAuthParam!!)
                activity.finish()
            } else {
                this.ssoAuthParam = ssoAuthParam
                if (ssoAuthParam != null) {
                    // Parameters are stored in the field first, so the success callback sends
                    // whatever is held at that moment through sendSsoAuthParam.
                    LoginManager.create(this).withSsoParam(this.ssoAuthParam).onSuccess {
                        sendSsoAuthParam()
                    }
                } else {
                    sendPendingAuthCode()
                }
            }
        }
    }

    private fun isGuestOrWeworkLogin(lawfulCompleteType: String): Boolean {
        return "guest_join" == lawfulCompleteType || "wework_login" == lawfulCompleteType
    }

    @VMProperty(name = 480338)
    fun handleJumpGoogleLoginUrl() {
        // Uses the last URL from handleGoogleLoginUrl, empty if none has been pushed yet.
        val url = googleLoginUrl
        if (BaseSDKContext.isDebuggable()) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "will goto CustomTabsIntent $url", null, "GuestGuideActivity.kt", "handleJumpGoogleLoginUrl", 286)
        }
        GestureUIWebViewActivity.openUrl(getActivity(), url, false)
    }

    /**
     * After this, results that arrive stay pending until the next startLogin marks the view
     * active.
     */
    fun onPause() {
        isActive = false
    }

    /**
     * getViewModel uses this type to pick the view model this view binds to.
     */
    override val viewModelType: Int get() {
        return 252
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // Alerts raised by the view model are shown through a PrivacyAlertHandler built on this
        // view's context.
        vm.bindAlertUI(PrivacyAlertHandler(context))
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "removeAllCallBack", null, "GuestGuideActivity.kt", "onViewModelDetached", 140)
    }
}
