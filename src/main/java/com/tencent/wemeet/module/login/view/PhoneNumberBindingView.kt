/*
 * A custom layout that runs a phone-number binding screen from a view model. It reads the
 * launching activity's extras, shows whatever the view model pushes through its @VMProperty
 * setters, and sends user input back through viewModel.handle. During onFinishInflate the
 * from_page extra is mapped to a numeric page type. That page type later picks the event id sent
 * on confirm, and decides whether the phone number comes from the extras or from the input field.
 * Text watchers report each phone and SMS-code edit as a typed content event, and
 * onViewModelAttached replays the prefilled phone and area for the two prefilled page types. A
 * state value of 1 closes the hosting activity.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.R.color
import ib.PhoneNumberBindingBinding
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import binding2.SpanFactory

@WemeetModule(name = "login")
class PhoneNumberBindingView constructor(
    context: Context, attrs: AttributeSet
) : TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Chosen from the from_page extra in onFinishInflate, and stays 0 if the activity has no
     * extras. It serves as the event id sent on confirm and as the switch in getPhoneNum and
     * onViewModelAttached.
     */
    private var bindPageType: Int = 0
    private var softwareProtocolLink: String? = ""
    private var privateProtocolLink: String? = ""
    private var authCode: String? = ""
    private var nickname: String? = ""
    private var session: String? = ""
    private var fromPage: String? = ""
    /**
     * Filled from the extras only for page types 604783272 and 319428908; for every other type it
     * stays empty and the typed number is used instead.
     */
    private var phone: String = ""
    private var area: String = ""
    /**
     * Holds 4 until the view model pushes a value. It is read at confirm time and by the SMS
     * input's business-id provider, so the latest pushed value is the one used.
     */
    private var verifyCodeBusinessId = 4

    @VMProperty(name = 1043740172)
    fun onBindTextAreaPhone(title: String) {
        // An empty title hides the label entirely rather than leaving a blank gap.
        binding.tvTextAreaPhone.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.tvTextAreaPhone.text = title
    }

    @VMProperty(name = 426563241)
    fun onBindTextSubTitle(subtitle: String) {
        binding.tvTextSubTitle.text = subtitle
    }

    @VMProperty(name = 975129421)
    fun onBindBtnConfrimEnable(enable: Boolean) {
        binding.btnConfirm.isEnabled = enable
    }

    @VMProperty(name = 290441757)
    fun onBindTextTitle(title: String) {
        binding.tvTextTitle.text = title
    }

    @VMProperty(name = 133634354)
    fun onBindBtnConfirmText(text: String) {
        binding.btnConfirm.text = text
    }

    @VMProperty(name = 852048142)
    fun onBindBtnConfirmInProgress(enable: Boolean) {
        binding.btnConfirm.setProgressEnable(enable)
    }

    @VMProperty(name = 714143297)
    fun onBindPageSubTitleHidden(hidden: Boolean) {
        binding.tvTextSubTitle.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    @VMProperty(name = 106777889)
    fun onBindSoftwareProtocolLink(link: String) {
        softwareProtocolLink = link
    }

    @VMProperty(name = 32826417)
    fun onBindPrivateProtocolLink(link: String) {
        privateProtocolLink = link
    }

    @VMProperty(name = 109305687)
    fun onBindVerifyCodeBusinessId(verifyCodeBusinessId: Int) {
        this.verifyCodeBusinessId = verifyCodeBusinessId
    }

    @VMProperty(name = 419425539)
    fun onBindProtocolHidden(hidden: Boolean) {
        binding.checkBox.visibility = if (hidden) View.GONE else View.VISIBLE
        binding.textAgreeProtocol.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    @VMProperty(name = 178029440)
    fun onBindPermissonProtocol(value: Variant.Map) {
        val activity = this.activity
        // Expects at least two entries under tints. The first marks the software-licence text and
        // the second the privacy text; each holds start, end, url and a colour written without its
        // leading #. The maps are copied before the click lambdas capture them.
        val startIndex = value["tints"].asList()[0].asMap().copy()
        val softwareProtocol = startIndex.getInt("start")
        var content = SpanFactory.createClickableSpan(
            activity,
            if (value.has("content")) value.getString("content") else "",
            softwareProtocol,//软件许可及服务协议描述位置
            startIndex.getInt("end"),
            "#${startIndex.getString("color")}".toColorOrDefault()
        ) {
            GestureBrowserActivity.openUrl(
                activity, startIndex.getString("url")
            )
        }
        val endIndex = value["tints"].asList()[1].asMap().copy()
        // The second span is applied to the already spanned text, so both links end up in one
        // CharSequence.
        content = SpanFactory.createClickableSpan(
            activity,
            content,
            endIndex.getInt("start"), //个人信息保护指引描述位置
            endIndex.getInt("end"),
            "#${endIndex.getString("color")}".toColorOrDefault()
        ) {
            GestureBrowserActivity.openUrl(
                activity, endIndex.getString("url")
            )
        }
        // When the first link does not start at 0, the text before it is made clickable as well.
        // For example, with start 11, characters 0 to 10 take the wm_k9 colour, and a tap on them
        // toggles the checkbox.
        if(softwareProtocol>0){
            //加一个前置文本点击透传事件
            content = SpanFactory.createClickableSpan(
                activity,
                content,
                0,
                softwareProtocol,
                ContextCompat.getColor(context, color.wm_k9)
            ) {
                //透传给checkbox 实现点击无感
                binding.checkBox.performClick()
            }
        }

        binding.textAgreeProtocol.text = content
        // ClickableSpans only receive taps when the TextView has a LinkMovementMethod. The
        // transparent highlight keeps a pressed span from being painted with a background.
        binding.textAgreeProtocol.movementMethod = LinkMovementMethod()
        binding.textAgreeProtocol.highlightColor = Color.TRANSPARENT
    }


    @VMProperty(name = 300156994)
    fun onAgreeProtocolCheckState(checked: Boolean) {
        binding.checkBox.isChecked = checked
    }

    @VMProperty(name = 573782908)
    fun onPhoneInputVisibilityChange(visible: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onPhoneInputVisibilityChange visible: $visible", null,
            "PhoneNumberBindingView.kt", "onPhoneInputVisibilityChange", 72
        )
        binding.phone.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 601023489)
    fun onAreaEnableChange(enable: Boolean) {
        binding.phone.isAreaSelectionEnable = enable
    }

    @VMProperty(name = 1084933765)
    fun onClearCheckCode(code: String) {
        if (BaseSDKContext.isDebug()) {
            LoggerHolder.log(
                7, LogTag.DEFAULT.name, "code: $code", null,
                "PhoneNumberBindingView.kt", "onClearCheckCode", 78
            )
        }
        // The incoming code is logged only in debug builds, while the input is cleared whatever
        // value arrives.
        binding.viewSmsCodeInput.smsCode = ""
    }

    /**
     * Created while the instance is constructed, with this view passed as parent, so it already
     * exists when onFinishInflate runs.
     */
    val binding = PhoneNumberBindingBinding.inflate(
        LayoutInflater.from(context), this
    )


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnConfirm -> {
                // The page type itself is the event id, so each entry route reaches its own
                // view-model handler. A null session, auth code or nickname is sent as an empty
                // string.
                viewModel.handle(
                    bindPageType, Variant.ofMap(
                        "area" to binding.phone.getAreaCode(),
                        "phone" to getPhoneNum(),
                        "code" to binding.viewSmsCodeInput.smsCode,
                        "session" to (session ?: ""),
                        "auth_code" to (authCode ?: ""),
                        "nickname" to (nickname ?: ""),
                        "business_id" to verifyCodeBusinessId
                    )
                )
            }
        }
    }

    private fun getPhoneNum(): String {
        // For the two prefilled page types the number comes from the extras, not from the input
        // field.
        return if (bindPageType == 604783272 || bindPageType == 319428908) {
            phone
        } else {
            binding.phone.getPhoneNumber()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // When the activity starts without extras, bindPageType stays 0 and none of the fields
        // below are filled.
        val param = activity.intent?.extras?.toVariant()
        param?.let {
            fromPage = it.getString("from_page")
            // Both email entries share one page type, and any unlisted or missing from_page falls
            // through to 1131028625.
            bindPageType = when (fromPage) {
                "email_login" -> {
                    216290317
                }
                "email_register" -> {
                    216290317
                }
                "wework_register" -> {
                    418522811
                }
                "profile" -> {
                    12721321
                }
                "profile_rebind" -> {
                    1168683400
                }
                "verify_old_phone_rebind" -> {
                    604783272
                }
                "google_register" -> {
                    68435276
                }
                "rebind_wechat" -> {
                    319428908
                }
                else -> {
                    1131028625
                }
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "bind page is : $bindPageType", null,
                "PhoneNumberBindingView.kt", "onFinishInflate", 216
            )
            when (bindPageType) {
                604783272, 319428908 -> {
                    phone = it.getString("phone")
                    area = it.getString("area")
                }
                // This page type reads none of the extras, so area stays empty and no area code is
                // applied.
                1168683400 -> {

                }
                else -> {
                    authCode = it.getString("auth_code")
                    nickname = it.getString("wechat_nickname")
                    session = it.getString("session")
                    area = it.getString("area")
                }
            }
            // The listener removes itself on its first call, so the area code is set exactly once.
            if (area.isNotEmpty()) {
                // apply the area code once the phone input has been laid out
                binding.phone.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.phone.setAreaCode(area)
                        binding.phone.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }


        binding.headerView.setDefaultAction(activity)
        binding.btnConfirm.setOnClickListener(this)
        // Each edit sends the whole current text, not a delta. The SMS code uses type 2 and the
        // phone number uses type 1, and both go under the same event id.
        binding.viewSmsCodeInput.addSmsCodeTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                viewModel.handle(
                    1056875271, Variant.ofMap(
                        "type" to 2,
                        "content" to editable.toString()
                    )
                )
            }
        })
        binding.phone.addPhoneNumberTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                viewModel.handle(
                    1056875271, Variant.ofMap(
                        "type" to 1,
                        "content" to editable.toString()
                    )
                )
            }
        })
        // Providers are lambdas, so the SMS input reads the phone, area and business id at the
        // moment it needs them, not values captured here.
        binding.viewSmsCodeInput.phoneNumberProvider = {
            getPhoneNum()
        }
        binding.viewSmsCodeInput.areaCodeProvider = {
            binding.phone.getAreaCode()
        }
        binding.viewSmsCodeInput.businessIdProvider = {
            verifyCodeBusinessId
        }
        // Any check change, whether by tap or programmatic, sends the same argument-less event;
        // the new checked value is not passed along.
        binding.checkBox.setOnCheckedChangeListener { _, _ ->
            viewModel.handle(367294832)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // push the prefilled phone number and area code to the view model
        if (bindPageType == 604783272 || bindPageType == 319428908) {
            viewModel.handle(
                1056875271, Variant.ofMap(
                    "type" to 1,
                    "content" to phone
                )
            )
            viewModel.handle(
                1056875271, Variant.ofMap(
                    "type" to 4,
                    "content" to area
                )
            )
        }
    }

    override val viewModelType: Int get() = 35713804

    override fun onViewTreeInflated() {
        // Qualified with MVVMView so that the interface's implementation is the one called.
        super<MVVMView>.onViewTreeInflated()
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // Only state 1 is acted on, and it finishes the hosting activity; every other state falls
        // through with no effect here.
        val currentState = value.getInt("state")
        when (currentState) {
            1 -> {
                activity.finish()
            }
        }
    }

    override fun onStatelessInit(map: Variant.Map) {
        super.onStatelessInit(map)
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super<MVVMView>.onActivityLifecycleEvent(event)
    }

    override fun onViewModelDetached() {
        super<MVVMView>.onViewModelDetached()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super<MVVMView>.onViewModelVisibilityChanged(visible)
    }

    override fun onViewModelCreated(model: StatefulViewModel) {
        super<MVVMView>.onViewModelCreated(model)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The phone input takes focus each time the view is attached.
        with(binding.phone) {
            requestFocus()
        }
        val params = activity.intent?.extras?.toVariant()
        // This block runs on every attach, so the extras are sent to the view model again whenever
        // the view is reattached to a window.
        params?.let {
            viewModel.handle(224811275, it)
            viewModel.handle(303153946, it)
            // forwarded to the SMS code input's own view model
            with(binding.viewSmsCodeInput) {
                viewModel.handle(167231550, it)
            }
        }
    }

    companion object
}
