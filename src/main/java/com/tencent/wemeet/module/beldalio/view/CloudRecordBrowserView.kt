/*
 * Browser view for cloud recordings. It hides the white content background on every title-bar mode
 * change and resets the header once inflation completes.
 */
package com.tencent.wemeet.module.beldalio.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.CommonBrowserView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "quick_record")
class CloudRecordBrowserView(context: Context, attrs: AttributeSet) : CommonBrowserView(context, attrs) {

    override fun updateTitleBarMode(mode: Int) {
        // Hidden before the base call, so the base mode change always runs with the background
        // already gone.
        binding.contentWhiteBg.visibility = GONE
        super.updateTitleBarMode(mode)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        resetHeaderView()
    }

}
