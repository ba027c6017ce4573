/*
 * A LinearLayout that is bound to a view model through MVVMViewGroup; the metadata getter names
 * that view model by a numeric id. updateUserInfo is its only outward entry point. It passes a
 * user info map to the view model under a numeric command id and drops the map when the view model
 * is not attached.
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

/**
 * 会中顶部状态栏，给外部提供一个可扩展的区域
 */
@WemeetModule(name = "video")
class VideoTopStatusContributeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), MVVMViewGroup<VideoTopStatusContributeView> {
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(0x10492422)

    // 仅在 ViewModel 已挂载时转发用户信息
    fun updateUserInfo(userInfo: Variant.Map) {
        this.apply {
            viewModel.apply {
                if (attached) {
                    // A call made before the view model attaches is dropped, not queued, so the
                    // caller has to send the info again once it is attached.
                    handle(0x000A1C17, userInfo)
                }
            }
        }
    }
}
