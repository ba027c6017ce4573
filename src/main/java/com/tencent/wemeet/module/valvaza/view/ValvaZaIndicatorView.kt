/*
 * Shows one indicator row inside a list and sends that row's actions to its view model.
 * setIndicatorData must run first, because it supplies the shared list, the adapter and the row
 * index that every later call uses. The tip and indicator actions launch coroutines that send the
 * map at that index. The view-model property update works the other way: it writes the new value
 * into that map and asks the adapter to redraw the row.
 */
package com.tencent.wemeet.module.valvaza.view

import com.tencent.wemeet.module.meetingdashboard.view.ActionSheetFactory
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.valvaza.ui.IndicatorViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import kotlinx.coroutines.launch

@WemeetModule(name = "meeting_dashboard")
class ValvaZaIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
): ConstraintLayout(context, attrs, defStyle), MVVMViewGroup<ValvaZaIndicatorView>, View.OnClickListener {

    /**
     * Shared with the adapter; only the entry at position is read or written, and the reference is
     * dropped when the view detaches.
     */
    private var indicatorItemList: MutableList<Variant.Map>? = null// 数据
    /**
     * The layout is inflated with this view as its parent while the view is being built, before
     * any data is set.
     */
    private val binding = IndicatorViewBinding.inflate(LayoutInflater.from(context), this)
    private var adapter: ActionSheetFactory? = null
    /**
     * This starts at 0. An index outside the list makes it[position] throw.
     */
    private var position = 0 //位置


    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    fun setIndicatorData(
        position: Int,
        adapter: ActionSheetFactory,
        indicatorItemList: MutableList<Variant.Map>,
    ) {
        this.indicatorItemList = indicatorItemList
        this.adapter = adapter
        this.position = position
    }

    fun setMeetingIndicator() {
        // The list and index are read when the coroutine runs, not when the method is called. If
        // the view has detached by then, the list is null and nothing is sent.
        viewModelScope.launch {
            indicatorItemList?.let {
                if (viewModel.attached) {
                    viewModel.handle(
                        683789,
                        it[position]
                    )
                }
            }
        }
    }

    fun handleTipClick(){
        viewModelScope.launch {
            indicatorItemList?.let {
                if (viewModel.attached) {
                    viewModel.handle(
                        1032284,
                        it[position]
                    )
                }
            }
        }
    }

    /**
     * Unlike the other actions, this sends no row data, so it works without setIndicatorData.
     */
    fun onClickPayGuideButton() {
        viewModelScope.launch {
            if (viewModel.attached) {
                viewModel.handle(156748)
            }
        }
    }

    override fun onClick(v: View) {
    }

    /***
     * 当前指标展示
     */
    @VMProperty(name = 1075658)
    fun onCurIndicatorValue(curIndicatorMap:Variant.Map){
        indicatorItemList?.let {
            // The entry is changed in place under "cur_indicator_map", so the adapter sees the new
            // value through the same list.
            val map = it[position]
            map?.set("cur_indicator_map", curIndicatorMap.copy())
        }
        // This runs even when the list is null, and it does nothing once detach has cleared the
        // adapter.
        adapter?.notifyItemChanged(position, 0)
    }


    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(562250780)
    }

    /**
     * The adapter and the list are dropped, so a late property update cannot notify a detached
     * adapter.
     */
    override fun onDetachedFromWindow() {
        // The adapter is cleared before the superclass detach runs.
        adapter = null
        super.onDetachedFromWindow()
        // Only the reference is dropped; the list stays whole for the adapter and other holders.
        indicatorItemList = null
    }
}
