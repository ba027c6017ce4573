/*
 * Shows a searchable country-code list that sends user input to a view model and redraws from the
 * properties the view model pushes back. Trimmed search text and tapped row positions go out as
 * view model actions, and the header's left button sends a dismiss action. The view model answers
 * through the VMProperty methods: updateCountryList refreshes the title, the list and the loading
 * or error area from one map, and updateSearchHintText sets the search hint. The listeners are
 * attached in onFinishInflate, so none of them are in place before inflation finishes.
 */
package com.tencent.wemeet.module.invite.fragment

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import binding2.SpanFactory
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.choose_pstn_country_code.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.view.ViewUtils
import invite.binding.ChooseCountryBinding

@WemeetModule(name = "invite")
class ChoosePSTNCountryCodeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView, AdapterView.OnItemClickListener {

  private val binding = ChooseCountryBinding.inflate(LayoutInflater.from(context), this)

  override val viewModelMetadata: ViewModelMetadata
    get() = ViewModelMetadata.ofApp(343)

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Dismissal is only requested as an action; the view does not remove itself here.
    binding.headerView.setLeftClickListener { viewModel.handle(WRViewModel.Action_ChoosePstnCountryCode_kDismiss) }
    binding.headerView.setBackgroundColor(
      ContextCompat.getColor(binding.headerView.context, UtilR.color.wm_color_background_quaternary)
    )
    binding.chooseCountryView.setItemClickListener(this)
    binding.chooseCountryView.setTextChangedCallback {
      // Trimming with this predicate strips leading and trailing spaces and control characters, so
      // "  86\n" is sent as "86".
      sendSearchKey(it.toString().trim { c -> c <= ' ' })
    }
  }

  /**
   * The keyboard is hidden before selection is reported, and the adapter position, not the row id,
   * is sent as an integer.
   */
  override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    KeyboardUtil.hideKeyboard(this)
    viewModel.handle(
      WRViewModel.Action_ChoosePstnCountryCode_kIntegerSelectCountry,
      Variant.CREATOR.ofInt(position)
    )
  }

  private fun sendSearchKey(searchKey: String) {
    viewModel.handle(
      WRViewModel.Action_ChoosePstnCountryCode_kStringQueryCountryCode,
      Variant.CREATOR.ofString(searchKey)
    )
  }

  @VMProperty(name = WRViewModel.Prop_ChoosePstnCountryCode_kMapRefreshCountryCodeList)
  fun updateCountryList(newValue: Variant.Map) {
    // Each of these keys is checked with has before it is read, falling back to an empty list,
    // false or an empty string, so a map without them still renders.
    val countryList =
      if (newValue.has("ChoosePstnCountryCodeRefreshCountryCodeListFields_kPtrCountryCodeInfoCountryCodeList"))
        newValue.get("ChoosePstnCountryCodeRefreshCountryCodeListFields_kPtrCountryCodeInfoCountryCodeList").asList()
      else Variant.CREATOR.newList()
    val isIppbxConfig = if (newValue.has("is_ippbx_config")) newValue.getBoolean("is_ippbx_config") else false
    // The placeholder flag only counts when the ippbx flag is true. For example, need_place_hodler
    // true with is_ippbx_config false gives false.
    val isShowHeldeText =
        if (newValue.has("need_place_hodler") && isIppbxConfig) newValue.getBoolean("need_place_hodler") else false
    val selectedId =
      if (newValue.has("ChoosePstnCountryCodeRefreshCountryCodeListFields_kPtrCountryCodeInfoLastSelectedCountryCode"))
        newValue.get("ChoosePstnCountryCodeRefreshCountryCodeListFields_kPtrCountryCodeInfoLastSelectedCountryCode").asString()
      else ""

    updateTitle(isIppbxConfig)

    binding.chooseCountryView.setCountryList(
      countryList,
      true,
      isShowHeldeText,
      selectedId,
      true
    )

    // The error type and message list decide what setErrMessage shows below the list on every
    // refresh.
    val errorMsgList = newValue.get("ChoosePstnCountryCodeRefreshCountryCodeListFields_kStringCountryCodeInfoErrorMsgList").asList()
    val errorType = newValue.getInt("ChoosePstnCountryCodeRefreshCountryCodeListFields_kIntegerCountryCodeInfoErrorType")
    setErrMessage(errorType, errorMsgList)
  }

  @VMProperty(name = WRViewModel.Prop_ChoosePstnCountryCode_kStringUpdateHintInfo)
  fun updateSearchHintText(hintText: String) {
    binding.chooseCountryView.setHintText(hintText)
  }

  /**
   * Type 0 hides both the loading layout and the error text. Type 3 shows the loading layout, with
   * the first message as its text. Any other type shows the error text: plain for one message,
   * with a clickable tail for two, and hidden otherwise.
   */
  private fun setErrMessage(errType: Int, errMsg: Variant.List) {
    when (errType) {
      0 -> {
        ViewUtils.setVisible(binding.loadingLayout, false)
        ViewUtils.setVisible(binding.tvChooseCountryResultError, false)
      }
      3 -> {
        ViewUtils.setVisible(binding.loadingLayout, true)
        ViewUtils.setVisible(binding.tvChooseCountryResultError, false)
        binding.loadingText.setText(errMsg[0].asString())
      }
      else -> {
        ViewUtils.setVisible(binding.loadingLayout, false)
        ViewUtils.setVisible(binding.tvChooseCountryResultError, true)
        when (errMsg.size()) {
          1 -> {
            binding.tvChooseCountryResultError.text = errMsg[0].asString()
          }
          2 -> {
            // With two messages, only the second one is made clickable: for "No result. " +
            // "Retry", the span covers offsets 11 to 16. Tapping it resends the same event
            // the search box uses, WRViewModel.Action_ChoosePstnCountryCode_kStringQueryCountryCode,
            // here with no key.
            val raw = errMsg[0].asString() + errMsg[1].asString()

            val span = SpanFactory.clickableSpanSafety(
              context,
              raw,
              errMsg[0].asString().length,
              raw.length,
              "#006FFF".toColorOrDefault()
            ) {
              viewModel.handle(WRViewModel.Action_ChoosePstnCountryCode_kStringQueryCountryCode)
            }
            binding.tvChooseCountryResultError.text = span
            // Without LinkMovementMethod the TextView does not pass taps to the clickable span.
            binding.tvChooseCountryResultError.movementMethod = LinkMovementMethod()
          }
          else -> {
            // INVISIBLE, unlike GONE, keeps the error view's space in the layout.
            binding.tvChooseCountryResultError.visibility = View.INVISIBLE
          }
        }
      }
    }
  }

  private fun updateTitle(isIppbxConfig: Boolean) {
    val headerView = binding.headerView
    val newStringId = if (isIppbxConfig) R.string.choose_country_ippbx_title else R.string.choose_country_title
    // The header is left alone when it already shows the wanted string, so a second refresh with
    // the same ippbx flag changes nothing. A blank current title always leads to setMiddleText.
    if (!headerView.middleText.isBlank() && headerView.middleText == headerView.context.getString(newStringId)) {
      return
    }
    headerView.setMiddleText(newStringId)
  }
}
