package com.tencent.wemeet.hotfix.tinkerLog

import com.tencent.tinker.loader.shareutil.ShareTinkerLog
import com.tencent.wemeet.sdk.app.ApplicationActivityStateObserver

/**
 * Writes the activity state observer's messages to the tinker log, so foreground changes show up
 * beside the patch events.
 */
class TinkerLogListener : ApplicationActivityStateObserver.Logger {
    override fun error(tag: String, fmt: String, vararg av: Any?) {
        ShareTinkerLog.e(tag, fmt, *av)
    }

    override fun debug(tag: String, fmt: String, vararg av: Any?) {
        ShareTinkerLog.d(tag, fmt, *av)
    }
}
