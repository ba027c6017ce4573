/*
 * Plugin whose lifecycle drives CustomReport: start installs it so looper reports are accepted,
 * and stop uninstalls it; the listener is ignored.
 */
package com.tencent.qapmsdk.looper

import com.tencent.qapmsdk.base.custom.CustomReport
import com.tencent.qapmsdk.base.listener.IBaseListener
import com.tencent.qapmsdk.base.monitorplugin.QAPMMonitorPlugin

class CustomLooperMonitor : QAPMMonitorPlugin() {

    override fun setListener(listener: IBaseListener) {

    }

    override fun start() {
        CustomReport.install()
    }

    override fun stop() {
        CustomReport.uninstall()
    }
}
