/*
 * Shows the in-meeting list of raised hands and keeps it in sync with a StatefulViewModel. After
 * inflation it wires up the header back button, a reject-all button and a RecyclerView with a
 * HandsupAdapter. When the view model attaches, it is handed to that adapter. Methods annotated
 * with VMProperty receive pushed values that update the placeholder tips, the header count
 * subtitle and the adapter's items.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup.HandsupAdapter
import kotlinx.android.synthetic.main.activity_inmeeting_handsup_list.view.*

@WemeetModule(name = "app")
private class HandsUpContainer : LinearLayout, MVVMView<StatefulViewModel> {

    companion object {

    }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }


    // The initViews call waits until inflation finishes, because the synthetic child references
    // such as headerView and handsupList resolve only once the children exist.
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    fun initViews() {
        headerView.setLeftClickListener { getActivity().finish() }
        headerView.setLeftImage(R.drawable.back_normal)
        btnRejectAll.setOnClickListener {
            // Reject-all only forwards action code 3 to the view model and does not touch the list
            // locally.
            getViewModel().handle(3)
        }
        headerView.setMiddleText(R.string.in_meeting_handsup)
        handsupList.layoutManager = LinearLayoutManager(getActivity())
        // The adapter starts without a view model; bindViewModel supplies it later.
        handsupList.adapter = HandsupAdapter()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        bindViewModel()
    }

    fun bindViewModel() {
        ((handsupList.adapter) as? HandsupAdapter)?.let {
            it.setViewModel(getViewModel())
        }
    }

    @VMProperty(name = 170170)
    fun onNobodyHandsupTips(tips: Variant) {
        val tipsStr = tips.asString()
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the placeholder
        // and leaves its old text unchanged.
        listPlaceholder.visibility = if (TextUtils.isEmpty(tipsStr)) View.GONE else View.VISIBLE
        if (listPlaceholder.visibility == View.VISIBLE) {
            listPlaceholder.text = tipsStr
        }
    }

    @VMProperty(name = 170166)
    fun onHandsupChange(info: Variant.Map) {
        // The "count" entry is formatted into the subtitle, so a count of 3 fills the resource's
        // placeholder with 3.
        headerView.setMiddleSubText(
            getActivity().getString(
                R.string.user_list_user_count, info["count"].asInt()
            )
        )
    }

    @VMProperty(name = 170165)
    fun onHandsupListChanged(list: Variant.List) {
        // Debug logging, never enabled for the release build
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "handsup_list = $list")
        }
        (handsupList.adapter as? HandsupAdapter)?.let {
            // The adapter receives each element's copy() result rather than the incoming variants
            // themselves.
            it.setItems(list.map { variant -> variant.copy() })
        }
    }

    override val viewModelType get(): Int {
        return 24

    }

}
