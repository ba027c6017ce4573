/*
 * Inflates a capacity layout into itself and forwards user actions to a bound view model.
 * setIndicatorData hands over a shared list of indicator maps, an adapter and this view's index.
 * The tip and capacity handlers then send the entry at that index to the view model from
 * coroutines. A property callback writes a new capacity map into that entry and asks the adapter
 * to refresh it, and detaching clears the list and adapter.
 */
package com.tencent.wemeet.module.meetingdashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.valvaza.ui.CapacityViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlinx.coroutines.launch

@WemeetModule(name = "meeting_dashboard")
class ValvaZaCapacityView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMViewGroup<ValvaZaCapacityView>,
  View.OnClickListener {


  private val binding = CapacityViewBinding.inflate(LayoutInflater.from(context), this)

  override val viewModelMetadata get(): ViewModelMetadata {
    return ViewModelMetadata.of(482107221)
  }

  private var indicatorItems: MutableList<Variant.Map>? = null

  private var indicatorAdapter: ActionSheetFactory? = null

  /**
   * Index of this view's entry in indicatorItems; it stays 0 until setIndicatorData sets it.
   */
  private var position: Int = 0

  fun handleTipClick(){
    viewModelScope.launch {
      // indicatorItems is checked inside the coroutine, because onDetachedFromWindow may drop it
      // before this runs. Position is not range-checked here.
      if(viewModel.attached && indicatorItems != null){
        viewModel.handle(629534, indicatorItems!![position])
      }
    }
  }

  fun onClickGuideButton(){
    viewModelScope.launch {
      if(viewModel.attached){
        viewModel.handle(1091993)
      }
    }
  }

  @VMProperty(name = 828661)
  fun onCurIndicatorValue(curCapacityMap: Variant.Map) {
    // Writes only when the index lies inside the list: with 3 entries, position 2 is updated and
    // position 3 is skipped, and a null list counts as size 0.
    if (indicatorItems?.size ?: 0 > position) {
      indicatorItems?.get(position)?.set("cur_capacity_map", curCapacityMap.copy())
    }

    // The refresh is requested even when the write above was skipped, and with no adapter set this
    // line does nothing.
    indicatorAdapter?.notifyItemChanged(position, 0)
  }


  fun setMeetingCapacity() {
    viewModelScope.launch {
      if (viewModel.attached && indicatorItems != null) {
        viewModel.handle(508566, indicatorItems!![position])
      }

    }
  }

  /**
   * Drops the adapter and the shared list, so later callbacks become no-ops. The list itself is
   * left as the caller passed it in.
   */
  override fun onDetachedFromWindow() {
    indicatorAdapter = null
    indicatorItems = null
    super.onDetachedFromWindow()
  }

  override fun onClick(v: View?) {
  }


  override fun onFinishInflate() {
    super.onFinishInflate()
  }

  /**
   * 设置指标列表、适配器以及当前指标在列表中的位置
   */
  fun setIndicatorData(
    position: Int,
    adapter: ActionSheetFactory,
    indicatorItemList: MutableList<Variant.Map>
  ) {
    // Until this runs, indicatorItems is null, so the handlers launch their coroutines but send
    // nothing.
    this.position = position
    this.indicatorAdapter = adapter
    this.indicatorItems = indicatorItemList

  }
}
