/*
 * A phone-number binding page: the user enters a phone number and an SMS code, and a view model of
 * type 219 drives the texts, button state and protocol links shown here. Methods marked with
 * VMProperty receive values from the view model. onFinishInflate reads the intent extras, turns
 * from_page into a practice value, and wires listeners and text watchers. Each edit in either
 * input is reported through handle(4) with type 1 for the phone number and type 2 for the SMS
 * code, and a confirm click sends the collected fields under the practice id. A state value of 1
 * closes the activity.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity

@WemeetModule("app")
class PhoneNumberBindingView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), View.OnClickListener, MVVMView<StatefulViewModel> {

    // Page state and data passed in by the starting activity
    private var practice = 0
    /**
     * The two links are only stored when bound; onClick opens whatever is stored and skips a link
     * only when it is null.
     */
    private var softwareProtocolLink: String? = ""
    private var privateProtocolLink: String? = ""
    /**
     * authCode, nickname and session come from the intent extras and go into the confirm request,
     * with null replaced by an empty string.
     */
    private var authCode: String? = ""
    private var nickname: String? = ""
    private var session: String? = ""
    /**
     * fromPage is read only to choose practice; any value other than the two register pages gives
     * 0.
     */
    private var fromPage: String? = ""

    // Views of the layout
    private val tvTitle: TextView get() = findViewById(R.id.tvTitle)
    private val tvSubtitle: TextView get() = findViewById(R.id.tvSubtitle)
    private val tvBindingTips: TextView get() = findViewById(R.id.tvBindingTips)
    private val tvSoftwareProtocol: TextView get() = findViewById(R.id.tvSoftwareProtocol)
    private val tvPrivateProtocol: TextView get() = findViewById(R.id.tvPrivateProtocol)
    private val tvAnd: TextView get() = findViewById(R.id.tvAnd)
    private val btnConfirm: CommonProgressButton get() = findViewById(R.id.btnConfirm)
    private val headerView: HeaderView get() = findViewById(R.id.headerView)
    private val viewSmsCodeInput: SmsCodeInputView get() = findViewById(R.id.viewSmsCodeInput)
    private val viewPhoneNumberInput: PhoneNumberInputView get() = findViewById(R.id.viewPhoneNumberInput)

    override val viewModelType: Int
        get() = 219

    // Brief:
    // title of this page
    @VMProperty(name = 300293)
    fun onBindTextTitle(title: String) {
        tvTitle.text = title
    }

    // Brief:
    // sub title of this page
    @VMProperty(name = 300294)
    fun onBindTextSubTitle(subtitle: String) {
        tvSubtitle.text = subtitle
    }

    // Brief:
    // text of the confirm button
    @VMProperty(name = 300295)
    fun onBindBtnConfirmText(text: String) {
        btnConfirm.text = text
    }

    // Brief:
    // enable/disable confirm button
    // Param:
    //    -true: enable
    //    -false: disable
    @VMProperty(name = 300296)
    fun onBindBtnConfrimEnable(enable: Boolean) {
        // A disabled button does not deliver clicks, so the btnConfirm branch of onClick is not
        // reached while this is false.
        btnConfirm.isEnabled = enable
    }

    // Brief:
    // enable/disable progress of confirm button
    @VMProperty(name = 300303)
    fun onBindBtnConfirmInProgress(enable: Boolean) {
        // Progress is toggled separately from enablement, so the view model sets both states
        // itself.
        btnConfirm.setProgressEnable(enable)
    }

    // Brief:
    // binding tips text
    @VMProperty(name = 300297)
    fun onBindTips(tips: String) {
        tvBindingTips.text = tips
    }

    // Brief:
    // name of the software protocol.
    @VMProperty(name = 300298)
    fun onBindSoftwareProtocolText(text: String) {
        tvSoftwareProtocol.text = text

    }

    // Brief:
    // name of the private protocol.
    @VMProperty(name = 300299)
    fun onBindPrivateProtocolText(text: String) {
        tvPrivateProtocol.text = text
    }

    // Brief:
    // The and text.
    @VMProperty(name = 300300)
    fun onBindAndText(text: String) {
        tvAnd.text = text
    }

    // Brief:
    // the link of software protocol
    @VMProperty(name = 300301)
    fun onBindSoftwareProtocolLink(link: String) {
        // Kept only for the click handler on tvSoftwareProtocol.
        softwareProtocolLink = link
    }

    // Brief:
    //  the link of private protocol
    // Param:
    //  -link: the link
    @VMProperty(name = 300302)
    fun onBindPrivateProtocolLink(link: String) {
        // Kept only for the click handler on tvPrivateProtocol.
        privateProtocolLink = link
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // Only state 1 is acted on; any other state is passed to super and otherwise ignored.
        when (value.getInt("state")) {
            1 -> activity.finish()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Parse the parameter
        val data = activity.intent?.extras?.toVariant()
        // Without extras, practice stays 0, so confirm sends handle(0), businessId is 4 and no
        // area code is preset.
        if (data != null) {
            authCode = data.getString("auth_code")
            nickname = data.getString("wechat_nickname")
            session = data.getString("session")
            fromPage = data.getString("from_page")
            // For example, from_page "wework_register" gives 3 and a null or unknown page gives 0.
            practice = when (fromPage) {
                "google_register" -> 1
                "wework_register" -> 3
                else -> 0
            }
        }

        // Header view
        headerView.setLeftImage(R.drawable.back_normal)
        // Back closes the activity directly without telling the view model.
        headerView.setLeftClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                activity.finish()
            }
        })

        // Click listener
        btnConfirm.setOnClickListener(this)
        tvSoftwareProtocol.setOnClickListener(this)
        tvPrivateProtocol.setOnClickListener(this)

        // Text watcher
        viewSmsCodeInput.addSmsCodeTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Action 4 reports an input change, distinct from the practice id sent on confirm;
                // type 2 marks the SMS code.
                getViewModel().handle(
                    4,
                    Variant.ofMap(
                        "type" to 2,
                        "content" to editable.toString()
                    )
                )
            }
        })
        // This must run after practice is parsed; practice 3, the wework register page, hides the
        // subtitle.
        tvSubtitle.visibility = if (practice == 3) {
            GONE
        } else {
            VISIBLE
        }
        viewPhoneNumberInput.addPhoneNumberTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Same action 4 as the SMS watcher, with type 1 marking the phone number.
                getViewModel().handle(
                    4,
                    Variant.ofMap(
                        "type" to 1,
                        "content" to editable.toString()
                    )
                )
            }
        })

        // Setup input view
        viewSmsCodeInput.phoneNumberProvider = { viewPhoneNumberInput.getPhoneNumber() }
        // The providers are lambdas, so the SMS input reads the current phone number and area code
        // each time it asks, not the values present at setup.
        viewSmsCodeInput.areaCodeProvider = { viewPhoneNumberInput.getAreaCode() }
        // Worked case: practice 3 gives 18, practice 1 gives 16, and practice 0 gives 4.
        val businessId = when (practice) {
            3 -> 18
            1 -> 16
            else -> 4
        }
        // businessId is captured once here, so later changes to practice would not reach the SMS
        // input.
        viewSmsCodeInput.businessIdProvider = { businessId }

        // Set area data once the phone number input is laid out
        data?.getString("area")?.let { area ->
            viewPhoneNumberInput.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The area is applied on the first layout pass, and the listener is then
                    // removed so later layouts do not overwrite the user's choice.
                    viewPhoneNumberInput.setAreaCode(area)
                    viewPhoneNumberInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Focus goes to the phone input each time the view is attached.
        viewPhoneNumberInput.requestFocus()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Null session, auth code and nickname are sent as empty strings, so the map always
            // carries all six keys.
            R.id.btnConfirm -> {
                // the practice value selects the request handled by the view model
                getViewModel().handle(
                    practice,
                    Variant.ofMap(
                        "area" to viewPhoneNumberInput.getAreaCode(),
                        "phone" to viewPhoneNumberInput.getPhoneNumber(),
                        "code" to viewSmsCodeInput.getSmsCode(),
                        "session" to (session ?: ""),
                        "auth_code" to (authCode ?: ""),
                        "nickname" to (nickname ?: "")
                    )
                )
            }
            R.id.tvSoftwareProtocol -> {
                // The link opens only if it is not null; it may still hold its initial empty value
                // when the view model never bound one.
                softwareProtocolLink?.let { GestureBrowserActivity.openUrl(activity, it) }
            }
            R.id.tvPrivateProtocol -> {
                privateProtocolLink?.let { GestureBrowserActivity.openUrl(activity, it) }
            }
        }
    }

    /**
     * The companion object has no members.
     */
    companion object
}
