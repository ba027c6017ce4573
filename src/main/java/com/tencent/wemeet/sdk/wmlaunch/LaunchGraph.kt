package com.tencent.wemeet.sdk.wmlaunch

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Launch tasks and what each waits for. VmLaunchManager runs a graph: each task once, after the
 * tasks it waits for, otherwise in the order they were added.
 */
class LaunchGraph private constructor(
    private val tasks: List<LaunchTask>,
    private val dependencies: Map<LaunchTask, List<LaunchTask>>
) {
    private var listener: WmLaunchListener? = null
    private val monitor = ExecuteMonitor()

    fun setListener(listener: WmLaunchListener) {
        this.listener = listener
    }

    /** Milliseconds each finished task took, by task name, and the whole run's under "ProjectFinish". */
    fun params(): Map<String, String>? = monitor.timings

    internal fun run() {
        monitor.startProject()
        val done = HashSet<LaunchTask>()
        val pending = tasks.toMutableList()
        while (pending.isNotEmpty()) {
            // A task that waits for a task outside the graph, or for itself through others, never
            // becomes ready.
            val task = pending.firstOrNull { dependencies[it].orEmpty().all(done::contains) }
                ?: throw IllegalStateException("VmLaunch: tasks never ready: ${pending.map { it.name }}")
            pending.remove(task)
            monitor.startTask(task.name)
            val start = System.currentTimeMillis()
            task.run()
            monitor.recordTask(task.name, System.currentTimeMillis() - start)
            monitor.finishTask(task.name)
            done.add(task)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "VmLaunch: ${task.name} finished", null,
                "LaunchGraph.kt", "run", 0)
            listener?.onTaskFinish(task.name, done.size)
        }
        monitor.finishProject()
        listener?.onReady()
    }

    class Builder {
        private val tasks = ArrayList<LaunchTask>()
        private val dependencies = HashMap<LaunchTask, List<LaunchTask>>()

        /** Adds task; a following after() applies to it. */
        fun add(task: LaunchTask): Builder {
            tasks.add(task)
            return this
        }

        /** The task added last waits until each of these has finished. */
        fun after(vararg tasks: LaunchTask): Builder {
            dependencies[this.tasks.last()] = tasks.toList()
            return this
        }

        fun build(): LaunchGraph = LaunchGraph(ArrayList(tasks), HashMap(dependencies))
    }
}
