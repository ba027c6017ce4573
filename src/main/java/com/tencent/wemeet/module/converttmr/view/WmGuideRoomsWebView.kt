/*
 * Shows the rooms guide page in a gesture browser view. After the base header setup, the header's
 * close button is wired to send an external action with code 520 to the plugin named by
 * NAME_ROOMS_ENV_PLUGIN.
 */
package com.tencent.wemeet.module.converttmr.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.logInfo

@WemeetModule(name = "convert_tmr")
class WmGuideRoomsWebView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs) {

    override fun initHeaderView() {
        // The base setup runs first, so this close listener is set after it.
        super.initHeaderView()
        logInfo("initialHeaderView", "WmGuideRoomsWebView.kt", "initialHeaderView", 16)
        webViewHeaderView.run {
            setCloseBtnClickListener {
                logInfo("click close button in guide rooms web page", "WmGuideRoomsWebView.kt",
                    "initialHeaderView\$lambda\$1\$lambda\$0", 19)
                handleExternalAction(WmGuideRoomsWebView.NAME_ROOMS_ENV_PLUGIN, 520)
            }
        }
    }

    companion object {

        /**
         * The plugin name that the close action is addressed to.
         */
        private const val NAME_ROOMS_ENV_PLUGIN = "RoomsConversionPlugin"
    }
}
