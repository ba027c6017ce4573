/*
 * Hosts the meeting-management safety-setting section as a LinearLayout bound to a view model
 * through the id in viewModelMetadata, with children supplied by the MVVMViewGroup hooks. Every
 * child added is first handled by the superclass and then logged with its view, and change
 * iteration is delegated to the superclass.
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
class SafetySettingMeetingManagementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), MVVMViewGroup<SafetySettingMeetingManagementView> {

  override val viewModelMetadata get(): ViewModelMetadata {
    return ViewModelMetadata.of(552842270)
  }

  override fun onChildViewAdd(childItem: ExtensionViewItem) {
    super.onChildViewAdd(childItem)
    val tag = LogTag.DEFAULT
    // Logging comes after super.onChildViewAdd, so each entry reflects a child the default
    // handling has already processed.
    LoggerHolder.log(6, tag.name, "SafetySettingMeetingManagementView: ${childItem.view}", null,
        "SafetySettingMeetingManagementView.kt", "onChildViewAdd", 24)
  }

  override fun onChildViewsChangedIterate(item: ExtensionViewItem, parent: SafetySettingMeetingManagementView) {
    super.onChildViewsChangedIterate(item, parent)
    LogTag.DEFAULT
  }
}
