/*
 * Runs as a foreground service in the main process. Each start command promotes it to the
 * foreground with the inherited notification. On Android 10 and later it also passes a service
 * type read from the intent, which defaults to 0. Failures are logged and never rethrown.
 * START_NOT_STICKY tells the system not to recreate the service after it is killed. Binding is not
 * supported.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 主进程的前台服务类
 */
class SDKMainProcInMeetingForegroundService : BaseInMeetingForegroundService() {


    // 开启前台服务
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent returns at once, without calling startForeground.
        intent?:let{
            return START_NOT_STICKY
        }
        try{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){ // Android 10
                val serviceType =  intent.getIntExtra("sdk_service_foreground_type",0)
                startForeground(2022072812,notification,serviceType)
            }else{
                startForeground(2022072812,notification)
            }
        }catch (exception:Exception){
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, exception, "SDKMainProcInMeetingForegroundService.kt", "onStartCommand", 23)
        }
        return START_NOT_STICKY // 不自动重启
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object
}
