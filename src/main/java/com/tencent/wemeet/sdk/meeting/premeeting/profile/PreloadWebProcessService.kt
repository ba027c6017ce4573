/*
 * Started service that, on every start command, passes a Bundle with _accelerator_mode_ set to 3
 * to WebAccelerator.smartSchedule. Binding is refused.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.components.webcore.preload.WebAccelerator

@WemeetModule(name = "app")
class PreloadWebProcessService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "start")
        }
        val extras = Bundle()
        extras.putInt("_accelerator_mode_", 3)
        WebAccelerator.smartSchedule(extras)
        // START_STICKY makes the system recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        // Returning null means clients cannot bind, so the service can only be started.
        return null
    }
}
