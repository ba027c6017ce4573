/*
 * Serves the WebKitCallback binder interface to the remote peer. createPreview keeps the peer's
 * callback and watches its process for death. Every other incoming call becomes a model event
 * (IntCoordinates, IndexValue, LevelValue or FileRecord) posted on the default EventBus, so
 * subscribers in this process get the peer's updates without holding the binder.
 */
package com.tencent.wemeet.module.chat.remote

import android.os.IBinder
import android.os.RemoteException
import app.model.FileRecord
import app.model.IndexValue
import app.model.IntCoordinates
import app.model.LevelValue
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import na.WebKitCallback

object PreviewHostBinder : WebKitCallback.Factory() {
    private var host: WebKitCallback? = null

    override fun createPreview(host: WebKitCallback?) {
        try {
            this.host = host
            // linkToDeath throws RemoteException when the peer's binder is already dead; the catch
            // then logs it and runs the same cleanup a death notification would.
            host?.asBinder()?.linkToDeath(deathRecipient,0)
        } catch (e:RemoteException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "PreviewHost.kt", "createPreview", 29)
            onPeerDeath(host)
        }
    }

    /**
     * Reads the host field when the notification fires, so it acts on the callback stored by the
     * latest createPreview.
     */
    private val deathRecipient: IBinder.DeathRecipient = IBinder.DeathRecipient { onPeerDeath(host) }

    private fun onPeerDeath(host: WebKitCallback?) {
        if (host == null) {
            return
        }

        try {
            host.asBinder()?.unlinkToDeath(deathRecipient, 0 /* flags */)
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "PreviewHost.kt", "onPeerDeath", 62)
        }
    }

    override fun onIntCoordinatesUpdate(x: Int, y: Int) {
        EventBus.getDefault().post(IntCoordinates(x, y))
    }

    override fun onIntCoordinates(x: Int, y: Int) {
        EventBus.getDefault().post(IntCoordinates(x, y))
    }

    override fun onIndex(indexValue: Int) {
        EventBus.getDefault().post(IndexValue(indexValue))
    }

    override fun onLevel(levelValue: Int) {
        EventBus.getDefault().post(LevelValue(levelValue))
    }

    override fun onFilePath(path: String) {
        EventBus.getDefault().post(FileRecord(102, path))
    }

    override fun onFileRecordCleared() {
        EventBus.getDefault().post(FileRecord(100))
    }
}
