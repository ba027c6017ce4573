/*
 * Holds a single connection to the remote embedded-element service, created the first time this
 * object is accessed.
 */
package com.tencent.wemeet.components.webcore.embedded

import com.tencent.wemeet.components.webcore.IRemoteEmbeddedElementServer
import com.tencent.wemeet.ipc.RemoteCommunicateCtrl

internal object EmbeddedServiceHolder {
    private val service: IRemoteEmbeddedElementServer?

    init {
        val binder = RemoteCommunicateCtrl.instance.createMainBinderBlock(RemoteEmbeddedElementServer.RemoteBinderProvider::class.java.name, null)
        // Stays null for the object's whole lifetime if no binder was obtained, because the value
        // is set once and never retried.
        service = binder?.let(IRemoteEmbeddedElementServer.ElementServerBase::asInterface)
    }

    fun getService(): IRemoteEmbeddedElementServer? {
        return service
    }
}
