/*
 * Hands destroyed objects to a leak watcher and reports confirmed leaks as statistics events.
 * registerListener installs ObjectEventListener on LeakMonitorBridge. No object is watched until
 * checkAsanPackage has run, because nonAsanPackage starts false and only that method sets it. Each
 * object accepted by the watcher raises reportedCount. LeakListener.onLeaked sends reports by
 * process: the default process goes to Statistics, the web process goes to WebStatistics, and any
 * other process records nothing.
 */
package com.tencent.wemeet.app.vellevel

import android.os.Debug
import com.tencent.rmonitor.base.meta.InspectUUID
import com.tencent.rmonitor.base.plugin.listener.IMemoryLeakListener
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.debug.LeakMonitorBridge
import com.tencent.wemeet.sdk.appcommon.tools.AsanTool
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.statistics.WebStatistics
import leakwatch.ObjectLeakWatcher

object LeakObjectWatcher {
    private class ObjectEventListener : LeakMonitorBridge.ObjectEvent {
        override fun onObjectDestroyEvent(obj: Any) {
            // Until checkAsanPackage finds a package that is not an ASan package, destroy events
            // are dropped without being watched.
            if (nonAsanPackage)
                watchObject(obj)
        }

        override fun onDetachedDecorView() {
            if (nonAsanPackage)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "VelleVelWatcher = ${LeakObjectWatcher.reportedCount}", null,
                    "RLeakObjectWatcher.kt", "onDetachedDecorView", 31
                )
        }
    }

    /**
     * This counts objects handed to the watcher, not leaks found. It rises only when watch returns
     * without throwing.
     */
    var reportedCount = 0L
        private set
    private var nonAsanPackage = false

    private val listener = LeakListener()

    fun watchObject(obj: Any) {
        // Any Throwable from the watcher is printed and swallowed, so the destroy callback never
        // fails; the count then stays unchanged.
        try {
            if (shouldWatch()) {
                ObjectLeakWatcher.watch(obj, listener)
                reportedCount++
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun registerListener() {
        LeakMonitorBridge.listenerVelleVel = ObjectEventListener()
    }

    /**
     * Only a debug build with a debugger attached returns false. Other builds watch even while a
     * debugger is attached.
     */
    private fun shouldWatch(): Boolean {
        if (BuildFlags.isDebugBuild()) {
            // In debug builds, skip watching while a debugger is attached
            if (Debug.isDebuggerConnected()) {
                return false
            }
        }

        return true
    }

    private class LeakListener : IMemoryLeakListener {
        override fun onLeaked(uuid: InspectUUID): Boolean {
            if (BuildFlags.isDebugBuild()) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "VelleVelWatcher Leaked: className = ${uuid.className}", null,
                    "RLeakObjectWatcher.kt", "onLeaked", 44
                )
            }

            val uuidStr = uuid.uuid

            // The default process is checked first. A process that is neither default nor web
            // sends no report but still returns true.
            if (AppGlobals.application.isDefaultProcess()) {
                Statistics.stat(
                    "vm_vellevel_meeting_leaked", mapOf(
                        "vm_class_name" to uuid.className,
                        "vm_object_uuid" to uuidStr,
                    )
                )
            } else if (AppGlobals.application.isWebProcess()) {
                WebStatistics(
                    "e#web_memory_leak_report", mapOf(
                        "plugin_name" to uuid.className,
                        "uuid_str" to uuidStr,
                    )
                )
            }

            return true
        }

        /**
         * The remaining callbacks do nothing, except that onFilter returns false for every object
         * and onPrepareDump returns an empty list.
         */
        override fun onCheckingLeaked(memoryLeakCount: Int, objInfo: String) {
        }

        override fun onHprofDumped(objInfo: String) {
        }

        override fun onFilter(willCheckedObj: Any): Boolean {
            return false
        }

        override fun onFinishDump(success: Boolean, objInfo: String, zipPath: String) {
        }

        override fun onPrepareDump(objInfo: String): List<String> {
            return ArrayList()
        }
    }

    fun checkAsanPackage() {
        // Nothing resets nonAsanPackage, so once it is set, watching stays enabled for the life of
        // the process.
        if (!AsanTool.isAsanPackage()){
            nonAsanPackage = true
        }
    }
}
