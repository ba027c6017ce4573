/*
 * Acts as a FrameLayout under the startup splash image and is bound to a view model through
 * MVVMViewGroup. Each setter logs the call and then passes a single-entry Variant map to the view
 * model's handle method. The splash flag goes as action 0, and the empty-ad layout id goes as
 * action 1.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 挂在程序启动图下的容器
 */
@WemeetModule("app")
class HomeSplashContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MVVMViewGroup<HomeSplashContainerView> {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(312)


    /**
     * 设置是否进入AMS的Splash页
     */
    fun setAmsRequest(isFromLoading: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showSPlashAms = $isFromLoading", null, "HomeSplashContainerView.kt", "setAmsRequest", 22)
        // Wraps the flag under key from_loading and sends it as action 0, so true becomes
        // {from_loading: true}.
        getViewModel().handle(0, Variant.CREATOR.ofMap("from_loading" to isFromLoading))
    }

    fun setEmptyAdLocation(emptyLayoutId: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setEmptyAdLocation", null, "HomeSplashContainerView.kt", "setEmptyAdLocation", 30)
        // Sends the layout id under key empty_id as action 1, so an id of 5 becomes {empty_id: 5}.
        getViewModel().handle(1, Variant.CREATOR.ofMap("empty_id" to emptyLayoutId))
    }

}
