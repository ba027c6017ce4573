package com.tencent.wemeet.components.webcore.embedded

import com.tencent.wemeet.components.webcore.RemoteEmbeddedElementServer
import com.tencent.wemeet.ipc.RemoteCommunicateCtrl

internal object EmbeddedServiceHolder {
    private val service: RemoteEmbeddedElementServer?

    init {
        val binder = RemoteCommunicateCtrl.instance.createMainBinderBlock(ActionSheetFactory::class.java.name, null)
        service = binder?.let(RemoteEmbeddedElementServer.RemoteEmbeddedElementServerStub::asInterface)
    }

    fun getService(): RemoteEmbeddedElementServer? {
        return service
    }
}
