/*
 * Hosts the AI-summary safety-setting section as a LinearLayout whose children arrive through the
 * MVVMViewGroup hooks, bound to a view model by the id in viewModelMetadata. Each added child goes
 * to the superclass first and is then logged with its view, while change iteration is passed
 * straight to the superclass.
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
class SafetySettingAiSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), MVVMViewGroup<SafetySettingAiSummaryView> {

  override val viewModelMetadata get(): ViewModelMetadata {
    return ViewModelMetadata.of(283877635)
  }

  override fun onChildViewAdd(childItem: ExtensionViewItem) {
    super.onChildViewAdd(childItem)
    val tag = LogTag.DEFAULT
    // The log entry is written only after super.onChildViewAdd has returned, so it records the
    // child once the default handling has finished.
    LoggerHolder.log(6, tag.name, "SafetySettingAiSummaryView: ${childItem.view}", null,
        "SafetySettingAiSummaryView.kt", "onChildViewAdd", 24)
  }

  override fun onChildViewsChangedIterate(item: ExtensionViewItem, parent: SafetySettingAiSummaryView) {
    super.onChildViewsChangedIterate(item, parent)
    LogTag.DEFAULT
  }
}
