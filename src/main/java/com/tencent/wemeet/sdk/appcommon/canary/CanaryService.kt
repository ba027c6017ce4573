/*
 * Starts FastNativeDetector when the service is created and stops the service from the detector's
 * callback; binding is refused.
 */
package com.tencent.wemeet.sdk.appcommon.canary

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.tencent.wemeet.sdk.appcommon.jni.FastNativeDetector

class CanaryService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * The system does not recreate the service if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onCreate() {
        super.onCreate()
        FastNativeDetector.start {
            stopSelf()
        }
    }
}
