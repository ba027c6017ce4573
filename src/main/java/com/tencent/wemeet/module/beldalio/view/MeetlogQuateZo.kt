/*
 * Record card that shows only the first entry of the list kept by AbstractMeetingRecords. It is
 * hidden after inflation and becomes visible once a list update brings at least one entry. It
 * rebinds the card whenever the first entry changes or any entry is removed. On multi-window split
 * devices the card gets a fixed width of 375dp.
 */
package com.tencent.wemeet.module.beldalio.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import beldalio.binding.RecordCardBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

@WemeetModule(name = "quick_record")
class MeetlogQuateZo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractMeetingRecords(context, attrs, defStyleAttr) {

    override lateinit var viewParams: Variant

    val binding = RecordCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER_HORIZONTAL
    }

    override val viewModelType: Int
        get() = 1064350444

    override fun onListUpdated(hasMore: Boolean) {
        if (dataList.size > 0) {
            // 填充数据
            binding.recordCard.bindData(dataList[0], 0, getViewModel(this))
            binding.root.visibility = View.VISIBLE
        } else {
            binding.root.visibility = View.GONE
        }
    }

    override fun onItemRemoved(index: Int) {
        // Any removal rebinds position 0. Removing entry 0 moves the next entry into first place,
        // while removing a later entry rebinds the unchanged first entry.
        if (dataList.size == 0) {
            binding.root.visibility = View.GONE
            return
        }
        // 填充数据
        binding.recordCard.bindData(dataList[0], 0, getViewModel(this))
    }

    override fun onItemChanged(index: Int) {
        // Changes at any index other than 0 are ignored, because only the first entry is
        // displayed.
        if (index == 0 && dataList.size > 0) {
            binding.recordCard.bindData(dataList[0], 0, getViewModel(this))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Hidden until data arrives, so nothing shows before the first list update with entries.
        binding.root.visibility = GONE
        if (SplitWindowManager.isMultiWindowSplitDevice()) {
            binding.recordCard.layoutParams.width = DensityUtil.dpToPx(375)
        }
    }
}
