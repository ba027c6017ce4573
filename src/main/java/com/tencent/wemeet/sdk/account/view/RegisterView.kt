/*
 * Drives a registration screen as the view half of an MVVM pair. The view model pushes labels,
 * protocol links, button state and the oversea/domestic switch into widgets through the VMProperty
 * setters. User input goes back as numbered actions through getViewModel().handle, each carrying a
 * Variant map. onFinishInflate wires every listener and reads session, phone and area from the
 * host activity's intent extras. The session comes back out in the register action, and the stored
 * links are only used when a protocol text is clicked.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity

import kotlinx.android.synthetic.main.activity_register.view.*

class RegisterView(context: Context, attrs: AttributeSet) : TouchHideImmConstraintLayout(context, attrs), View.OnClickListener,
    MVVMView<StatefulViewModel> {
    // Fixed integer reported through MVVMView; nothing in this class derives or interprets it.
    override val viewModelType: Int
        get() = 50

    // Stays empty unless onFinishInflate finds extras; whatever it holds is sent unchanged with
    // the register action.
    private var session = ""

    @VMProperty(name = 1271)
    fun onBindTextBack(text: String) {
        headerView.setLeftText(text)
    }

    @VMProperty(name = 1272)
    fun onBindTextTitle(title: String) {
        tvTitle.text = title
    }

    @VMProperty(name = 1273)
    fun onBindBtnRegisterText(text: String) {
        btnRegister.setText(text)
    }

    // Controls only the progress display; whether the button can be clicked comes separately from
    // the binding to onBindBtnRegisterEnable.
    @VMProperty(name = 1288)
    fun onBindBtnRegisterInProgress(enable: Boolean) {
        btnRegister.setProgressEnable(enable);
    }

    @VMProperty(name = 1274)
    fun onBindBottomTips(tips: String) {
        tvRegisterTips.text = tips;
    }

    @VMProperty(name = 1275)
    fun onBindSoftwareProtocolText(text: String) {
        // The same string feeds both the domestic and the oversea label, so whichever layout
        // onBindIsOverseaVersion shows already has its text.
        tvSoftwareProtocol.text = text
        tvOverseaSoftwareProtocol.text = text
    }

    @VMProperty(name = 1276)
    fun onBindPrivateProtocolText(text: String) {
        tvPrivateProtocol.text = text
        tvOverseaPrivateProtocol.text = text
    }

    @VMProperty(name = 1277)
    fun onBindJapaneseSoftProtocol(text: String) {
        tvJapaneseOverseaSoftwareProtocol.text = text
    }

    @VMProperty(name = 1278)
    fun onBindJapanesePrivateProtocol(text: String) {
        tvJapaneseOverseaPrivateProtocol.text = text
    }

    @VMProperty(name = 1281)
    fun onBindAndText(text: String) {
        tvAnd.text = text
    }

    // This and the other link fields are null until bound; onClick skips opening a page while its
    // link is still null.
    private var softwareProtocolLink: String? = null

    @VMProperty(name = 1282)
    fun onBindSoftwareProtocolLink(link: String) {
        softwareProtocolLink = link
    }

    private var privateProtocolLink: String? = null

    @VMProperty(name = 1283)
    fun onBindPrivateProtocolLink(link: String) {
        privateProtocolLink = link
    }

    private var japaneseSoftProtocolLink: String? = null

    @VMProperty(name = 1284)
    fun onBindJapaneseSoftProtocolLink(link: String) {
        japaneseSoftProtocolLink = link
    }

    private var japanesePrivateProtocolLink: String? = null

    @VMProperty(name = 1285)
    fun onBindJapanesePrivateProtocollLink(link: String) {
        japanesePrivateProtocolLink = link
    }

    @VMProperty(name = 1286)
    fun onBindEnableExtraJapaneseLink(enable: Boolean) {
        // GONE rather than INVISIBLE, so hidden Japanese links take no layout space.
        val visibility = if (enable) View.VISIBLE else View.GONE
        tvJapaneseOverseaSoftwareProtocol.visibility = visibility
        tvJapaneseOverseaPrivateProtocol.visibility = visibility
    }

    @VMProperty(name = 1280)
    fun onBindOverseaProtocolTip(tip: String) {
        // One tip string labels both oversea checkboxes.
        checkboxOverseaSoftwareProtocol.text = tip
        checkboxOverseaPrivateProtocol.text = tip
    }

    @VMProperty(name = 1287)
    fun onBindBtnRegisterEnable(enable: Boolean) {
        btnRegister.isEnabled = enable;
    }

    // Starts true, but visibilities stay as inflated until the binding below runs; only that
    // binding reads the field.
    private var isOverseaVersion = true

    @VMProperty(name = 1279)
    fun onBindIsOverseaVersion(isOversea: Boolean) {
        isOverseaVersion = isOversea
        // Example: isOversea=true hides the tips and layoutProtocol and shows both oversea
        // protocol layouts; false does the reverse.
        tvRegisterTips.visibility = if (isOverseaVersion) View.GONE else View.VISIBLE
        layoutProtocol.visibility = if (isOverseaVersion) View.GONE else View.VISIBLE
        val visibility = if (isOverseaVersion) View.VISIBLE else View.GONE
        layoutOverseaSoftwareProtocol.visibility = visibility
        layoutOverseaPrivateProtocol.visibility = visibility
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Null when the activity has no extras; then session stays empty and no phone or area
        // preset is applied.
        val bundleParams = getActivity().intent?.extras?.let { it.toVariant() }
        var presetPhone = ""
        var presetArea = ""
        if (bundleParams != null) {
            session = bundleParams.getString("session")
            // Missing keys yield empty strings, and an empty value skips the matching preset
            // further down.
            presetPhone = if (bundleParams.has("phone")) bundleParams.getString("phone") else ""
            presetArea = if (bundleParams.has("area")) bundleParams.getString("area") else ""
        }
        headerView.apply {
            setLeftImage(R.drawable.back_normal)
            setLeftClickListener {
                // The back control closes the whole host activity.
                this@RegisterView.getActivity().finish()
            }
        }
        tvSoftwareProtocol.setOnClickListener(this)
        tvPrivateProtocol.setOnClickListener(this)
        tvOverseaSoftwareProtocol.setOnClickListener(this)
        tvOverseaPrivateProtocol.setOnClickListener(this)
        tvJapaneseOverseaSoftwareProtocol.setOnClickListener(this)
        tvJapaneseOverseaPrivateProtocol.setOnClickListener(this)
        btnRegister.setOnClickListener(this)
        // These providers are lambdas, so the SMS view reads the phone number and area code
        // current at the moment it asks, not the values at inflate time.
        viewSmsCodeInput.phoneNumberProvider = {
            viewPhoneNumberInput.phoneNumber
        }
        viewSmsCodeInput.areaCodeProvider = {
            viewPhoneNumberInput.areaCode
        }
        viewSmsCodeInput.businessIdProvider = { BusinessId.register }
        // Either checkbox sends the combined state of both; e.g. software checked with private
        // unchecked sends false. Actions 4 and 5 differ only by which box changed.
        checkboxOverseaSoftwareProtocol.setOnCheckedChangeListener { _, _ ->
            getViewModel().handle(
                4, Variant.ofMap(
                    "isAllowAllProtocolCheck" to isAllProtocolsChecked
                )
            )
        }
        checkboxOverseaPrivateProtocol.setOnCheckedChangeListener { _, _ ->
            getViewModel().handle(
                5, Variant.ofMap(
                    "isAllowAllProtocolCheck" to isAllProtocolsChecked
                )
            )
        }
        // Every edit of the area code sends action 3 with the full current code.
        viewPhoneNumberInput.addAreaCodeTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    3, Variant.ofMap(
                        "show_country_code" to viewPhoneNumberInput.areaCode
                    )
                )
            }
        })
        // Phone and SMS-code edits share action 2 and are told apart by "type", 1 for phone and 2
        // for SMS code, each with the whole field text.
        viewPhoneNumberInput.addPhoneNumberTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    2, Variant.ofMap(
                        "type" to 1,
                        "content" to editable.toString(),
                        "isAllowAllProtocolCheck" to isAllProtocolsChecked
                    )
                )
            }
        })
        viewSmsCodeInput.addSmsCodeTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    2, Variant.ofMap(
                        "type" to 2,
                        "content" to editable.toString(),
                        "isAllowAllProtocolCheck" to isAllProtocolsChecked
                    )
                )
            }
        })
        // Preset values are applied once the input view has been laid out
        if (presetPhone.isNotEmpty()) {
            viewPhoneNumberInput.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first means the preset is written once; left in place,
                    // every later layout pass would overwrite what the user typed.
                    viewPhoneNumberInput.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    viewPhoneNumberInput.phoneNumber = presetPhone
                }
            })
        }
        if (presetArea.isNotEmpty()) {
            // A separate listener for the area preset; both can fire on the same layout pass, each
            // applying its own field.
            viewPhoneNumberInput.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewPhoneNumberInput.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    viewPhoneNumberInput.areaCode = presetArea
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Puts focus on the phone input each time the view is attached to a window.
        viewPhoneNumberInput.requestFocus()
    }

    override fun onClick(v: View) {
        // Dispatches on view id; ids not listed fall through with no effect.
        when (v.id) {
            R.id.btnRegister -> {
                // Action 1 gathers every field at click time: area, phone, the session from the
                // intent, the SMS code and the combined protocol state.
                getViewModel().handle(
                    1,
                    Variant.ofMap(
                        "area" to viewPhoneNumberInput.areaCode,
                        "phone" to viewPhoneNumberInput.phoneNumber,
                        "session" to session,
                        "code" to viewSmsCodeInput.smsCode,
                        "isAllowAllProtocolCheck" to isAllProtocolsChecked
                    )
                )
            }
            // Domestic and oversea software texts open the same link; while the link is null the
            // click does nothing.
            R.id.tvOverseaSoftwareProtocol, R.id.tvSoftwareProtocol -> {
                softwareProtocolLink?.let { GestureBrowserActivity.openUrl(getActivity(), it) }
            }
            R.id.tvOverseaPrivateProtocol, R.id.tvPrivateProtocol -> {
                privateProtocolLink?.let { GestureBrowserActivity.openUrl(getActivity(), it) }
            }
            // The Japanese texts have their own links, separate from the shared software and
            // private ones.
            R.id.tvJapaneseOverseaSoftwareProtocol -> {
                japaneseSoftProtocolLink?.let { GestureBrowserActivity.openUrl(getActivity(), it) }
            }
            R.id.tvJapaneseOverseaPrivateProtocol -> {
                japanesePrivateProtocolLink?.let { GestureBrowserActivity.openUrl(getActivity(), it) }
            }
        }
    }

    // True only when both oversea checkboxes are checked; every action map that carries
    // isAllowAllProtocolCheck takes its value from here.
    private val isAllProtocolsChecked: Boolean
        get() = checkboxOverseaPrivateProtocol.isChecked && checkboxOverseaSoftwareProtocol.isChecked;
}
