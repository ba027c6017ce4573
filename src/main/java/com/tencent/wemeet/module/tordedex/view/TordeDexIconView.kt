/*
 * Acts as a toolbar button bound to a view model. For internal meetings only, onUiParamsChanged
 * stores whether the feature is enabled and a tip text, and dims the view when it is disabled. The
 * click listener reads that state to either toast the tip or forward a handle call. The view model
 * may also call showSimultaneousTips, which builds an arrow bubble anchored to this view and
 * reports the bubble's callbacks back through another handle call.
 */
package com.tencent.wemeet.module.tordedex.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag

@WemeetModule(name = "sim_interpret")
class TordeDexIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView{


    private val dismissDelayMs = 5000L // 同声传译气泡提示展示 5 秒后自动消失

    //是否可开启同声传译
    private var simultaneousEnabled = true
    //不可开启同声传译时的提示语
    private var disableTips: String? = ""

    //防暴点阈值
    private val throttleMillis = 1000

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(198437593)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Taps that come closer together than throttleMillis are dropped, and a disabled view
        // stays clickable so that the tip can still be shown.
        setOnThrottleClickListener(throttleMillis) {
            if (!simultaneousEnabled) {
                // disableTips can be null when the params carry no tip string, so orEmpty turns
                // that into empty toast text instead.
                WmToast.makeText(context, disableTips.orEmpty()).show()
            } else {
                viewModel.handle(386216793)
            }
        }
    }

    @Suppress("unused")
    @VMProperty(name = 246632585)
    fun onFreeInfoChanged(data: Variant) {
        LogTag.DEFAULT
    }

    @Suppress("unused")
    @VMProperty(name = 717447492)
    fun onUiParamsChanged(params: Variant.Map) {
        // Outside internal meetings the fields keep their current values, which start as enabled
        // with an empty tip, so clicks still reach the view model.
        if(params.getBoolean("is_internal_meeting")){
            simultaneousEnabled = params.getBoolean("is_enable_simultaneous_translate")
            disableTips = params.getString("simultaneous_translate_disable_tips")
            // A disabled view is drawn at 0.3 alpha and an enabled one at full opacity.
            alpha = if(simultaneousEnabled){
                1.0f
            }else {
                0.3f
            }
        }
    }

    @Suppress("unused")
    @VMProperty(name = 94666704)
    fun onUpdateUIChange(data: Variant) {
        LogTag.DEFAULT
    }

    @VMCall(name = 1000088264)
    fun showSimultaneousTips(params: Variant.Map): Boolean {
        // Returns false without building any bubble when the helper declines to show tips for
        // these params.
        if (!ToolBarTipsHelper.shouldShowTips(this, params)) {
            return false
        }

        // Both bubble callbacks send the same handle id, deferred until the view is attached; the
        // second one also closes the popup if it is still showing.
        val tip = ToolBarTipsHelper.createArrowTipsBubbleToolbar(params, {
            doOnAttach {
                viewModel.handle(314779502)
            }
        }, {
            doOnAttach {
                viewModel.handle(314779502)
                if(ToolBarTipsHelper.isBubbleShowing(this@TordeDexIconView)){
                    ToolBarTipsHelper.dismissPopupWindows()
                }
            }
        }, autoDismissMilliSeconds = if (params.has("auto_dismiss_time")) {
            params.getInteger("auto_dismiss_time") * 1000L
        } else {
            dismissDelayMs
        })
        ToolBarTipsHelper.setupArrowTipsBubble(tip, this)
        return ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
    }

}
