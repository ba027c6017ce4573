/*
 * Links a phone-number and SMS-code check screen to a StatefulViewModel in both directions. The
 * view model pushes labels, button state and protocol links into the view through the
 * VMProperty-annotated setters, and the view sends user input back through handle calls. After
 * inflation, the SMS code input gets providers that read the phone number and area code from the
 * phone input each time they are called. Every edit in either input is forwarded as action 4.
 * Attaching the view model forwards the activity's intent extras as action 1, and clicks send
 * action 2 or 3 or open a stored protocol link.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity

/**
 * 检查手机号页面
 */
class GuestCheckPhoneView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), View.OnClickListener,
    MVVMView<StatefulViewModel> {

    /**
     * Returns a constant, so every instance of this view asks the MVVM layer for the same view
     * model type.
     */
    override val viewModelType: Int
        get() = 126

    @VMProperty(name = 1293)
    fun onBindTextBack(text: String) {
        findViewById<HeaderView>(R.id.headerView).setLeftText(text)
    }

    @VMProperty(name = 1294)
    fun onBindTextTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    @VMProperty(name = 1296)
    fun onBindBtnBtmConfirmText(text: String) {
        findViewById<CommonProgressButton>(R.id.btnConfirm).setText(text)
    }

    @VMProperty(name = 1304)
    fun onBindBtnConfirmProgress(enable: Boolean) {
        findViewById<CommonProgressButton>(R.id.btnConfirm).setProgressEnable(enable)
    }

    @VMProperty(name = 1298)
    fun onBindBottomTips(tips: String) {
        findViewById<TextView>(R.id.tvTips).text = tips
    }

    @VMProperty(name = 1299)
    fun onBindSoftwareProtocolText(text: String) {
        findViewById<TextView>(R.id.tvSoftwareProtocol).text = text
    }

    @VMProperty(name = 1300)
    fun onBindPrivateProtocolText(text: String) {
        findViewById<TextView>(R.id.tvPrivateProtocol).text = text
    }

    @VMProperty(name = 1301)
    fun onBindAndText(text: String) {
        findViewById<TextView>(R.id.tvAnd).text = text
    }

    /**
     * Only stores the link; it is opened later in onClick when tvSoftwareProtocol is tapped.
     */
    @VMProperty(name = 1302)
    fun onBindSoftwareProtocolLink(link: String) {
        softwareProtocolLink = link
    }

    @VMProperty(name = 1303)
    fun onBindPrivateProtocolLink(link: String) {
        privateProtocolLink = link
    }

    /**
     * Sets whether btnConfirm accepts clicks, which is a separate flag from the progress state set
     * by onBindBtnConfirmProgress.
     */
    @VMProperty(name = 1297)
    fun onBindBtnRegisterEnable(enable: Boolean) {
        findViewById<CommonProgressButton>(R.id.btnConfirm).isEnabled = enable
    }

    @VMProperty(name = 1295)
    fun onBindSubTitle(subTitle: String) {
        findViewById<TextView>(R.id.tvSubtitle).text = subTitle
    }

    /**
     * Stays null until the view model binds a link; while it is null, a tap on the matching
     * protocol text does nothing.
     */
    private var softwareProtocolLink: String? = null
    private var privateProtocolLink: String? = null

    /**
     * Always yields 1 and is handed to SmsCodeInputView as its businessIdProvider.
     */
    private object BusinessIdProvider : Function0<Int> {
        override fun invoke(): Int = 1
    }

    /**
     * Child views can be found only after inflation, so listeners, providers and watchers are
     * attached here. The back button finishes the host activity.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<HeaderView>(R.id.headerView).apply {
            setLeftImage(R.drawable.back_normal)
            setLeftClickListener {
                getActivity().finish()
            }
        }

        findViewById<TextView>(R.id.tvSoftwareProtocol).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPrivateProtocol).setOnClickListener(this)
        findViewById<CommonProgressButton>(R.id.btnConfirm).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSubtitle).setOnClickListener(this)

        // Looks up the phone input on every call instead of capturing a value, so SmsCodeInputView
        // gets the number as it stands at that moment.
        val phoneNumberProvider = object : Function0<String> {
            override fun invoke(): String {
                return findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getPhoneNumber()
            }
        }
        findViewById<SmsCodeInputView>(R.id.viewSmsCodeInput).phoneNumberProvider = phoneNumberProvider
        val areaCodeProvider = object : Function0<String> {
            override fun invoke(): String {
                return findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getAreaCode()
            }
        }
        findViewById<SmsCodeInputView>(R.id.viewSmsCodeInput).areaCodeProvider = areaCodeProvider

        findViewById<SmsCodeInputView>(R.id.viewSmsCodeInput).businessIdProvider = BusinessIdProvider
        // Each change to the phone text sends action 4 with type 1 and the whole current text, not
        // only the edited part.
        findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                this@GuestCheckPhoneView.getViewModel()
                    .handle(
                        4,
                        Variant.ofMap(
                            "type" to 1,
                            "content" to s.toString()
                        )
                    )
            }
        })
        // Mirrors the phone watcher but tags the payload with type 2, so the view model can tell
        // the SMS code text apart from the phone text.
        findViewById<SmsCodeInputView>(R.id.viewSmsCodeInput).addSmsCodeTextWatcher(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                this@GuestCheckPhoneView.getViewModel()
                    .handle(
                        4,
                        Variant.ofMap(
                            "type" to 2,
                            "content" to s.toString()
                        )
                    )
            }
        })
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        // Action 1 is sent only when there is an intent with extras and toVariant returns
        // non-null; otherwise nothing is forwarded.
        getActivity().intent?.extras?.let {
            // 将获取到的参数传递给 viewModel
            it.toVariant()?.let { it1 -> getViewModel().handle(1, it1) }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Reads area, phone and code from the inputs at click time and sends all three
            // together as action 2.
            R.id.btnConfirm -> getViewModel().handle(
                2,
                Variant.ofMap(
                    "area" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getAreaCode(),
                    "phone" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getPhoneNumber(),
                    "code" to findViewById<SmsCodeInputView>(R.id.viewSmsCodeInput).getSmsCode()
                )
            )
            // A subtitle tap sends action 3 with no payload.
            R.id.tvSubtitle -> getViewModel().handle(3)
            R.id.tvSoftwareProtocol -> {
                // Opens the link in GestureBrowserActivity only if the view model has bound one.
                softwareProtocolLink?.let { url ->
                    GestureBrowserActivity.openUrl(
                        getActivity(),
                        url
                    )
                }
            }
            // Handled the same way as the software protocol, using the separately bound
            // privateProtocolLink.
            R.id.tvPrivateProtocol -> {
                privateProtocolLink?.let { url ->
                    GestureBrowserActivity.openUrl(
                        getActivity(),
                        url
                    )
                }
            }
        }
    }
}
