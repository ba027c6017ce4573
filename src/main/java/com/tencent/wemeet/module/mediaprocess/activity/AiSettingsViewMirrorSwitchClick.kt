/*
 * Reads whether the panel's mirror switch is checked and passes that boolean, wrapped in a
 * Variant, to the view model's handle call.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import com.tencent.wemeet.module.mediaprocess.view.MirrorSwitchPanel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal fun AiSettingsView.mirrorSwitchClick(panel: MirrorSwitchPanel) {
    viewModel.handle(6, Variant.ofBoolean(panel.isMirrorSwitchChecked()))
}
