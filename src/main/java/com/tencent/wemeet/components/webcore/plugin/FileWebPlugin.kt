/*
 * Handles event 829 by opening the image preview screen for a path sent by the page; any other id
 * goes to BasePlugin. The path is passed as the "path" extra on the intent from
 * ModuleBase.imagePreviewIntentBuilder.
 */
package com.tencent.wemeet.components.webcore.plugin

import com.tencent.wemeet.components.webcore.view.BaseBrowserView
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.appcommon.Variant

internal class FileWebPlugin(browserView: BaseBrowserView) : BasePlugin(browserView) {

    /**
     * A missing or empty path starts nothing, but onExternalAction still reports event 829 as
     * handled.
     */
    private fun handleOpenFile(map: Variant.Map) {
        val paramMap = map.get("param").asMap()
        if (paramMap.has("path")) {
            val path = paramMap.getString("path")
            if (path.isEmpty()) {
                return
            }
            val intent = ModuleBase.imagePreviewIntentBuilder(activity)
            intent.putExtra("path", path)
            activity.startActivity(intent)
        }
    }

    override fun onExternalAction(eventId: Int, value: Variant.Map): Boolean {
        when (eventId) {
            829 -> {
                handleOpenFile(value)
            }
            else -> {
                return super.onExternalAction(eventId, value)
            }
        }
        return true
    }
}
