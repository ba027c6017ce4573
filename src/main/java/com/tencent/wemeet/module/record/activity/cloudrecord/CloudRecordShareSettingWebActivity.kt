/*
 * Web page for cloud record share settings; the gesture browser builds its browser view by calling
 * browserViewCreator, which inflates the binding and casts its root.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.module.record.view.CloudRecordSettingWebView
import binding3.CloudRecordSettingWebViewBinding

class CloudRecordShareSettingWebActivity : GestureBrowserActivity() {
    /**
     * The cast throws ClassCastException if the inflated root is not a CloudRecordSettingWebView.
     */
    override val browserViewCreator: () -> CloudRecordSettingWebView = {
        CloudRecordSettingWebViewBinding.inflate(layoutInflater).root as CloudRecordSettingWebView
    }
}
