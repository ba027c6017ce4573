/*
 * Shows a searchable country-code picker whose list and search-box visibility are pushed in by the
 * view model through the annotated setters. On inflate it reads the "from" extra, binds the layout
 * and wires text changes and item clicks. Each trimmed search string goes to the view model as
 * action 1 with fixed query fields plus "from", and a tapped row goes as action 4 with its
 * position. When the view model reports completion, the chosen country is posted on the event bus
 * and the activity closes.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding2.ChooseCountryBinding
import app.model.CountryHolder
import com.tencent.wemeet.module.base.R.string
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.schedule.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.R.color
import country.CountryItem
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus as EventDispatcher

@WemeetModule(name = "app")
class LoginChooseCountryView : LinearLayout, MVVMView<StatefulViewModel>,
    AdapterView.OnItemClickListener {

  /**
   * Stays 0 when the activity has no extras; it is sent with every action 1 request.
   */
  private var from: Long = 0
  private lateinit var binding: ChooseCountryBinding

  override val viewModelType get(): Int {
    return 74
  }

  constructor(context: Context?) : super(context)

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

  constructor(
      context: Context?, attrs: AttributeSet?, defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr)

  override fun onFinishInflate() {
    super.onFinishInflate()
    activity.intent?.extras?.toVariant()?.let { from = it.getInteger("from").toLong() }
    binding = ChooseCountryBinding.bind(this)
    // Trimming drops leading and trailing characters at or below a space, so "  chi " is sent as
    // "chi".
    binding.chooseCountry.setTextChangedCallback { editable ->
      onSearchContactsTextChanged(editable.toString().trim { it <= ' ' })
    }
    binding.chooseCountryHeader.apply {
      setDefaultAction(context)
      setMiddleText(string.choose_country_title)
      setMiddleTextColor(ContextCompat.getColor(context, color.wm_color_text_primary))
      setBackgroundColor(Color.TRANSPARENT)
    }
    binding.chooseCountry.setItemClickListener(this)
  }

  private fun onSearchContactsTextChanged(searchKey: String) {
    // Each text change launches its own coroutine; nothing here cancels or debounces earlier
    // requests.
    viewModelScope.launch {
      viewModel.handle(
          1, Variant.ofMap(
              "search_key" to searchKey, "language" to "zh_CN", "query_type" to 0,
              "result_count" to 0, "pagination_index" to 0, "scene" to 0,
              "from" to from
          )
      )
    }
  }

  @VMProperty(name = RProp.QueryCountryCodeVm_kSearchBoxVisible)
  fun setSearchVisibility(visible: Boolean) {
    binding.chooseCountry.setSearchVisibility(visible)
  }

  @VMProperty(name = RProp.QueryCountryCodeVm_kCountryCodeList)
  fun updateCountryList(newValue: Variant.List) {
    binding.chooseCountry.setCountryList(newValue, false)
  }

  override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    // The keyboard is hidden first so it does not stay over the screen after a choice.
    KeyboardUtil.hideKeyboard(this)
    viewModelScope.launch {
      viewModel.handle(4, Variant.ofInt(position))
    }
  }

  override fun onViewModelAttached(vm: StatefulViewModel) {
    super.onViewModelAttached(vm)
    // Sends action 1 with only "from" and no search key, called directly rather than inside
    // viewModelScope.
    this.viewModel.handle(1, Variant.ofMap("from" to from))
  }

  @VMProperty(name = RProp.QueryCountryCodeVm_kSelectCountryComplete)
  fun SelectCountryComplete(data: Variant.Map) {
    // Copies the three code and name strings into a CountryItem and posts it to event-bus
    // subscribers before the activity is finished.
    EventDispatcher.getDefault().post(
        CountryHolder(
            CountryItem(
                data.getString("country_name"),
                data.getString("show_country_code"),
                data.getString("dial_country_code")
            )
        )
    )
    activity.finish()
  }
}
