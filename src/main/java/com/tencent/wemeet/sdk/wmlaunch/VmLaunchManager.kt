package com.tencent.wemeet.sdk.wmlaunch

import android.os.Handler
import android.os.Looper

/**
 * Runs the launch graphs of the process. Graphs handed to runGraph wait until startLaunch, which
 * runs them one after another on the main thread, so every task, main or not, runs there.
 */
class VmLaunchManager private constructor() {
    private val graphs = ArrayList<LaunchGraph>()

    fun runGraph(graph: LaunchGraph) {
        synchronized(graphs) { graphs.add(graph) }
    }

    fun startLaunch() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { startLaunch() }
            return
        }
        while (true) {
            val graph = synchronized(graphs) { graphs.removeFirstOrNull() } ?: return
            graph.run()
        }
    }

    companion object {
        private val sInstance = VmLaunchManager()

        @JvmStatic
        fun getInstance(): VmLaunchManager = sInstance
    }
}
