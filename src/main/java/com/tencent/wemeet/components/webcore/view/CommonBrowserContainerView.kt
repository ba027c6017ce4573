/*
 * Holds extension child views for a view model without showing them, and hands the first
 * CommonBrowserExtensionView it receives to a callback. Children arrive through the MVVMViewGroup
 * take and update hooks, and take detaches each child from any parent. The first update whose view
 * is a CommonBrowserExtensionView stores it in extensionView and fires the callback once. The
 * callback must be set before that update, because a later one is never replayed.
 */
package com.tencent.wemeet.components.webcore.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.web_core_container.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class CommonBrowserContainerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(ctx, attrs, style), MVVMViewGroup<CommonBrowserContainerView> {

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.ofApp(328)

    internal var callback: ((CommonBrowserExtensionView) -> Unit)? = null
    /**
     * Turns true on the first reported extension view, so later updates never replace
     * extensionView or call the callback again.
     */
    private var extensionViewReported = false
    internal var extensionView: CommonBrowserExtensionView? = null
        private set

    @VMProperty(name = WRViewModel.Prop_WebCoreContainer_kBooleanHasCacheExtensionView)
    fun onHasCacheExtensionView(data: Variant) {
        LogTag.DEFAULT
    }

    override fun onChildViewTake(childItem: ExtensionViewItem) {
        super.onChildViewTake(childItem)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onChildViewTake $childItem", null,
            "CommonBrowserContainerView.kt", "onChildViewTake", 60
        )
        // 这些子 View 不会真正的加入到视图树
        (childItem.view.parent as? ViewGroup)?.removeView(childItem.view)
    }

    override fun onChildViewUpdate(childItem: ExtensionViewItem) {
        super.onChildViewUpdate(childItem)
        LoggerHolder.log(
            3, LogTag.DEFAULT.name, "onChildViewUpdate childItem = $childItem", null,
            "CommonBrowserContainerView.kt", "onChildViewUpdate", 66
        )

        if (extensionViewReported.not() && childItem.view is CommonBrowserExtensionView) {
            extensionViewReported = true
            extensionView = childItem.view as CommonBrowserExtensionView

            // If no callback is set yet, the view is still stored and the flag still set, so this
            // delivery is lost.
            callback?.invoke(extensionView!!)
        }

    }

    /**
     * Replaces any earlier callback and does not call it for a view that is already stored.
     */
    internal fun setExtensionViewUpdateCallBack(callback: (CommonBrowserExtensionView) -> Unit) {
        this.callback = callback
    }

}
