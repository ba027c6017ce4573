/*
 * Handles the death of the remote session binder. It logs the last id TmWebKitHost issued, unlinks
 * itself from sessionProxy and clears that reference. It then calls removeView and close for every
 * id registered in webViewHosts. Finally, it logs whether the web process is alive and calls
 * dispatchWebProcessDeath.
 */
package com.tencent.wemeet.websdk.internal

import android.os.IBinder
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.ProcessUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ProxyDeathRecipient : IBinder.DeathRecipient {
    override fun binderDied() {
        LoggerHolder.log(
            3, LogTag.DEFAULT.name,
            "sessionProxy is dead, last id = ${TmWebKitHost.idCounter.get()}",
            null, "TmWebKitHost.kt", "binderDied", 36
        )
        // The safe calls skip the unlink when sessionProxy is already null, and the reference is
        // cleared right after.
        TmWebKitHost.sessionProxy?.asBinder()?.unlinkToDeath(this, 0)
        TmWebKitHost.sessionProxy = null
        // take the ids first, removing and closing views changes the map
        TmWebKitHost.webViewHosts.map { it.key }.forEach {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "TmWebKitHost binderDied, id = $it",
                null, "TmWebKitHost.kt", "binderDied", 41
            )
            // For each id, removeView runs before close.
            TmWebKitHost.instance.removeView(it)
            TmWebKitHost.instance.close(it)
        }
        LoggerHolder.log(
            3, LogTag.DEFAULT.name,
            "webProxy is dead, webProcessAlive: ${ProcessUtils.isProcessAlive(AppGlobals.application)}",
            null, "TmWebKitHost.kt", "binderDied", 47
        )
        // This runs only after every host has been torn down and the proxy cleared.
        TmWebKitHost.instance.dispatchWebProcessDeath()
    }
}
