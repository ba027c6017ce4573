/*
 * Abstract base list view for settings screens that lets the view model check and request
 * picture-in-picture permission. Both annotated methods find the activity from this view's context
 * and ignore their params argument.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.PIPController

@WemeetModule(name = "settings")
abstract class BaseSettingsRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * 是否有画中画权限
     */
    @VMCall(name = 111589371)
    fun hasPipPermission(params: Variant): Boolean {
        // Returns the controller's answer directly to the view-model caller.
        return PIPController.isPipPermissionGranted(context.asActivity())
    }

    /**
     * 打开画中画权限访问
     */
    @VMProperty(name = 295275919)
    fun requestPipPermission(params: Variant) {
        // Only starts the request; nothing is returned, so the result is not reported through this
        // method.
        PIPController.requestPipPermission(context.asActivity())
    }
}
