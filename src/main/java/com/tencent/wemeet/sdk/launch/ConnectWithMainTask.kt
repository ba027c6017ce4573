/*
 * A launch task whose run starts the main-process connection in a coroutine on the default
 * dispatcher, so run returns without waiting for the connection.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.ipc.RemoteManager
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectWithMainTask(name: String = "ConnectWithMainTask"):LaunchTask(name) {
    override fun run() {
        MainScope.launch(Dispatchers.Default) {
            RemoteManager.connectMainProcess()
        }
    }
}
