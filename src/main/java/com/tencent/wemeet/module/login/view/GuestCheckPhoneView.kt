/*
 * Runs a guest phone-check screen that collects an area code, a phone number and an SMS code, and
 * hosts the agreement checkboxes. Edits and checkbox toggles go to a StatefulViewModel through
 * handle calls with Variant maps. The VMProperty callbacks push titles, button state and agreement
 * text back into the bound views. onFinishInflate wires the listeners, onViewModelAttached
 * forwards the intent extras, and the confirm click sends the three input fields.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton

import androidx.core.content.ContextCompat

import app.login.binding.GuestCheckPhoneBinding

import binding2.SpanFactory

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.R as WmResR

@WemeetModule(name = "login")
open class GuestCheckPhoneView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel>,
    View.OnClickListener {
    /**
     * Inflated in the initializer with this view as parent, so every child view exists before
     * onFinishInflate touches it.
     */
    val binding = GuestCheckPhoneBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Links and texts are only cached from view-model bindings; the two texts are also copied into
     * the overseas text views.
     */
    private var softwareProtocolLink: String? = null
    private var privateProtocolLink: String? = null
    private var softwareProtocolText: String? = null
    private var privateProtocolText: String? = null

    override val viewModelType: Int get() = 156465841

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.headerView.setLeftImage(WmResR.drawable.back_normal, WmResR.string.abt_common_back)
        binding.headerView.setLeftClickListener(::onBackClicked)

        binding.confirmButton.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        // Providers are lambdas, so the SMS view reads the phone and area code at request time
        // rather than at inflate time; the business id is fixed at 1.
        binding.smsCodeInputView.phoneNumberProvider = { binding.phoneNumberInputView.phoneNumber }
        binding.smsCodeInputView.areaCodeProvider = { binding.phoneNumberInputView.areaCode }
        binding.smsCodeInputView.businessIdProvider = { 1 }

        binding.phoneNumberInputView.addTextWatcher(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {

                // Both watchers and notifyCheckChanged share event 108850 and tell inputs apart by
                // the integer type: 1 for the phone number, 2 for the SMS code, 6 for the overseas
                // checkbox.
                val map = Variant.newMap()
                map.set("CommonCheckPhoneInputChangeFields_kIntegerType", 1)
                map.set("CommonCheckPhoneInputChangeFields_kStringContent", editable.toString())
                this@GuestCheckPhoneView.viewModel.handle(108850, map)
            }
        })
        binding.smsCodeInputView.addSmsCodeTextWatcher(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {

                val map = Variant.newMap()
                map.set("CommonCheckPhoneInputChangeFields_kIntegerType", 2)
                map.set("CommonCheckPhoneInputChangeFields_kStringContent", editable.toString())
                this@GuestCheckPhoneView.viewModel.handle(108850, map)
            }
        })

        // 软件协议和隐私协议
        binding.softwareProtocolCheckBox.setOnCheckedChangeListener(::onAgreeProtocolChanged)
        // Visibility is fixed here: the domestic agreement row is shown and the overseas policy
        // block is hidden, though its checkbox listener is still attached.
        binding.softwareProtocolLayout.visibility = View.VISIBLE
        binding.overseasPolicyLayout.visibility = View.GONE

        //勾选框
        binding.overseaSoftwareProtocolCheckBox.setOnCheckedChangeListener(::onOptionCheckChanged)

    }

    /**
     * The unused View parameter lets this be passed as a method reference to setLeftClickListener;
     * the view model hears the back event before the activity finishes.
     */
    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.handle(781141)
        activity.finish()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // With no intent or no extras nothing is sent; otherwise the whole extras bundle goes to
        // the view model as one Variant map.
        val extras = activity.intent?.extras
        val extraVariantMap = extras?.run { extras.toVariant() }
        extraVariantMap?.let {
            viewModel.handle(953696, extraVariantMap)
        }
    }

    /**
     * Sends the overseas checkbox's current isChecked read from the view, not a value passed in,
     * so the view model gets the state after the toggle.
     */
    private fun notifyCheckChanged(type: Int) {
        val variantMap = Variant.newMap()
        variantMap.set("CommonCheckPhoneInputChangeFields_kIntegerType", type)
        variantMap.set(
            "CommonCheckPhoneInputChangeFields_kBooleanCheck",
            binding.overseaSoftwareProtocolCheckBox.isChecked
        )
        this.viewModel.handle(
            108850,
            variantMap
        )
    }

    @VMProperty(name = 499412)
    fun onBindPrivateAndSoftProtocol(link: String) {

    }

    /**
     * Expects an optional "content" string, which becomes empty when absent, and a "tints" list
     * with at least two maps, each holding start, end, color as hex without '#', and url.
     */
    @VMProperty(name = 152747)
    fun onBindPermissionProtocol(value: Variant.Map) {
        val currentActivity = activity
        val source = if (value.has("content")) value.getString("content") else ""
        val start = value.get("tints").asList().get(0).asMap()
        val startCopy = start.copy()
        val end = value.get("tints").asList().get(1).asMap()
        val endCopy = end.copy()

        val s = SpanFactory.createClickableSpan(
            currentActivity,

            source,
            startCopy.getInt("start"),
            startCopy.getInt("end"),
            "#${startCopy.getString("color")}".toColorOrDefault(),
        ) {
            GestureBrowserActivity.openUrl(
                currentActivity,
                startCopy.getString("url")
            )
        }

        val sp = SpanFactory.createClickableSpan(
            currentActivity,
            s,
            endCopy.getInt("start"),
            endCopy.getInt("end"),
            "#${endCopy.getString("color")}".toColorOrDefault(),
        ) {
            GestureBrowserActivity.openUrl(
                currentActivity,
                endCopy.getString("url")
            )
        }

        var content = sp

        // the text before the first link toggles the agreement checkbox
        if (startCopy.getInt("start") > 0) {
            content = SpanFactory.createClickableSpan(
                currentActivity,
                sp,
                0,
                startCopy.getInt("start"),
                ContextCompat.getColor(context, WmResR.color.wm_k9)
            ) {
                // performClick flips the checkbox and fires onAgreeProtocolChanged, so the view
                // model is notified just as for a direct tap.
                binding.softwareProtocolCheckBox.performClick()
            }
        }
        binding.softwareProtocolText.text = content
        // Without LinkMovementMethod the clickable spans get no taps; the transparent highlight
        // hides the pressed-span background.
        binding.softwareProtocolText.movementMethod = LinkMovementMethod()
        binding.softwareProtocolText.highlightColor = Color.TRANSPARENT

    }

    @VMProperty(name = 1001585)
    fun onBindSoftwareProtocolLink(link: String) {
        softwareProtocolLink = link
    }

    @VMProperty(name = 1047056)
    fun onBindPrivateProtocolLink(link: String) {
        privateProtocolLink = link
    }

    @VMProperty(name = 893047)
    fun onBindSoftwareProtocolText(text: String) {
        softwareProtocolText = text
        binding.overseaSoftwareProtocolText.text = text
    }

    @VMProperty(name = 945967)
    fun onBindPrivateProtocolText(text: String) {
        privateProtocolText = text
        binding.overseaPrivateProtocolText.text = text
    }

    @VMProperty(name = 1047291)
    fun onBindTextTitle(title: String) {
        binding.titleText.text = title
    }

    @VMProperty(name = 724819)
    fun onBindSubTitle(subTitle: String) {
        binding.subtitleText.text = subTitle
    }

    @VMProperty(name = 430889)
    fun onBindBtnBtmConfirmText(text: String) {
        binding.confirmButton.text = text
    }

    @VMProperty(name = 432540)
    fun onBindBtnConfirmProgress(enable : Boolean) {
        binding.confirmButton.setProgressEnable(enable)
    }

    @VMProperty(name = 461429)
    fun onBindBtnRegisterEnable(enable: Boolean) {
        binding.confirmButton.isEnabled = enable
    }

    @VMProperty(name = 723927)
    fun onAgreeProtocolCheckState(checked: Boolean) {
        // Assigning isChecked fires the change listener whenever the value actually changes, so
        // this binding also sends event 205626 back to the view model.
        binding.softwareProtocolCheckBox.isChecked = checked

    }

    // notifies the view model that the agreement checkbox was toggled
    private fun onAgreeProtocolChanged(buttonView: CompoundButton, isChecked: Boolean) {

        // Sends no payload, so the view model does not receive isChecked from this call.
        viewModel.handle(205626)
    }

    private fun onOptionCheckChanged(
        @Suppress("UNUSED_PARAMETER") button: CompoundButton,
        @Suppress("UNUSED_PARAMETER") isChecked: Boolean
    ) {
        notifyCheckChanged(6)
    }

    override fun onClick(v: View) {
        val id = v.id
        // Dispatches on view id; only btnConfirm and tvSubtitle are handled, and any other id is
        // ignored.
        when (id) {
            R.id.btnConfirm -> {
                // Area code, phone number and SMS code are read at click time and sent together
                // under event 353146.
                val map = Variant.newMap()
                map.set(
                    "CommonCheckPhoneCheckPhoneFields_kStringArea",
                    binding.phoneNumberInputView.areaCode
                )
                map.set(
                    "CommonCheckPhoneCheckPhoneFields_kStringPhone",
                    binding.phoneNumberInputView.phoneNumber
                )
                map.set(
                    "CommonCheckPhoneCheckPhoneFields_kStringCode",
                    binding.smsCodeInputView.smsCode
                )
                viewModel.handle(353146, map)
            }
            R.id.tvSubtitle -> {
                viewModel.handle(456735)
            }
        }
    }

    fun handleBack() {
        // Sends the same back event as onBackClicked but, unlike it, does not finish the activity.
        viewModel.handle(781141)
    }

}
