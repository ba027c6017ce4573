/*
 * Process-wide Binder host that keeps one theme session proxy per remoteId and pushes theme state
 * to those sessions. setSessionProxy registers a proxy and links a death recipient, so the entry
 * goes away when the remote side dies; both maps are always updated together under the same key.
 * setTheme sends the current local theme to one session on the main thread. setAppTheme sends the
 * given state to every registered session on the calling thread.
 */
package com.tencent.wemeet.sdk.theme

import android.os.IBinder
import com.tencent.wemeet.ipc.callSafely
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.AppThemeHost.AppThemeHostStub
import com.tencent.wemeet.sdk.app.AppThemeSession
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.ConcurrentHashMap

object AppThemeHost : AppThemeHostStub() {
    private val sessionProxies = ConcurrentHashMap<Int, AppThemeSession>()

    private val deathRecipients = ConcurrentHashMap<Int, IBinder.DeathRecipient>()

    /**
     * Runs when a linked remote binder dies; unlinks its recipient and drops both map entries for
     * that id.
     */
    private fun onSessionDead(remoteId: Int) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "[app_theme], sessionProxy is dead, remoteId = $remoteId", null, "AppThemeHost.kt", "setSessionProxy\$lambda\$3", 24)
        deathRecipients[remoteId]?.let {
            sessionProxies[remoteId]?.asBinder()?.unlinkToDeath(it, 0)
        }
        sessionProxies.remove(remoteId)
        deathRecipients.remove(remoteId)
    }

    fun setSessionProxy(remoteId: Int, sessionProxy: AppThemeSession) {
        // When the id is already registered, the old proxy's recipient is unlinked first.
        // Otherwise the old binder's later death would run onSessionDead for this id and remove
        // the new proxy.
        deathRecipients[remoteId]?.let {
            sessionProxies[remoteId]?.asBinder()?.unlinkToDeath(it, 0)
        }
        val deathRecipient = IBinder.DeathRecipient { onSessionDead(remoteId) }
        // linkToDeath throws RemoteException if the remote process is already dead; this happens
        // before the maps change, so nothing is stored then.
        sessionProxy.asBinder().linkToDeath(deathRecipient, 0)
        sessionProxies[remoteId] = sessionProxy
        deathRecipients[remoteId] = deathRecipient
    }

    override fun setTheme(remoteId: Int) {
        AppGlobals.runOnMainThread {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[app_theme], remoteId = $remoteId, themeType = ${AppThemeLocal.instance.getCurrentThemeType()}", null, "AppThemeHost.kt", "invoke", 38)
            callSafely(sessionProxies[remoteId]) {
                applyThemeState(AppThemeLocal.instance.isFollowSystem, AppThemeLocal.instance.getCurrentThemeType())
            }
        }
    }

    fun setAppTheme(followSystem: Boolean, newThemeType: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[app_theme], followSystem = $followSystem, newThemeType = $newThemeType", null, "AppThemeHost.kt", "setAppTheme", 43)
        sessionProxies.entries.forEach { callSafely(it.value) { applyThemeState(followSystem, newThemeType) } }
    }
}
