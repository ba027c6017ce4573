/*
 * Hands the browser base class a factory that inflates a CloudRecordBrowserView from its view
 * binding.
 */
package com.tencent.wemeet.module.beldalio.activity

import com.tencent.wemeet.components.webcore.activity.CommonBrowserActivity
import com.tencent.wemeet.module.beldalio.view.CloudRecordBrowserView
import beldalio.binding.CloudRecordBrowserViewBinding

open class CloudRecordBrowserActivity : CommonBrowserActivity() {
    /**
     * Each call inflates a new view, and layoutInflater is read when the lambda runs, not when the
     * field is built.
     */
    private val viewCreator : () -> CloudRecordBrowserView = {
        CloudRecordBrowserViewBinding.inflate(layoutInflater).root
    }

    override fun createBrowserView(): () -> CloudRecordBrowserView {
        return viewCreator
    }
}
