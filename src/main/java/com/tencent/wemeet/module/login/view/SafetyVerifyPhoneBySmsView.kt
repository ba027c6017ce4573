/*
 * A verification screen that shows a phone number and takes an SMS code. Its layout binding is
 * inflated into this ConstraintLayout, and a view model pushes phone details, UI texts, input text
 * and button states through the methods annotated with VMProperty. onFinishInflate first gives the
 * SMS input fallback providers that read the displayed phone and area text and a fixed business
 * id. A later phone-info update replaces the phone and business providers with values taken from
 * its map. Each change to the typed code is sent back to the view model, and the throttled finish
 * button sends the code and area together in one map.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.login.binding.SafetyVerifyPhoneBySmsBinding

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "login")
class SafetyVerifyPhoneBySmsView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    override val viewModelType = 1047381916

    /**
     * Passing this view as parent attaches the inflated views to it while the object is being
     * constructed, so the binding fields are filled before onFinishInflate runs.
     */
    private val binding =
        SafetyVerifyPhoneBySmsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each missing string key falls back to an empty string, so a map without a key blanks that
     * text instead of keeping the earlier value, and the image loader receives an empty path.
     */
    @VMProperty(name = 445803)
    fun onMapPhoneInfo(phoneInfoMap: Variant.Map) {
        phoneInfoMap.let {
            val phoneInfo = it
            val image = if (phoneInfo.has("SafetyLoginVerifyPhoneInfoFields_kStringImage")) {
                phoneInfo.getString("SafetyLoginVerifyPhoneInfoFields_kStringImage")
            } else {
                ""
            }
            GlideImageLoader.loadImage(binding.contactInfoImage.context, image, ImageViewTarget(binding.contactInfoImage, 0))
            val area = if (phoneInfo.has("SafetyLoginVerifyPhoneInfoFields_kStringArea")) {
                phoneInfo.getString("SafetyLoginVerifyPhoneInfoFields_kStringArea")
            } else {
                ""
            }
            binding.contactAreaInfoText.text = area
            val mosaicPhone = if (phoneInfo.has("SafetyLoginVerifyPhoneInfoFields_kStringMasaicPhone")) {
                phoneInfo.getString("SafetyLoginVerifyPhoneInfoFields_kStringMasaicPhone")
            } else {
                ""
            }
            binding.contactInfoText.text = mosaicPhone
            val realPhoneNum = if (phoneInfo.has("SafetyLoginVerifyPhoneInfoFields_kStringPhone")) {
                phoneInfo.getString("SafetyLoginVerifyPhoneInfoFields_kStringPhone")
            } else {
                ""
            }
            // The lambda captures the value read here and replaces the provider from
            // onFinishInflate, so later reads return this number rather than the masked text shown
            // in contactInfoText.
            binding.smsCodeInputView.phoneNumberProvider = { realPhoneNum }
            val smsCodeBusinessType = if (phoneInfo.has("SafetyLoginVerifyPhoneInfoFields_kIntegerBusiness")) {
                phoneInfo.getInt("SafetyLoginVerifyPhoneInfoFields_kIntegerBusiness")
            } else {
                // Without a business entry the id is 70, the same value the default provider from
                // onFinishInflate returns.
                70
            }
            binding.smsCodeInputView.businessIdProvider = { smsCodeBusinessType }
        }

    }

    /**
     * This method and onBtnFinishEnable both write the same enabled flag, so whichever update
     * arrives last decides the button state.
     */
    @VMProperty(name = 888706)
    fun onBtnFinishInProgress(inPrg: Boolean) {
        binding.finishButton.isEnabled = inPrg
    }

    @VMProperty(name = 507207)
    fun onMapUiData(mapUiData: Variant.Map) {
        mapUiData.let {
            val title = if (it.has("SafetyLoginVerifyUiDataFields_kStringTitle")) {
                it.getString("SafetyLoginVerifyUiDataFields_kStringTitle")
            } else {
                ""
            }
            binding.titleText.text = title
            val desc = if (it.has("SafetyLoginVerifyUiDataFields_kStringDesc")) {
                it.getString("SafetyLoginVerifyUiDataFields_kStringDesc")
            } else {
                ""
            }
            binding.descText.text = desc
            // The steps bar is visible only when the array key is present, and each step's label
            // comes from the "title" key of a list entry.
            if (it.has("SafetyLoginVerifyUiDataFields_kArrayStepTitles")) {
                ViewUtils.setVisible(binding.stepsBar, true)
                val stepTitleArray = it.get("SafetyLoginVerifyUiDataFields_kArrayStepTitles").asList().copy()
                for (stepTitle in stepTitleArray) {
                    val title = stepTitle.asMap().getString("title")
                    binding.stepsBar.addStep(title)
                }
                // The started step is always 2, however many titles were added.
                binding.stepsBar.setStartedStep(2)
            } else {
                ViewUtils.setVisible(binding.stepsBar, false)
            }
            val inputHintTitle = if (it.has("SafetyLoginVerifyUiDataFields_kStringInputHintTitle")) {
                it.getString("SafetyLoginVerifyUiDataFields_kStringInputHintTitle")
            } else {
                ""
            }
            binding.smsCodeInputView.setSmsCodeHint(inputHintTitle)
            val finishTitle = if (it.has("SafetyLoginVerifyUiDataFields_kStringFinishTitle")) {
                it.getString("SafetyLoginVerifyUiDataFields_kStringFinishTitle")
            } else {
                ""
            }
            binding.finishButton.text = finishTitle
        }
    }

    @VMProperty(name = 477883)
    fun onUpdateInput(inputString: String) {
        // This overwrites whatever the user has typed with the view model's value.
        binding.smsCodeInputView.smsCode = inputString
    }

    @VMProperty(name = 476041)
    fun onBtnFinishEnable(enable: Boolean) {
        binding.finishButton.isEnabled = enable
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.headerView.setDefaultAction(activity)
        binding.smsCodeInputView.phoneNumberProvider = { binding.contactInfoText.text.toString() }
        // Every "+" is removed, so displayed area text "+86" gives "86". Unlike the phone and
        // business providers, this provider is never replaced later.
        binding.smsCodeInputView.areaCodeProvider = { binding.contactAreaInfoText.text.toString().replace("+", "") }
        binding.smsCodeInputView.businessIdProvider = { 70 }
        binding.smsCodeInputView.addSmsCodeTextWatcher(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // The full current text is sent with type 2 on every change, so the view model
                // receives the whole input each time and never a partial edit.
                viewModel.handle(761310, Variant.ofMap("type" to 2, "content" to editable.toString()))
            }
        })
        binding.finishButton.setOnThrottleClickListener({
            val map = Variant.newMap()
            map.set("code", binding.smsCodeInputView.smsCode)
            // The area is sent exactly as displayed, with its "+" kept. The area provider, by
            // contrast, strips it.
            map.set("area", binding.contactAreaInfoText.text.toString())
            viewModel.handle(551726, map)
        }, 1000)
    }

    companion object

}
