/*
 * Joins the MVVM framework as a LinearLayout by declaring its view model metadata, and lets
 * callers pass a user-info map to that view model under one fixed action code.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

// 小窗睡眠模式右上角区域的 MVVM 视图组，用户信息仅在 ViewModel 已挂载时转发
@WemeetModule(name = "video")
class SmallVideoSleepModelTopEndContributeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), MVVMViewGroup<SmallVideoSleepModelTopEndContributeView> {

    /**
     * Computed on each read, since this is a getter; nothing is held in a field.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(251410746)

    fun handleUserInfo(userInfo: Variant.Map) {
        // When the view model is not attached, takeIf yields null and the map is dropped, not
        // queued.
        viewModel.takeIf { it.attached }?.handle(1005015, userInfo)
    }
}
