/*
 * A ConstraintLayout that renders a card from view-model data. When the view model sets the
 * preload property, it sends a load action. When a data map arrives, it fills the title, content,
 * button labels and background image. Button listeners are wired only after a view model is
 * attached, and each button forwards its own click action.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.after_meeting_award.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.binding2.QuateZoAwardBinding

@WemeetModule(name = "app")
class QuateZoAwardView : ConstraintLayout, MVVMView<StatefulViewModel> {
    /**
     * Inflated into this layout in the constructor and used for every child view.
     */
    val binding: QuateZoAwardBinding

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        binding = QuateZoAwardBinding.inflate(LayoutInflater.from(context), this)
    }

    override val viewModelType: Int
        get() = 160

    @VMProperty(name = WRViewModel.Prop_QuateZoAward_kPreLoadDataByStyle)
    fun onPreLoadDataByStyle() {
        getViewModel().handle(
            WRViewModel.Action_QuateZoAward_kLoadQuateZoAwardData,
        )
    }

    @VMProperty(name = WRViewModel.Prop_QuateZoAward_kMapData)
    fun onReceiveData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive after meeting award data:$data", null, "QuateZoAwardView.kt", "onReceiveData", 44)
        // 标题
        binding.tvTitle.text = data.getString("QuateZoAwardDataFields_kStringTitle")
        // 内容
        binding.tvContent.text = data.getString("QuateZoAwardDataFields_kStringContent")
        // 主按钮文案
        binding.btnMain.text = data.getString("QuateZoAwardDataFields_kStringBtnText")
        // 副按钮文案
        val secondBtnStr = data.getString("QuateZoAwardDataFields_kStringSecondBtnText")
        // A label that is empty or only whitespace hides the second button with GONE, so it takes
        // no layout space. A non-blank label shows the button again, which restores it after an
        // earlier blank update.
        if (secondBtnStr.isBlank()) {
            binding.btnSecond.visibility = View.GONE
        } else {
            binding.btnSecond.text = secondBtnStr
            binding.btnSecond.visibility = View.VISIBLE
        }
        // 背景图
        val ivBg = binding.ivAwardCard
        val bgUrl = data.getString("QuateZoAwardDataFields_kStringBackgroundUrl")
        // Glide loads the URL into the card image. Each new data map starts a fresh load into the
        // same view.
        run {
            Glide.with(context)
                .load(bgUrl)
                .into(ivBg)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Listeners are set here rather than in the constructor, so clicks reach getViewModel()
        // only after a view model is attached.
        binding.btnMain.setOnClickListener(this::onPrimaryButtonClicked)
        binding.btnSecond.setOnClickListener(this::onSecondaryButtonClicked)
        binding.btnClose.setOnClickListener(this::onCloseButtonClicked)
    }

    /**
     * The clicked view is ignored, and the handler only sends the matching action to the view
     * model.
     */
    private fun onPrimaryButtonClicked(v: View) {
        getViewModel().handle(WRViewModel.Action_QuateZoAward_kClickMainButton)
    }

    private fun onSecondaryButtonClicked(v: View) {
        getViewModel().handle(WRViewModel.Action_QuateZoAward_kClickSecondButton)
    }

    private fun onCloseButtonClicked(v: View) {
        getViewModel().handle(WRViewModel.Action_QuateZoAward_kClickCloseButton)
    }
}
