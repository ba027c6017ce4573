/*
 * A LinearLayout for the top area that binds to its own view model metadata, with one method that
 * relays a user-info map under a fixed action code.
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

// 小窗顶部区域的 MVVM 视图组，用户信息仅在 ViewModel 已挂载时转发
@WemeetModule(name = "video")
class SmallVideoTopContributeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), MVVMViewGroup<SmallVideoTopContributeView> {

    /**
     * A getter, so ViewModelMetadata.of is called again on each access.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(164390741)

    fun handleUserInfo(userInfo: Variant.Map) {
        // Calls made while the view model is not attached are ignored without error, so the map
        // must be sent again later.
        viewModel.takeIf { it.attached }?.handle(348681, userInfo)
    }
}
