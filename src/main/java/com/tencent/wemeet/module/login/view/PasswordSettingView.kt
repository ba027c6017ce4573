/*
 * Renders a password-and-name setup screen whose state is driven by a StatefulViewModel. On
 * inflation it reads area, phone, code, from, session and email from the hosting activity's intent
 * extras, then wires input watchers and click handlers that forward edits and actions to the view
 * model through handle calls with numeric ids. The view model pushes titles, hints, errors, enable
 * flags and the protocol text back through the @VMProperty methods. The confirm click sends the
 * captured extras with the typed password and name, while the authorization row runs
 * WechatAuthorizer and reports its outcome as a result code.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.ViewHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

import wechatauth.WechatAuthResult

import wechaterror.WechatAuthError

import wechatlogin.WechatAuthorizer

import databinding.ViewPasswordSettingBinding

import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher

import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout

import binding2.SpanFactory

@WemeetModule(name = "login")
class PasswordSettingView(context: Context, attrs: AttributeSet) : TouchHideImmConstraintLayout(context, attrs) ,
        MVVMView<StatefulViewModel>, View.OnClickListener {
    /**
     * Inflated with this view as parent, so the layout's children are attached at construction and
     * usable before onFinishInflate runs.
     */
    val binding: ViewPasswordSettingBinding = ViewPasswordSettingBinding.inflate(LayoutInflater.from(context), this)

    private var softwareProtocolLink: String? = ""
    private var privateProtocolLink: String? = ""

    /**
     * Filled from the intent extras in onFinishInflate; if the activity has no extras they keep
     * these defaults, and onClick and notifyAuthCode turn null into an empty string or 0 before
     * sending.
     */
    private var area: String? = ""
    private var phone: String? = ""
    private var authCode: String? = ""
    private var from: Int? = 0

    private var session: String? = ""

    private var email: String? = ""

    override val viewModelType: Int get() = 410485973

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewHelper.setup(this)

        // The protocol row starts hidden, and the from checks below keep it hidden for from values
        // 0 and 3.
        binding.llProtocol.visibility = View.GONE

        // When the intent carries no extras the whole block is skipped and every field keeps its
        // initial value.
        activity.intent?.extras?.toVariant()?.let {
            area = it.getString("area")
            phone = it.getString("phone")
            authCode = it.getString("code")
            from = it.getInt("from")
            session = it.getString("session")
            // "code" is preferred and "auth_code" is only a fallback, e.g. extras holding just
            // auth_code="x" leave authCode as "x", while a non-empty "code" ignores auth_code.
            if (TextUtils.isEmpty(authCode)) {
                authCode = it.getString("auth_code")
            }
            // Unlike the other keys, email is only read when present, so without it email stays an
            // empty string.
            if (it.has("email")) {
                email = it.getString("email")
            }
        }

        binding.headerView.setDefaultAction(activity)
        binding.btnConfirm.setOnClickListener(this)
        binding.llWechatAuthorization.setOnClickListener(this)
        // Every edit sends the full current password under the same handle id as the name field;
        // the "type" value, 3 here and 5 for the name, tells the two apart.
        binding.passwordInput.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                viewModel.handle(616638639, Variant.CREATOR.ofMap(
                        "type" to 3,
                        "content" to s.toString()
                ))
            }
        })
        // Only the fact of a change is sent, not the new checked state.
        binding.cbAgreeProtocol.setOnCheckedChangeListener { _, _ ->
            viewModel.handle(1207168612)
        }
        from?.let { fromValue ->
            if (fromValue == 0) {
                binding.llProtocol.visibility = View.GONE
            } else if (fromValue == 3) {
                binding.llProtocol.visibility = View.GONE
            }
        }

        binding.nameInput.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The name is trimmed before sending, so typing " Ann " reports "Ann".
                s.toString().trim().let { name ->
                    viewModel.handle(616638639, Variant.CREATOR.ofMap(
                            "type" to 5,
                            "content" to name
                    ))
                }
            }
        })

    }

    // ----- VMProperty回调-----
    @VMProperty(name = 862137852)
    fun onNameTitle(title: String) {
        binding.nameInput.setTitle(title)
    }

    @VMProperty(name = 742358335)
    fun onName(name: String) {
        binding.nameInput.setText(name)
    }
    @VMProperty(name = 606835240)
    fun onBindTextTitle(title: String) {
        binding.tvTitle.setText(title)
    }
    @VMProperty(name = 37437547)
    fun onBindNameHint(hint: String) {
        binding.nameInput.setHint(hint)
    }

    @VMProperty(name = 878380227)
    fun onBindNameErrorText(errorText: String) {
        binding.nameInput.setErrorText(errorText)
    }
    @VMProperty(name = 785941116)
    fun onBindNameClearBtnVisibility(visible: Boolean) {
        binding.nameInput.setClearBtnVisibility(visible)
    }
    @VMProperty(name = 1059374207)
    fun onBindNameTips(tips: String) {
        binding.nameInput.setTips(tips)
    }
    @VMProperty(name = 1049870535)
    fun onBindWeChatAuthorizationEnable(enable: Boolean) {
        binding.llWechatAuthorization.isEnabled = enable
    }

    @VMProperty(name = 146948905)
    fun onAgreeProtocolCheckState(state: Boolean) {
        // If the value differs from the current state, CompoundButton invokes the listener set in
        // onFinishInflate, so the view model is notified of its own update as well.
        binding.cbAgreeProtocol.isChecked = state
    }

    @VMProperty(name = 421093579)
    fun onBindPermissonProtocol(data: Variant.Map) {
        val activity = this.activity
        // 首先对start --> end的位置进行变色处理
        val startPoint =
                data.get("tints").asList().get(0).asMap().copy().getInt("start")
        // A missing "content" key leaves the text empty, while the span ranges still come from the
        // tints.
        var content: CharSequence = if (data.has("content")) data.getString("content") else ""
        val tag = data.get("tints").asList().get(0).asMap().copy()
        // The '#' is prepended here, so a color "1E90FF" is parsed as "#1E90FF"; each link's click
        // opens its tint's url in GestureBrowserActivity.
        content = SpanFactory.createClickableSpan(
                activity,
                content,
                startPoint,
                tag.getInt("end"), ("#" + tag.getString("color")).toColorOrDefault()
        ) { GestureBrowserActivity.openUrl(activity, tag.getString("url")) }
        // 然后对第二个tint的start --> end的位置进行变色处理
        val secondTag = data.get("tints").asList().get(1).asMap().copy()
        content = SpanFactory.createClickableSpan(
                activity,
                content,
                secondTag.getInt("start"),
                secondTag.getInt("end"), ("#" + secondTag.getString("color")).toColorOrDefault()
        ) { GestureBrowserActivity.openUrl(activity, secondTag.getString("url")) }
        // 最后对0 --> start的位置进行变色处理，变灰，点击时切换勾选
        if (startPoint > 0) {
            // Only added when the first link does not start at index 0, since a 0..0 range would
            // cover nothing.
            content = SpanFactory.createClickableSpan(
                    activity,
                    content,
                    0,
                    startPoint,
                    ContextCompat.getColor(context, UtilR.color.wm_k9)
            ) { binding.cbAgreeProtocol.performClick() }
        }
        binding.tvProtocol.text = content
        // LinkMovementMethod is needed for the ClickableSpans to receive taps, and the transparent
        // highlight stops the pressed span from being tinted.
        binding.tvProtocol.movementMethod = LinkMovementMethod()
        binding.tvProtocol.highlightColor = Color.TRANSPARENT
    }

    @VMProperty(name = 74585681)
    fun onBindPrivateProtocolLink(link: String) {
        privateProtocolLink = link
    }

    @VMProperty(name = 814724347)
    fun onBindSoftwareProtocolLink(link: String) {
        softwareProtocolLink = link
    }

    @VMProperty(name = 619023670)
    fun onBindBtnConfirmText(text: String) {
        binding.btnConfirm.setText(text)
    }

    @VMProperty(name = 165950590)
    fun onBindBtnConfirmInProgress(inProgress: Boolean) {
        binding.btnConfirm.setProgressEnable(inProgress)
    }

    @VMProperty(name = 340593781)
    fun onBindBtnConfirmEnable(enable: Boolean) {
        binding.btnConfirm.isEnabled = enable
    }

    @VMProperty(name = 1068739876)
    fun onBindBtnConfirmVisible(isVisible: Boolean) {
        // Toggles the visibility of the authorization row.
        binding.llWechatAuthorization.setVisible(isVisible)
    }

    @VMProperty(name = 543789172)
    fun onBindTextViewWechatText(text: String) {
        binding.tvWechatText.text = text
    }

    override fun onViewModelAttached(viewModel: StatefulViewModel) {
        // Sends the entry source to the view model once it is attached, with 0 when from is null.
        viewModel.handle(187285319, Variant.CREATOR.ofMap(
            "from" to (from ?: 0)
        ))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Gives the name field focus each time the view is attached to a window.
        binding.nameInput.requestFocus()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Bundles every value captured from the extras with the current password and name into
            // one request, replacing null extras with "" or 0.
            R.id.btnConfirm -> viewModel.handle(
                1165928005,
                Variant.CREATOR.ofMap(
                    "area" to (area ?: ""),
                    "phone" to (phone ?: ""),
                    "code" to (authCode ?: ""),
                    "from" to (from ?: 0),
                    "session" to (session ?: ""),
                    "password" to binding.passwordInput.getPassword(),
                    "name" to binding.nameInput.name,
                    "email" to (email ?: "")
                )
            )
            R.id.llWechatAuthorization -> {
                // Outcomes map to result codes: cancel gives 0, a failure gives -1 only for
                // WechatAuthError.URL_ERROR and 0 otherwise, and success gives 1.
                WechatAuthorizer.from(this)
                    .onCancel {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "wechat login cancel", null,
                                "PasswordSettingView.kt", "invoke", 273)
                        notifyResult(0) }
                    .onFail { code: Int ->
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "wechat login fail:${code}", null,
                                "PasswordSettingView.kt", "invoke", 277)
                        if (code == WechatAuthError.URL_ERROR.code) {
                            notifyResult(-1)
                        } else {
                            notifyResult(0)
                        }
                    }
                    .authorize()
                    .onSuccess { data: WechatAuthResult ->
                        notifyAuthCode(data.authCode)
                        // The auth code is sent first, so the view model holds it before it
                        // receives the success result.
                        notifyResult(1)
                    }
            }
        }
    }

    /**
     * Reports the authorization outcome code chosen in onClick (1, 0 or -1) to the view model.
     */
    private fun notifyResult(result: Int) {
        viewModel.handle(980992084, Variant.CREATOR.ofMap(
                "result" to result
        ))
    }

    // 把微信授权得到的code交给viewModel
    private fun notifyAuthCode(authCode: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive auth code", null,
                "PasswordSettingView.kt", "onReceiveAuthCode", 237)
        // Carries two codes: the new authorization code under "code" and the code read from the
        // intent extras under "phone_auth_code", with "" when that one is null.
        viewModel.handle(96805830, Variant.CREATOR.ofMap(
                "area" to (this.area ?: ""),
                "phone" to (this.phone ?: ""),
                "code" to authCode,
                "phone_auth_code" to (this.authCode ?: "")
        ))
    }
}
