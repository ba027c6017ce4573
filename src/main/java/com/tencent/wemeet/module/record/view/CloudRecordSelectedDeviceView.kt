/*
 * Shows a list of candidate devices pushed from the view model, lets the user pick one, and sends
 * the chosen index back when confirm is tapped. onReceiveUiData fills the title texts, sets
 * selectIndex and builds a new adapter from "candidate_list", whose rows are bound by
 * DeviceViewHolder. selectIndex is shared by the view and its holders: holders read it to mark the
 * selected row and write it when a row changes, then refreshAdapter rebinds every row. The confirm
 * click reads selectIndex only when its coroutine runs, so it sends whatever was last picked or
 * last pushed by the view model.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.asMap
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.uikit.recycleview.MaxLineLinearLayoutManager
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import binding3.RecordDeviceBinding
import binding3.RecordSelectedDeviceBinding

@WemeetModule(name = "record")
class CloudRecordSelectedDeviceView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Inflating with this view as parent attaches the layout directly to it.
     */
    private val binding: RecordSelectedDeviceBinding =
        RecordSelectedDeviceBinding.inflate(LayoutInflater.from(context), this)

    //当前选中的index
    private var selectIndex: Int = 0

    override val viewModelType: Int
        get() = 6713916

    /**
     * Rebinds every row, not only the changed one, because picking a row must also clear the
     * highlight on the one picked before. It does nothing until onReceiveUiData has set an
     * adapter.
     */
    fun refreshAdapter() {
        binding.selectedLayout.adapter?.notifyDataSetChanged()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The width is screen width minus 32dp. For example, a 1080px screen at density 3 gives
        // 1080 - 96 = 984px.
        binding.recordContent.layoutParams.width =
            DeviceUtil.screenWidth - DensityUtil.dp2px(32)
        binding.tvConfirm.setOnClickListener {
            // selectIndex is read inside the launched block, so the value sent is the one current
            // when the coroutine runs.
            viewModelScope.launchWhenAttached {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "binding.tvConfirm.OnClick $selectIndex", null,
                    "CloudRecordSelectedDeviceView.kt", "invokeSuspend", 40
                )
                viewModel.handle(889747531, Variant.ofAny(selectIndex))
            }
        }
    }


    /**
     * Each call replaces the texts and the whole adapter, and resets the selection to
     * "select_index".
     */
    @VMProperty(name = 1221777441)
    fun onReceiveUiData(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "on receive ui data:$data", null,
            "CloudRecordSelectedDeviceView.kt", "onReceiveUiData", 48
        )
        // 更新标题相关
        binding.recordTitle.text = data.getString("title")
        binding.recordContent.text = data.getString("sub_title")

        // 更新选中index
        selectIndex = data.getInt("select_index")
        binding.tvConfirm.text = data.getString("confirm_text")

        // Each candidate entry is turned into a map and collected into a mutable list that backs
        // the adapter.
        val adapterData = data["candidate_list"].asList().map { it.asMap().copy() }.toMutableList()
        binding.selectedLayout.setAdapter(
            ViewHolderAdapter(
                { DeviceViewHolder(it) },
                R.layout.wm_record_selected_device_item,
                adapterData,
            ),
        )
        // Without an item animator, the full rebind from refreshAdapter changes the rows in place
        // instead of animating every row.
        binding.selectedLayout.itemAnimator = null
        binding.selectedLayout.layoutManager = MaxLineLinearLayoutManager(context, 3)
    }

    /**
     * Binds one candidate map. Data that is not a Variant.Map fails the cast with a
     * ClassCastException.
     */
    private inner class DeviceViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding: RecordDeviceBinding = RecordDeviceBinding.bind(itemView)

        @Suppress("UNCHECKED_CAST")
        override fun onBind(position: Int, data: Any?) {
            data as Variant.Map
            // 更新通用信息
            bindItem(position, data)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onItemChanged(position: Int, data: Any?) {
            data as Variant.Map
            // A change reported for an item is treated as the user selecting that device.
            onItemClick(position, data)
        }

        protected fun bindItem(position: Int, item: Variant.Map) {
            binding.deviceTitle.text = item.getString("device_name")

            //设备类型
            binding.selectedDes.text = item.getString("device_type")

            //是否是当前设备
            if (item.getBoolean("is_current_device")) {
                binding.selectedIconText.visibility = VISIBLE
                binding.selectedIconText.text = item.getString("current_device_text")
            } else {
                binding.selectedIconText.visibility = GONE
                binding.selectedIconText.text = ""
            }

            //该item的设备
            val deviceIndex = item.getInt("index")
            //是否选中
            if (selectIndex == deviceIndex) {
                // The selection matches the item's "index" field, not its adapter position. With
                // selectIndex 2, the row whose "index" is 2 is highlighted even if it sits at
                // position 0.
                binding.selectedIcon.visibility = VISIBLE
                binding.rootLayout.setBackgroundResource(R.drawable.wm_record_bg_border_selected)
            } else {
                binding.selectedIcon.visibility = GONE
                binding.rootLayout.setBackgroundResource(R.drawable.wm_record_bg_border_unselected)
            }

            //设备图标
            when (item.getInt("icon_type")) {
                // Several icon codes share one drawable. 0 and any code not listed both fall back
                // to the default icon.
                0 -> {
                    binding.deviceIcon.setImageResource(R.drawable.wm_record_icon_device_default)
                }

                1, 7 -> {
                    binding.deviceIcon.setImageResource(R.drawable.wm_record_icon_device_desktop)
                }

                2, 5 -> {
                    binding.deviceIcon.setImageResource(R.drawable.wm_record_icon_device_mobile)
                }

                3, 6, 8 -> {
                    binding.deviceIcon.setImageResource(R.drawable.wm_record_icon_device_pad)
                }

                4 -> {
                    binding.deviceIcon.setImageResource(R.drawable.wm_record_icon_device_visionpro)
                }

                else -> {
                    binding.deviceIcon.setImageResource(R.drawable.wm_record_icon_device_default)
                }
            }
        }

        fun onItemClick(position: Int, item: Variant.Map) {
            // The selection is stored before refreshAdapter so that the rebind highlights the new
            // row.
            selectIndex = item.getInt("index")
            refreshAdapter()
            // Calls the base implementation directly, because this class's own onItemChanged
            // routes back here and would loop.
            super.onItemChanged(position, item)
        }
    }
}
