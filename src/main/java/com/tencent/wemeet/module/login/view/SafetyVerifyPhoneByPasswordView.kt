/*
 * A password step that confirms a phone number. It passes typing, clear taps and finish taps to a
 * StatefulViewModel under numeric codes. The view model pushes state back through the methods
 * tagged with VMProperty: the echoed input, button states, phone details and screen text. A finish
 * tap sends the password together with whatever onMapPhoneInfo last put in the area text, so the
 * area is empty until that map arrives. If the view model asks for a captcha, the same submission
 * is sent again with the captcha's ticket and random string added.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.login.binding.SafetyVerifyPhoneByPasswordBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "login")
class SafetyVerifyPhoneByPasswordView(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>,View.OnClickListener{

    override val viewModelType: Int get() {
        return 1161393688;
    }

    /**
     * Inflating with this as the parent attaches every child to this layout at construction, so
     * the views exist before onFinishInflate wires them.
     */
    private val binding = SafetyVerifyPhoneByPasswordBinding.inflate(LayoutInflater.from(context),this)

    companion object {
        // Builds the submission map from the live password and the displayed area text and sends
        // it under 551726. onBindShowCaptcha sends the same two keys under the same code and adds
        // ticket and rand_string.
        private fun onFinishClick(verifyView: SafetyVerifyPhoneByPasswordView,view:View){
            val params = Variant.newMap()
            params.set("password", verifyView.binding.passwordInputView.getPassword())
            params.set("area", verifyView.binding.contactAreaInfoText.text.toString())
            verifyView.viewModel.handle(551726, params)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.headerView.setDefaultAction(activity)
        // The password input starts with its error line hidden, whatever its own layout default
        // is.
        binding.passwordInputView.findViewById<View>(BaseR.id.tvErrorInfo).visibility = View.GONE
        // Clear-button taps come back to onClick, which acts only on btnClearPassword.
        binding.passwordInputView.setOnClearBtnClickListener(this)
        binding.passwordInputView.addTextWatcher(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Every edit sends the whole current text with type 3, so typing "ab" sends "a"
                // and then "ab", not single characters.
                viewModel.handle(761310, Variant.ofMap(
                    "type" to 3,
                    "content" to editable.toString()
                ))
            }
        })
        // The 1000 interval throttles rapid repeat taps on the finish button.
        binding.finishButton.setOnThrottleClickListener({
            onFinishClick(this,it)
        }, 1000)
    }

    @VMProperty(name = 477883)
    fun onUpdateInput(inputString:String){
        binding.passwordInputView.setPassword(inputString)
    }

    @VMProperty(name = 476041)
    fun onBtnFinishEnable(enable:Boolean){
        // onBtnFinishInProgress writes the same isEnabled flag, so whichever of the two properties
        // arrives last decides the button state.
        binding.finishButton.isEnabled = enable
    }

    @VMProperty(name = 888706)
    fun onBtnFinishInProgress(enable:Boolean){
        binding.finishButton.isEnabled = enable
    }

    @VMProperty(name = 1037038)
    fun onBtnCleanEnable(enable:Boolean){
        binding.passwordInputView.setClearButtonVisibility(enable)
    }

    @VMProperty(name = 445803)
    fun onMapPhoneInfo(phoneInfoMap:Variant.Map){
        // A missing image key loads an empty string, and the same missing-key fallback blanks the
        // area and masked-phone texts below.
        GlideImageLoader.load(
            binding.contactInfoImage.context,
            if (phoneInfoMap.has("SafetyLoginVerifyPhoneInfoFields_kStringImage")){ phoneInfoMap.getString("SafetyLoginVerifyPhoneInfoFields_kStringImage") } else ""  ,
            ImageViewTarget(binding.contactInfoImage, 0)
        )
        binding.contactAreaInfoText.setText(if (phoneInfoMap.has("SafetyLoginVerifyPhoneInfoFields_kStringArea")){ phoneInfoMap.getString("SafetyLoginVerifyPhoneInfoFields_kStringArea") } else "")
        binding.contactInfoText.setText(if (phoneInfoMap.has("SafetyLoginVerifyPhoneInfoFields_kStringMasaicPhone")){ phoneInfoMap.getString("SafetyLoginVerifyPhoneInfoFields_kStringMasaicPhone") } else "")
    }

    @VMProperty(name = 507207)
    fun onMapUiData(mapUiData: Variant.Map){
        binding.titleText.setText(if (mapUiData.has("SafetyLoginVerifyUiDataFields_kStringTitle")) { mapUiData.getString("SafetyLoginVerifyUiDataFields_kStringTitle") } else "")
        binding.descText.setText(if (mapUiData.has("SafetyLoginVerifyUiDataFields_kStringDesc")){ mapUiData.getString("SafetyLoginVerifyUiDataFields_kStringDesc") } else "")
        // The steps bar is shown only when the step list key exists; otherwise it is hidden and no
        // steps are added.
        if (mapUiData.has("SafetyLoginVerifyUiDataFields_kArrayStepTitles")){
            ViewUtils.setVisible(binding.stepsBar,true)
            // Each list entry must be a map with a "title" string, and one step is added per entry
            // in list order.
            mapUiData.get("SafetyLoginVerifyUiDataFields_kArrayStepTitles").asList().copy().iterator().forEach {
                val smallMap = it.asMap()
                binding.stepsBar.addStep(smallMap.getString("title"))
            }
            // Step 2 is always marked as started whenever the list is present, whatever the number
            // of entries.
            binding.stepsBar.setStartedStep(2)
        }else{
            ViewUtils.setVisible(binding.stepsBar,false)
        }
        binding.passwordInputView.setPasswordTitle(if (mapUiData.has("SafetyLoginVerifyUiDataFields_kStringInputTitle")){ mapUiData.getString("SafetyLoginVerifyUiDataFields_kStringInputTitle") } else "")
        binding.passwordInputView.setPasswordHint(if (mapUiData.has("SafetyLoginVerifyUiDataFields_kStringInputHintTitle")){ mapUiData.getString("SafetyLoginVerifyUiDataFields_kStringInputHintTitle") } else "")
        binding.finishButton.setText(if (mapUiData.has("SafetyLoginVerifyUiDataFields_kStringFinishTitle")){ mapUiData.getString("SafetyLoginVerifyUiDataFields_kStringFinishTitle") } else "")
    }

    override fun onClick(v: View?) {
        // A null view has no id, so it falls into the empty branch and nothing happens.
        when (v?.id) {
            R.id.btnClearPassword -> {
                // The field is emptied on the view first, and then the view model is told under
                // 388358.
                binding.passwordInputView.setPassword("")
                viewModel.handle(388358)
            }
            else -> {

            }
        }
    }

    @VMProperty(name = 951196)
    fun onBindShowCaptcha(params: Variant.Map){
        // The captcha reads its address from the "url" entry. On success it receives a ticket and
        // a random string; on failure it only logs the code and info at level 3, and nothing is
        // resubmitted.
        CaptchaUtil.doCaptchaCheck(activity, params.getString("url"), { ticket, _, randStr ->
            // Resubmit the password together with the captcha result once the view model is attached
            val verifyParams = Variant.newMap()
            // The password and area are read when the captcha finishes, not when it opened, so
            // edits made in between are the ones sent.
            verifyParams.set("password", binding.passwordInputView.getPassword())
            verifyParams.set("area", binding.contactAreaInfoText.text.toString())
            verifyParams.set("ticket", ticket)
            verifyParams.set("rand_string", randStr)
            viewModelScope.launchWhenAttached {
                viewModel.handle(551726, verifyParams)
            }
        },{ code, info ->
            LoggerHolder.log(3, LogTag.DEFAULT.name, "code=$code, info=$info", null, "SafetyVerifyPhoneByPasswordView.kt", "invoke", 192)
        }, fullScreen = false)
    }
}
