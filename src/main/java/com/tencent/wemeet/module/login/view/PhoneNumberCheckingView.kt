/*
 * A phone-number entry screen for the login module that reads its start values from the hosting
 * activity's intent extras and reports edits and clicks to a view model. onFinishInflate copies
 * "from" and an optional "phone" into fields and wires the back header, next button and email
 * link. It also sends each edit of the number and, when an "area" extra exists, sets the area code
 * on the first global layout. The stored phone is written into the input only on the first attach,
 * guarded by prefillDone, while focus is requested on every attach. The title, the email-guide
 * text and its visibility, and the next button's text and enabled state all come from the view
 * model.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import app.login.binding.PhoneNumberCheckingBinding
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.privacy.PrivacyAlertHandler
import com.tencent.wemeet.sdk.view.visibleOrGone
import java.util.concurrent.atomic.AtomicBoolean

@WemeetModule(name = "login")
class PhoneNumberCheckingView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {
    /**
     * Public, so callers can reach the child views; it is inflated into this layout at
     * construction.
     */
    val binding: PhoneNumberCheckingBinding =
        PhoneNumberCheckingBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays -1 unless the intent extras exist, and is sent unchanged with the next-button request.
     */
    private var from = -1
    /**
     * Empty unless the extras carry a phone; whatever it holds is written into the input on first
     * attach.
     */
    private var phone = ""
    /**
     * Set to true by the first attach, so later re-attaches do not overwrite what the user typed.
     */
    private val prefillDone = AtomicBoolean(false)

    @VMProperty(name = 132108623)
    fun onBindTextTitle(title: String) {
        binding.title.text = title
    }

    @VMProperty(name = 931549329)
    fun onBindGuideToEmailText(title: String) {
        binding.guideToEmailText.text = title
    }

    @VMProperty(name = 888263710)
    fun onBindGuideToEmailVisible(visible: Boolean) {
        binding.guideToEmailText.visibleOrGone(visible)
    }

    @VMProperty(name = 80138065)
    fun onBindBtnNextText(text: String) {
        binding.nextButton.text = text
    }

    @VMProperty(name = 594653104)
    fun onBindBtnNextEnable(enable: Boolean) {
        binding.nextButton.isEnabled = enable
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A missing intent or missing extras leaves map null, and then from, phone and the area
        // code keep their defaults.
        val map = getActivity().intent?.extras?.let {
            it.toVariant()
        }
        if (map != null) {
            from = map.getInt("from")
            if (map.has("phone")) {
                phone = map.getString("phone")
            }
        }
        binding.headerView.run {
            setLeftImage(
                com.tencent.wemeet.sdk.util.R.drawable.back_normal,
                com.tencent.wemeet.sdk.util.R.string.abt_common_back
            )
            setLeftClickListener { onBackClick(it) }
        }
        binding.nextButton.setOnClickListener(this)
        // Every edit reports type 1 together with the full number text.
        binding.phoneNumberInput.addTextWatcher(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    683087970,
                    Variant.ofMap(
                        "type" to 1,
                        "content" to editable.toString()
                    )
                )
            }
        })
        binding.guideToEmailText.setOnClickListener(this)

        // The area code is applied on the first global layout, and the listener then removes
        // itself, so later layout passes do not set it again.
        if (map?.has("area") == true) {
            val area = map.getString("area")
            binding.phoneNumberInput.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.phoneNumberInput.areaCode = area
                    binding.phoneNumberInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            )
        }
    }

    private fun onBackClick(view: View) {
        getActivity().finish()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (prefillDone.compareAndSet(false, true)) {
            binding.phoneNumberInput.setPhoneNumber(phone)
        }
        // Unlike the prefill, focus is requested on every attach.
        binding.phoneNumberInput.requestFocus()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnNext -> {
                // Sends the area code and number as they currently stand in the input, plus the
                // from value read at inflation.
                getViewModel().handle(
                    474315811,
                    Variant.ofMap(
                        "area" to binding.phoneNumberInput.areaCode,
                        "from" to from,
                        "phone" to binding.phoneNumberInput.phoneNumber
                    )
                )
            }

            R.id.tvGuideToEmailFind -> {
                getViewModel().handle(666688270)
            }
        }
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // Alerts raised by this view model are shown through a PrivacyAlertHandler built on this
        // view's context.
        vm.bindAlertUI(PrivacyAlertHandler(context))
    }

    override val viewModelType: Int
        get() = 247887902
}
