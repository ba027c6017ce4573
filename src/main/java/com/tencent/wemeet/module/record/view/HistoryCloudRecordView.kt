/*
 * Shows a list of past cloud recordings and connects it to a view model in both directions.
 * Gestures on the list (load more, pull to refresh, tapping an item) become `viewModel.handle`
 * actions. The `@VMProperty` methods receive view model state and push it into the list and the
 * header. When a view model is attached, the activity's intent extras are sent as the first
 * list-update action, so data flows from the extras to the view model and back to the list through
 * the property methods.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.historical_cloud_record.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import binding3.HistoryCloudRecordBinding

@WemeetModule(name = "record")
class HistoryCloudRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    val binding = HistoryCloudRecordBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelMetadata get() =
        ViewModelMetadata(685248028)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Wires the header's default action to the host activity, then routes every list callback
        // into a view model action.
        binding.headView.setDefaultAction(activity)
        binding.cloudRecordView.setCallback(object : CloudRecordListView.Callback {
            override fun onLoadMore() {
                viewModel.handle(WRViewModel.Action_HistoricalCloudRecord_kStartLoadMore)
            }

            override fun onItemClick(item: Variant) {
                val map = item.asMap()
                // Items whose transcoding flag is true are ignored on tap, so no open action is
                // sent for them.
                val isTranscoding =
                    map["HistoricalCloudRecordRecordListFields_kBooleanCloudRecordIsTranscoding"].asBoolean()
                if (isTranscoding) {
                    return
                }

                // Only the share id and share path are copied into a fresh map, so the open action
                // carries those two fields and nothing else from the item.
                val params = Variant.ofMap().apply {
                    this["HistoricalCloudRecordRecordListFields_kStringCloudRecordShareId"] =
                        map["HistoricalCloudRecordRecordListFields_kStringCloudRecordShareId"]
                    this["HistoricalCloudRecordRecordListFields_kStringCloudRecordSharePath"] =
                        map["HistoricalCloudRecordRecordListFields_kStringCloudRecordSharePath"]
                }

                viewModel.handle(WRViewModel.Action_HistoricalCloudRecord_kStringOpenCloudRecord, params)
            }

            override fun onRefresh() {
                viewModel.handle(WRViewModel.Action_HistoricalCloudRecord_kStartRefresh)
            }
        })
    }

    @VMProperty(name = WRViewModel.Prop_HistoricalCloudRecord_kMapMoreListData)
    fun onEnableLoadMore(data: Variant.Map) {
        // The has-more flag turns the list's load-more footer on or off, which controls whether
        // `onLoadMore` can fire again.
        val hasMore = data.getBoolean("HistoricalCloudRecordMoreListDataFields_kBooleanHasMore")

        binding.cloudRecordView.setEnableLoadMore(hasMore)
    }

    @VMProperty(name = WRViewModel.Prop_HistoricalCloudRecord_kStopLoadMore)
    fun onStopLoadMore(stop: Boolean) {
        // The view model's flag is passed straight through to the list's load-more spinner state.
        binding.cloudRecordView.setLoadMoreRefreshing(stop)
    }

    @VMProperty(name = WRViewModel.Prop_HistoricalCloudRecord_kMapRefreshListData)
    fun onEnableRefresh(data: Variant.Map) {
        // The enable flag turns pull-to-refresh on or off, which controls whether `onRefresh` can
        // fire.
        val enable = data.getBoolean("HistoricalCloudRecordRefreshListDataFields_kBooleanEnable")

        binding.cloudRecordView.setEnableRefresh(enable)
    }

    @VMProperty(name = WRViewModel.Prop_HistoricalCloudRecord_kStopRefresh)
    fun onStopRefresh(stop: Boolean) {
        binding.cloudRecordView.setPullRefreshing(stop)
    }

    @VMProperty(name = WRViewModel.Prop_HistoricalCloudRecord_kStringTitle)
    fun onTitleChanged(title: String) {
        binding.headView.setMiddleText(title)
    }

    @VMProperty(name = WRViewModel.Prop_HistoricalCloudRecord_kArrayRecordList)
    fun onUpdateRecordList(list: Variant.List) {
        // The whole record array from the view model is handed to the list in one call each time
        // the property changes.
        binding.cloudRecordView.submitList(list)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // If the activity was started without extras, nothing is sent. Otherwise the extras are
        // converted to a `Variant`, passed through `copy()`, and sent as the initial update-list
        // action.
        activity.intent.extras?.toVariant()?.copy()?.let {
            viewModel.handle(WRViewModel.Action_HistoricalCloudRecord_kMapUpdateList, it)
        }
    }
}
