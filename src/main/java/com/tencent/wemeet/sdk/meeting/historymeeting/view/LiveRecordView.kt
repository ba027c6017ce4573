/*
 * Lays out the live record page, with a header and an empty-state panel around LiveRecordListView,
 * and binds it to a StatefulViewModel. The view model pushes values to the methods tagged with
 * VMProperty ids, and these update the empty panel, the list rows and the header title. When the
 * model attaches, the activity's intent extras are sent to it and the same model is given to the
 * list so row actions can reach it.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.LiveRecordBinding
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.DimenUtil

@WemeetModule(
    name = "app",
)
internal class LiveRecordView : ConstraintLayout, MVVMView<StatefulViewModel> {

    val binding: LiveRecordBinding

    /**
     * All three constructors inflate the same binding into this layout, so binding is set however
     * the view is created.
     */
    constructor(context: Context) : super(context) {
        binding = LiveRecordBinding.inflate(LayoutInflater.from(getContext()), this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LiveRecordBinding.inflate(LayoutInflater.from(getContext()), this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LiveRecordBinding.inflate(LayoutInflater.from(getContext()), this)
    }

    override val viewModelType: Int get() = 116

    /**
     * Sets the header text size and default action once inflation has finished, using the activity
     * this view belongs to.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        val headerView = binding.headView
        headerView.setMiddleTextSize(DimenUtil.getDimen(R.dimen.textSize16dp))
        headerView.setDefaultAction(getActivity())
    }


    @VMProperty(name = 1009785)
    fun onLiveRecordEmpty(newValue: Variant.Map) {
        val visible = newValue["LiveRecordListMobileEmptyDataFields_kBooleanIsVisible"].asBoolean()
        val text = newValue["LiveRecordListMobileEmptyDataFields_kStringText"].asString()

        // The text is set even when the panel is hidden, so it is already current the next time
        // the panel is shown.
        binding.layoutEmptyView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvLiveRecordEmpty.text = text
    }

    @VMProperty(name = 635507)
    fun onLiveRecordUpdate(newValue: Variant.List) {
        // Rebuilds the rows on every update: each element is copied and read as a map, and then
        // the whole list replaces the current rows.
        val items = ArrayList<Variant.Map>()

        for (item in newValue) {
            items.add(item.copy().asMap())
        }

        binding.liveRecordListView.setItems(items)
    }

    @VMProperty(name = 169283)
    fun onSubTitleUpdate(newValue: Variant.Map) {
        val headerView = binding.headView
        headerView.setMiddleText(newValue["LiveRecordListMobileUiDataFields_kStringTitle"].asString())
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)

        // 将页面参数交给 ViewModel
        val  data = getActivity().intent.getExtras()?.toVariant()?.copy()
        data?.let {
            this.getViewModel().handle(601357, it)
        }

        // Until this call, the list has no view model, so taps on its rows do nothing.
        binding.liveRecordListView.setViewModel(this.getViewModel())
    }
}
