/*
 * Calls AppInitializer.notifyForegroundStateChanged on both foreground and background transitions.
 * No flag is passed, so the callee must determine which state applies.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.app.ApplicationActivityStateObserver

class SessionEventListener : ApplicationActivityStateObserver.Callback {
    override fun onForeground() {
        AppInitializer.instance.notifyForegroundStateChanged()
    }

    override fun onBackground() {
        AppInitializer.instance.notifyForegroundStateChanged()
    }
}
