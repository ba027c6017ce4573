/*
 * A LinearLayout that plugs into the MVVM view-group framework under a fixed view-model id and
 * logs when extension child views are added or changed. All binding work is left to the
 * MVVMViewGroup defaults, which each override calls first.
 */
package com.tencent.wemeet.module.member.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
@SuppressLint("ServiceCast")
class MeetingControlManagementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), MVVMViewGroup<MeetingControlManagementView> {

    /**
     * Builds the metadata for the same fixed id on every access.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(546806439)

    override fun onChildViewAdd(childItem: ExtensionViewItem) {
        super.onChildViewAdd(childItem)
        // Logs the added child's view after the default handling has run.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "MeetingControlManagementView: ${childItem.view}", null, "MeetingControlManagementView.kt", "onChildViewAdd", 24)
    }

    override fun onChildViewsChangedIterate(item: ExtensionViewItem, parent: MeetingControlManagementView) {
        super.onChildViewsChangedIterate(item, parent)
        // Writes an empty debug log entry after delegating.
        LoggerHolder.d(LogTag.DEFAULT, "")
    }
}
