/*
 * Hosts a panel with column titles and a confirm button above the scrolling join list. Annotated
 * methods receive view model properties for the titles, the list and whether more can be loaded,
 * and push them into the child list view. Load-more requests from the list and confirm clicks are
 * forwarded to the view model as handle calls launched in viewModelScope.
 */
package com.tencent.wemeet.module.ixlaza.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import ixlaza.binding.JoinListDetailBinding
import kotlinx.coroutines.launch

@WemeetModule(name = "historical_meetings")
class HistoryMeetingJoinListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    val binding: JoinListDetailBinding = JoinListDetailBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Forwarded straight to the child list, turning the pull-up gesture on or off.
     */
    @VMProperty(name = 102137)
    fun onEnableLoadMore(enable: Boolean) {
        binding.joinListDetail.setEnableLoadMore(enable)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.joinListDetail.setCallback(object : HistoryMeetingJoinListDetailView.LoadMoreCallback {
            override fun onLoadMore() {
                // The callback comes from the list's pull-up listener; launching a coroutine lets
                // the listener return without waiting for the request.
                viewModelScope.launch {
                    viewModel.handle(1071853)
                }
            }
        })
        binding.confirm.setOnThrottleClickListener {
            viewModelScope.launch {
                viewModel.handle(758376)
            }
        }
    }

    @VMProperty(name = 422291)
    @SuppressLint("NotifyDataSetChanged")
    fun onJoinedTimeInfoList(list: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "hmJT:data=$list", null, "HistoryMeetingJoinListView.kt", "onJoinedTimeInfoList", 66)
        // The child adapter gets a copy of the list, while the height below is taken from the
        // original.
        binding.joinListDetail.setJoinList(list.copy())
        // A newly delivered list ends any pull-up spinner that was started for it.
        binding.joinListDetail.stopLoading(true)
        setListHeight(list.sizeDeprecated())
    }

    private fun setListHeight(size: Int) {

        // Shows at most five 32dp rows plus 5dp: three items give about 3*32+5 = 101dp, eight
        // items cap at about 5*32+5 = 165dp, and an empty list leaves only the 5dp.
        val height = if (size > 5) {
            DensityUtil.dpToPx(32) * 5 + DensityUtil.dpToPx(5)
        } else {
            DensityUtil.dpToPx(32) * size + DensityUtil.dpToPx(5)
        }
        ViewUtils.setHeight(binding.joinListDetail, height)
    }

    @VMProperty(name = 992051)
    fun onJoinedTimeInfoUI(data: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "hmJT:data=$data", null, "HistoryMeetingJoinListView.kt", "onJoinedTimeInfoUI", 52)
        val item = data.asMap()
        binding.joinTime.text = item.getString(
            "HistoryMeetingJoinedTimeInfoJoinedTimeInfoUIFields_kStringJoinedTimeInfoTitleBeginTime"
        )
        binding.duration.text = item.getString(
            "HistoryMeetingJoinedTimeInfoJoinedTimeInfoUIFields_kStringJoinedTimeInfoTitleDurationTime"
        )
        binding.confirm.text = item.getString(
            "HistoryMeetingJoinedTimeInfoJoinedTimeInfoUIFields_kStringJoinedTimeInfoTitleKnow"
        )
    }

    override val viewModelType: Int
        get() = 153943761

}
