/*
 * Registration screen that links a phone number input and an SMS code input to a view model. The
 * view model pushes titles, button states and the unbind panel through the VMProperty methods. The
 * view sends each text edit and click back through viewModel.handle with an action code and a
 * Variant map. onFinishInflate reads session, phone and area from the activity's intent extras and
 * wires every listener. onAttachedToWindow later focuses the phone input and passes the same
 * extras to the SMS code input's own view model.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import app.login.binding.RegisterBinding
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.util.R as UtilR

@WemeetModule(name = "login")
class RegisterView : TouchHideImmConstraintLayout, MVVMView<StatefulViewModel>, View.OnClickListener {

    override val viewModelType: Int
        get() = 734821041

    /**
     * Inflated during construction with this view as parent, so every binding reference is ready
     * before the bind methods or lifecycle callbacks use it.
     */
    val binding: RegisterBinding = RegisterBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set from the intent's session extra in onFinishInflate and left empty when there are no
     * extras. It is sent with both the register and the guide-to-email actions.
     */
    private var sessionId: String = ""

    @VMProperty(name = 919925444)
    fun onBindTextTitle(title: String) {
        binding.titleText.text = title
    }

    @VMProperty(name = 217794357)
    fun onBindBtnRegisterText(text: String) {
        binding.registerButton.text = text
    }

    @VMProperty(name = 753507973)
    fun onBindTextBack(text: String) {
        binding.headerView.setLeftText(text)
    }

    @VMProperty(name = 771257383)
    fun onBindBtnRegisterEnable(enable: Boolean) {
        binding.registerButton.isEnabled = enable
    }

    @VMProperty(name = 725926033)
    fun onBindBtnRegisterInProgress(enable: Boolean) {
        binding.registerButton.setProgressEnable(enable)
    }

    /**
     * Missing keys fall back to empty text and an empty url. The click listener captures the url
     * read at this call, so each new push replaces the listener with one holding the newer url.
     * Taps are throttled with an interval argument of 1000.
     */
    @VMProperty(name = 802023178)
    fun onApplyUnbindUiData(unbindUiData: Variant.Map) {
        binding.applyUnbindTitleText.text = if (unbindUiData.has("title")) unbindUiData.getString("title") else ""
        binding.applyUnbindActionText.text = if (unbindUiData.has("desc")) unbindUiData.getString("desc") else ""
        val url = if (unbindUiData.has("url")) unbindUiData.getString("url") else ""
        binding.applyUnbindActionText.setOnThrottleClickListener({
            val variant = Variant.newMap()
            variant["url"] = url
            viewModel.handle(434681856, variant)
        }, 1000)
    }

    @VMProperty(name = 72393778)
    fun onApplyUnbindUiVisibleData(visible: Boolean) {
        // Showing the unbind panel hides the phone input's error line, and hiding the panel shows
        // it again, so the two are never shown together.
        binding.applyUnbindContentLayout.visible = visible
        binding.phoneNumberInputView.findViewById<View>(BaseR.id.tvErrorInfo).visible = !visible
    }

    @VMProperty(name = 1195972865)
    fun onBindBtnGuideEmailRegister(text: String) {
        binding.guideToEmailRegisterButton.text = text
    }

    @VMProperty(name = 1218253169)
    fun onBindBtnGuideEmailRegisterVisible(visible: Boolean) {
        // A hidden button uses GONE, so it takes no layout space.
        binding.guideToEmailRegisterButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 49271797)
    fun onBindSmsCodeNotReceivedText(text: String) {
        binding.smsCodeNotReceiveText.text = text
    }

    @VMProperty(name = 458059641)
    fun onBindSmsCodeNotReceivedVisible(visible: Boolean) {
        binding.smsCodeNotReceiveText.visible = visible
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Runs after onFinishInflate has set up the listeners, so the phone input has its watchers
     * when it takes focus.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.phoneNumberInputView.requestFocus()
        // The extras are converted to a Variant and sent whole to the SMS code input's view model.
        // Nothing is sent when the intent has no extras.
        val bundle = activity.intent?.extras?.toVariant()
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "RegisterView: extras=${bundle != null}",
            null,
            "RegisterView.kt",
            "onAttachedToWindow",
            196
        )
        if (bundle != null) {
            binding.smsCodeInputView.viewModel.handle(167231550, bundle)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val bundle = activity.intent?.extras?.toVariant()
        val phone: String
        val areaCode: String
        // Phone and area default to empty when they are absent or when there are no extras. These
        // locals feed the one-shot prefill below.
        if (bundle != null) {
            sessionId = bundle.getString("session")
            phone = if (bundle.has("phone")) bundle.getString("phone") else ""
            areaCode = if (bundle.has("area")) bundle.getString("area") else ""
        } else {
            phone = ""
            areaCode = ""
        }
        binding.headerView.apply {
            setDefaultAction(activity)
            setLeftTextColor(
                ContextCompat.getColor(
                    context,
                    UtilR.color.wm_color_text_primary
                )
            )
        }
        // All three click targets share onClick, which chooses an action by view id.
        binding.registerButton.setOnClickListener(this)
        binding.guideToEmailRegisterButton.setOnClickListener(this)
        binding.smsCodeNotReceiveText.setOnClickListener(this)
        // The providers are lambdas, so the SMS code input reads the phone number and area code as
        // they stand when it asks, not as they were at setup. The business id is always 1.
        binding.smsCodeInputView.phoneNumberProvider = {
            binding.phoneNumberInputView.phoneNumber
        }
        binding.smsCodeInputView.areaCodeProvider = {
            binding.phoneNumberInputView.areaCode
        }
        binding.smsCodeInputView.businessIdProvider = {
            1
        }
        // Each area code edit reports the whole current area code under show_country_code, not
        // just the edited text.
        binding.phoneNumberInputView.addAreaCodeTextWatcher(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                viewModel.handle(729250909,
                    Variant.ofMap("show_country_code" to binding.phoneNumberInputView.areaCode)
                )
            }
        })
        // Phone and SMS code edits use the same action and are told apart by type: 1 for phone, 2
        // for code.
        binding.phoneNumberInputView.addPhoneNumberTextWatcher(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                viewModel.handle(
                    878554726, Variant.ofMap(
                        "type" to 1, "content" to editable.toString()
                    )
                )
            }
        })
        binding.smsCodeInputView.addSmsCodeTextWatcher(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                viewModel.handle(
                    878554726, Variant.ofMap(
                        "type" to 2, "content" to editable.toString()
                    )
                )
            }
        })
        // Prefill the inputs once, after the phone number view has been laid out.
        if (phone != null) {
            // The listener removes itself on its first call, so the prefill happens on the first
            // global layout only and later layouts do not overwrite what the user typed.
            binding.phoneNumberInputView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.phoneNumberInputView.phoneNumber = phone
                    binding.phoneNumberInputView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        if (areaCode != null) {
            // A separate one-shot listener sets the area code on the same first layout pass,
            // independent of the phone prefill.
            binding.phoneNumberInputView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.phoneNumberInputView.areaCode = areaCode
                    binding.phoneNumberInputView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Register reads the area, phone and SMS code at click time and adds the stored session. The
     * guide button sends only the session. The not-received text sends an action with no payload.
     * Clicks on any other id do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRegister -> {
                viewModel.handle(
                    945262928,
                    Variant.ofMap(
                        "area" to binding.phoneNumberInputView.areaCode,
                        "phone" to binding.phoneNumberInputView.phoneNumber,
                        "session" to sessionId,
                        "code" to binding.smsCodeInputView.smsCode
                    )
                )
            }
            R.id.btnGuideToEmailRegister -> {
                viewModel.handle(
                    375858207,
                    Variant.ofMap("session" to sessionId)
                )
            }
            R.id.btnSmsCodeNotReceive -> {
                viewModel.handle(590844810)
            }
        }
    }

}
