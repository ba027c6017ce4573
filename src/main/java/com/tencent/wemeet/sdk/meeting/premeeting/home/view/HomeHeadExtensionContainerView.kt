/*
 * A LinearLayout bound to a view model through MVVMViewGroup that shows itself once its children
 * have changed and at least one of them is visible.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.tencent.wemeet.ktextensions.visibleChildCount
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.util.log.logInfo

@WemeetModule(name = "app")
class HomeHeadExtensionContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMViewGroup<HomeHeadExtensionContainerView> {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(282)

    override fun onChildViewsChangedEnd() {
        logInfo(
            "onChildViewsChangedEnd : $visibleChildCount",
            "HomeHeadExtensionContainerView.kt",
            "onChildViewsChangedEnd",
            23
        )
        // This method only ever shows the container and never hides it, so with zero visible
        // children the current visibility stays as it was.
        if (visibleChildCount != 0) {
            visibility = View.VISIBLE
        }
        // Visibility is settled before the base implementation runs, so that call sees the
        // container already shown.
        super.onChildViewsChangedEnd()
    }
}
