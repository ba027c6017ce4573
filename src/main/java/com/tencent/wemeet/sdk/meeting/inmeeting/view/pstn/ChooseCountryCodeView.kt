/*
 * Shows a searchable country-code picker bound to the app-module view model 343. User actions
 * (back, typed search text, item taps and the retry link) are sent to the view model. The view
 * model pushes the list, header mode, placeholder, hint and error state back through @VMProperty
 * setters. updateCountryList is the main entry: it reads optional keys with defaults, refreshes
 * the header and the list, and then applies the error type.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.pstn

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding2.ChooseCountryCodeViewBinding
import binding2.SpanFactory
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.choose_pstn_country_code.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.view.visible
import kotlin.jvm.JvmOverloads

@WemeetModule(name = "app")
class ChooseCountryCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView, AdapterView.OnItemClickListener {

    private val binding = ChooseCountryCodeViewBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(343)

    private fun onBackClicked(view: View) {
        getViewModel(this).handle(WRViewModel.Action_ChoosePstnCountryCode_kDismiss)
    }

    private fun handleSearch(searchKey: String) {
        getViewModel(this).handle(
            WRViewModel.Action_ChoosePstnCountryCode_kStringQueryCountryCode,
            Variant.ofString(searchKey)
        )
    }

    /**
     * Error type 0 hides both the loading and error views, and 3 shows the loading view with the
     * first message. Any other type shows the error view, whose content depends on how many
     * messages arrive.
     */
    private fun showErrorMessage(errType: Int, errMsg: Variant.List) {
        when (errType) {
            0 -> {
                binding.loadingLayout.visible = false
                binding.resultError.visible = false
            }
            3 -> {
                binding.loadingLayout.visible = true
                binding.resultError.visible = false
                binding.loadingText.setText(errMsg[0].asString())
            }
            else -> {
                binding.loadingLayout.visible = false
                binding.resultError.visible = true
                when (errMsg.size()) {
                    1 -> { // 只有一条错误信息，直接显示
                        binding.resultError.text = errMsg[0].asString()
                    }
                    2 -> { // 有点击的link的错误信息
                        // The second message becomes a link that spans from the end of the first
                        // to the end. For ["Load failed, ", "retry"] the span covers characters
                        // 13–18, and tapping it sends the query action with no search key.
                        val fullErrMsg = errMsg[0].asString() + errMsg[1].asString()
                        binding.resultError.text = SpanFactory.clickableSpanSafety(
                            context, fullErrMsg, errMsg[0].asString().length, fullErrMsg.length,
                            "#006FFF".toColorOrDefault()
                        ) {
                            getViewModel(this@ChooseCountryCodeView).handle(WRViewModel.Action_ChoosePstnCountryCode_kStringQueryCountryCode)
                        }
                        // Without a movement method, TextView ignores taps on the clickable span.
                        binding.resultError.movementMethod = LinkMovementMethod()
                    }
                    else -> {
                        // INVISIBLE hides the error text but keeps its space in the layout.
                        binding.resultError.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    private fun updateHeaderTitle(isIppbxConfig: Boolean) {
        val headerView = binding.headerView
        val chooseCountryTitleRes = if (isIppbxConfig) {
            R.string.choose_country_ippbx_title
        } else {
            R.string.choose_country_title
        }
        // Skips resetting the title when the header already shows the same string, since this runs
        // on every list refresh.
        if (headerView.middleText.isNotBlank() && headerView.middleText == headerView.context.getString(chooseCountryTitleRes)) {
            return
        }
        headerView.setMiddleText(chooseCountryTitleRes)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val headerView = binding.headerView
        headerView.setLeftClickListener(this@ChooseCountryCodeView::onBackClicked)
        headerView.setBackgroundColor(ContextCompat.getColor(headerView.context, UtilR.color.wm_color_background_quaternary))

        binding.chooseCountry.setItemClickListener(this)
        // Every text change sends a query. The trim strips leading and trailing spaces and control
        // characters, so "  86 " becomes "86".
        binding.chooseCountry.setTextChangedCallback(callback = {
            handleSearch(it.toString().trim { char -> char <= ' ' })
        })
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The keyboard is hidden before the adapter position is sent, so it does not stay over the
        // screen that follows the selection.
        KeyboardUtil.hideKeyboard(this)
        getViewModel(this).handle(
            WRViewModel.Action_ChoosePstnCountryCode_kIntegerSelectCountry,
            Variant.ofInt(position)
        )
    }

    @VMProperty(name = WRViewModel.Prop_ChoosePstnCountryCode_kMapRefreshCountryCodeList)
    fun updateCountryList(newValue: Variant.Map) {
        val countryCodeList = if (newValue.has("ChoosePstnCountryCodeRefreshCountryCodeListFields_kPtrCountryCodeInfoCountryCodeList")) {
            newValue.get("ChoosePstnCountryCodeRefreshCountryCodeListFields_kPtrCountryCodeInfoCountryCodeList").asList()
        } else {
            Variant.newList()
        }
        val isIppbxConfig = if (newValue.has("is_ippbx_config")) {
            newValue.getBoolean("is_ippbx_config")
        } else {
            false
        }
        // The placeholder flag applies only in ippbx mode; otherwise it is false even if the key
        // is present.
        val showSearchPlaceHolder = if (newValue.has("need_place_hodler") && isIppbxConfig) {
            newValue.getBoolean("need_place_hodler")
        } else {
            false
        }
        // The last selected code is passed to the list as the search placeholder, with an empty
        // string when it is missing.
        val searchPlaceHolder = if (newValue.has("ChoosePstnCountryCodeRefreshCountryCodeListFields_kPtrCountryCodeInfoLastSelectedCountryCode")) {
            newValue.get("ChoosePstnCountryCodeRefreshCountryCodeListFields_kPtrCountryCodeInfoLastSelectedCountryCode").asString()
        } else {
            ""
        }
        updateHeaderTitle(isIppbxConfig)
        binding.chooseCountry.setCountryList(countryCodeList, true, showSearchPlaceHolder, searchPlaceHolder, true)
        // The error fields are applied after the list, so a refresh that carries both data and an
        // error shows each of them.
        val errMsg = newValue["ChoosePstnCountryCodeRefreshCountryCodeListFields_kStringCountryCodeInfoErrorMsgList"].asList()
        val errType = newValue.getInt("ChoosePstnCountryCodeRefreshCountryCodeListFields_kIntegerCountryCodeInfoErrorType")
        showErrorMessage(errType, errMsg)
    }

    /**
     * The hint text arrives as its own property, separate from the list refresh.
     */
    @VMProperty(name = WRViewModel.Prop_ChoosePstnCountryCode_kStringUpdateHintInfo)
    fun updateSearchHintText(hintText: String) {
        binding.chooseCountry.setHintText(hintText)
    }
}
