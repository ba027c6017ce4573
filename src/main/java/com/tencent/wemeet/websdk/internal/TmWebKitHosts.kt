/*
 * Obtains the web kit host interface by sending a session's binder to RemoteCommunicateCtrl over
 * IPC and wrapping the binder that comes back as an ITmWebKitHost proxy.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle
import com.tencent.wemeet.ipc.RemoteCommunicateCtrl
import com.tencent.wemeet.ipc.ServiceReporter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class TmWebKitHosts {
    companion object {
        @JvmStatic
        fun createTmWebKitHost(session: CaptionSentence): ITmWebKitHost {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "createTmWebKitHost", null, "TmWebKitHost.kt",
                "createTmWebKitHost", 501)
            ServiceReporter.report("createTmWebKitHost")
            val bundleScope = Bundle()
            // The session's binder goes into the bundle under the key "session", and the bundle
            // travels with the factory class name.
            bundleScope.putBinder("session", session.asBinder())
            // The factory is named by its class name string, not passed as an instance, together
            // with the bundle.
            val binder = RemoteCommunicateCtrl.createMainBinderBlock(
                TmWebKitHostBinderFactory::class.java.name,
                bundleScope
            )
            LoggerHolder.log(6, LogTag.DEFAULT.name, "createTmWebKitHost, binder = " + binder, null,
                "TmWebKitHost.kt", "createTmWebKitHost", 507)
            // Stub.asInterface turns the returned binder into the ITmWebKitHost proxy.
            return ITmWebKitHost.Stub.asInterface(binder)
        }
    }
}
