/*
 * Shows a dialog-style view whose texts and biz id come from the hosting activity's intent extras,
 * and reports the chosen button to its view model. onFinishInflate clears the window background
 * and inflates the binding. This must happen before onViewModelAttached calls initView, since
 * binding is lateinit. Each button launches a coroutine that sends an event with the biz id to the
 * view model and then finishes the activity. refresh rereads the extras.
 */
package com.tencent.wemeet.sdk.push

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.RoomsAuthPushDialogBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlinx.coroutines.launch

@WemeetModule("app")
class RoomsAuthPushDialogView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    private lateinit var binding: RoomsAuthPushDialogBinding

    override val viewModelType: Int
        get() = 456

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        initView()
    }

    fun initView() {
        val bundle = activity.intent.extras
        // Missing extras show empty text rather than the layout's own text.
        binding.titleText.text = bundle?.getString("title") ?: ""
        binding.contentText.text = bundle?.getString("content") ?: ""
        binding.btnNegative.text = bundle?.getString("negative_text") ?: ""
        binding.btnPositive.text = bundle?.getString("positive_text") ?: ""
        // Bundle.getLong returns 0 for an absent key, so -1 appears only when there are no extras
        // at all; the Long is narrowed to Int before it is sent.
        val bizId = bundle?.getLong("biz_id")?.toInt() ?: -1
        binding.btnNegative.setOnClickListener {
            viewModelScope.launch {
                // If the view model is no longer attached when the coroutine runs, the click does
                // nothing and the dialog stays open.
                if (viewModel.attached) {
                    viewModel.handle(
                        0x000E248D,
                        Variant.ofMap(
                            "biz_id" to bizId
                        )
                    )
                    activity.finish()
                }
            }
        }
        // Follows the same flow as the negative button but sends a different event id.
        binding.btnPositive.setOnClickListener {
            viewModelScope.launch {
                if (viewModel.attached) {
                    viewModel.handle(
                        0x00021C02,
                        Variant.ofMap(
                            "biz_id" to bizId
                        )
                    )
                    activity.finish()
                }
            }
        }
    }

    fun refresh() {
        initView()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both the window drawable and the decor view background are cleared, so only the inflated
        // layout draws.
        activity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity.window.decorView.background = null
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this layout makes the binding's views children of this view.
        binding = RoomsAuthPushDialogBinding.inflate(inflater, this, true)
    }
}
