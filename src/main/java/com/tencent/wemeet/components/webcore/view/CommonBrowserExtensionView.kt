/*
 * Serves as a RelativeLayout-based stateful MVVM view for view model 329 that keeps removed
 * descendants, and acts as the parent into which the real CommonBrowserView is inserted.
 */
package com.tencent.wemeet.components.webcore.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.RetainRemovedDescendantViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class CommonBrowserExtensionView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(
    context, attrs
),
    MVVMStatefulView, RetainRemovedDescendantViewGroup {

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.ofApp(329)

    /**
     * The browser view must not already have a parent, since addView throws an
     * IllegalStateException in that case; it is added with default layout params at the end of the
     * child list.
     */
    internal fun addRealBrowserView(browserView: CommonBrowserView) {
        LoggerHolder.log(
            3, LogTag.DEFAULT.name, "createRealBrowserView", null,
            "CommonBrowserExtensionView.kt", "addRealBrowserView\$webcore_productMainlandRelease", 29
        )
        addView(browserView)
    }
}
