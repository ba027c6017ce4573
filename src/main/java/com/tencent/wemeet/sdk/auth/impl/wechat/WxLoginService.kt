/*
 * Android service whose bind returns a new LoginBinder each time, and which is not restarted if
 * the system kills it.
 */
package com.tencent.wemeet.sdk.auth.impl.wechat

import android.app.Service
import android.content.Intent
import android.os.IBinder

class WxLoginService: Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return LoginBinder().asBinder()
    }
}
