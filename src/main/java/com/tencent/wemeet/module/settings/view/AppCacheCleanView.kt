/*
 * Shows a cache-clean prompt, runs the clean through the bound view model, then swaps to a
 * finished panel. Inflation binds the views, sets up the header, routes both buttons to onClick
 * and shows only the prompt panel. The view model's stateless init then fills the header and
 * labels from its string map. Tapping start shows a progress bar, disables the button and sends a
 * command. The view model later calls onCleanFinished, which restores the button and switches
 * panels.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.R as UtilR
import settings.binding.AppCacheCleanBinding

@WemeetModule(name = "settings")
class AppCacheCleanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {
    override val viewModelType: Int
        get() = 683229291

    /**
     * Assigned in onFinishInflate; onStatelessInit, onCleanFinished and onClick all read it, so
     * none of them may run before inflation finishes.
     */
    private lateinit var binding: AppCacheCleanBinding


    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AppCacheCleanBinding.bind(this)

        binding.headerView.setDefaultAction(activity)
        binding.headerView.setMiddleTextColor(ContextCompat.getColor(activity, UtilR.color.wm_color_text_primary))

        // Both buttons share this view as listener, so onClick tells them apart by view id.
        binding.btnStartClean.setOnThrottleClickListener(this)
        binding.btnCleanFinished.setOnThrottleClickListener(this)

        // Starting state is the prompt panel alone; onCleanFinished later flips these two
        // visibilities.
        binding.lCleanWebCache.visibility = View.VISIBLE
        binding.lCleanWebCacheFinished.visibility = View.GONE
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.headerView.setMiddleText(value.getString("title"))
        binding.tvCleanTitle.text = value.getString("clean_title")
        binding.tvCleanDesc.text = value.getString("clean_desc")
        binding.tvBtnStartClean.text = value.getString("clean_start")
        binding.tvCleanFinishedTitle.text = value.getString("clean_finished_title")
        binding.tvCleanFinishedDesc.text = value.getString("clean_finished_desc")
        binding.tvBtnCleanFinished.text = value.getString("btn_clean_finished_text")
    }

    /**
     * Undoes the start branch of onClick: the button is enabled again, the progress bar is hidden
     * and the label comes back.
     */
    @VMProperty(name = 129988186)
    fun onCleanFinished() {
        binding.btnStartClean.isEnabled = true
        binding.pbClean.visibility = View.GONE
        binding.tvBtnStartClean.visibility = View.VISIBLE

        binding.lCleanWebCache.visibility = View.GONE
        binding.lCleanWebCacheFinished.visibility = View.VISIBLE
    }


    override fun onClick(v: View?) {
        // A null view or any other id falls through and does nothing.
        when (v?.id) {
            R.id.btnStartClean -> {
                // The button is disabled before the command is sent, so it cannot send the start
                // command again while cleaning runs.
                binding.tvBtnStartClean.visibility = View.GONE
                binding.pbClean.visibility = View.VISIBLE
                binding.btnStartClean.isEnabled = false
                viewModel.handle(193584519)
            }
            R.id.btnCleanFinished -> {
                viewModel.handle(604638483)
            }
        }
    }
}
