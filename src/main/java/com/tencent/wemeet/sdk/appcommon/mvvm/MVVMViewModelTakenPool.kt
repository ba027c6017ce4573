/*
 * Tracks ViewModels handed out to MVVM views so that any not returned in time can be reported as
 * possible leaks. Entries live in an insertion-ordered map keyed by view. addTakenViewModel stamps
 * each entry with elapsed realtime, getTakenViewModel reads it, and removeTakenViewModel drops it;
 * get and remove throw NoViewModelTakenException when the view has no entry. A main-looper idle
 * handler scans the map, reports overdue entries and unregisters itself once the map is empty, and
 * attachViewContext re-arms it. The attach and detach methods point a view's MutableContextWrapper
 * at a parent context or back at the SDK context.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import android.view.View
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 创建 MVVM 四件套时，拿走的 ViewModel 池，便于内存泄露时打点上报
 */
internal object MVVMViewModelTakenPool {

    /**
     * This map is shared by the add, get and remove calls and the idle scan. A second add for the
     * same view replaces its data and restarts its timer but keeps the view's original position.
     */
    private val takenMVVMViews = linkedMapOf<MVVMView<*>, TakenViewModelData>()

    private val takenViewLeakMonitor by lazy { TakenViewLeakMonitor() }

    /**
     * This runs on first access to the object, so that access must happen on the main thread or
     * the check in start throws IllegalStateException. Outside the default process, start does
     * nothing.
     */
    init {
        takenViewLeakMonitor.start()
    }

    /**
     * Default survival duration in milliseconds, in the same units as the elapsedRealtime stamps.
     */
    const val TEN_SECOND = 10 * 1000L

    /** 仅在主进程中执行 block，否则打日志并返回 null */
    private inline fun <T, R> T.onlyMainProcess(block: T.() -> R): R? {
        // Non-default processes get a log entry and a null result, so the block is skipped and the
        // idle handler is never registered there.
        if (!AppGlobals.application.isDefaultProcess()) {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                "please check this",
                null,
                "MVVMViewModelTakenPool.kt",
                "onlyMainProcess",
                75
            )
            return null
        }
        return block()
    }

    private data class TakenViewModelData(
        val vm: StatefulViewModel,

        /**
         * VM 的生存期，超过这个时间，没有回收，就会主动打点上报
         */
        val survivalDuration: Long = TEN_SECOND,

        /**
         * 被拿走的时间戳
         */
        val takenTimeStamp: Long = SystemClock.elapsedRealtime()
    )

    class TakenViewLeakMonitor : MessageQueue.IdleHandler {
        fun start() = onlyMainProcess {
            check(Looper.myLooper() == Looper.getMainLooper())
            // Removing first stops repeated start calls from registering this handler more than
            // once.
            Looper.myQueue().removeIdleHandler(this)
            Looper.myQueue().addIdleHandler(this)
        }

        override fun queueIdle(): Boolean {
            // Returning false makes the queue drop this handler, so scanning stops until start is
            // called again.
            if (takenMVVMViews.isEmpty()) return false
            takenMVVMViews.asSequence().forEach { entry ->
                val currentTimeStamp = SystemClock.elapsedRealtime()
                // Example: an entry taken at 5000 ms with the 10000 ms default is reported on the
                // first idle pass at or after 15000 ms. It is reported again on each later pass
                // while it stays in the map.
                if (currentTimeStamp >= entry.value.takenTimeStamp + entry.value.survivalDuration) {
                    val map = hashMapOf<String, String>()
                    map["vm_class_to_view"] = entry.key.javaClass.canonicalName
                        ?: entry.key.javaClass.name
                    map["vm_func_module_name"] = entry.value.vm.moduleName
                    map["vm_type"] = entry.value.vm.viewModelType.toString()
                    map["vm_survival_duration"] = entry.value.survivalDuration.toString()
                    map["vm_taken_timestamp"] = entry.value.takenTimeStamp.toString()
                    map["vm_current_timestamp"] = currentTimeStamp.toString()
                    map["vm_status"] = entry.value.vm.attached.toString()
                    Statistics.stat("e#vm_taken_monitor_report", map)
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "leaked: $map, ${entry.key}",
                        null,
                        "MVVMViewModelTakenPool.kt",
                        "queueIdle",
                        105
                    )
                }
            }
            // Keeps the handler registered only while entries remain.
            return takenMVVMViews.isNotEmpty()
        }
    }

    fun addTakenViewModel(
        view: MVVMView<*>,
        vm: StatefulViewModel
    ) {
        takenMVVMViews[view] = TakenViewModelData(vm)
    }

    /** 附加 extension view 的上下文 */
    internal fun attachViewContext(view: View, parentContext: Context) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "before attach ${view} context: ${view.context}, activity: ${view.context.asActivity()}, " +
                    "isMutableContext: ${view.context is MutableContextWrapper}",
            null,
            "MVVMViewModelTakenPool.kt",
            "attachViewContext\$wmp_productRelease",
            36
        )
        // One level of a parent MutableContextWrapper is unwrapped so the view's wrapper points at
        // the underlying context rather than nesting wrappers. The cast below throws
        // ClassCastException if the view's context is not a MutableContextWrapper.
        val target =
            if (parentContext is MutableContextWrapper) parentContext.baseContext else parentContext
        (view.context as MutableContextWrapper).baseContext = target
        takenViewLeakMonitor.start()

        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "after attach ${view} context: ${view.context}, activity: ${view.context.asActivity()}, " +
                    "isMutableContext: ${view.context is MutableContextWrapper}",
            null,
            "MVVMViewModelTakenPool.kt",
            "attachViewContext\$wmp_productRelease",
            41
        )
    }

    /** 解绑 extension view 的上下文 */
    internal fun detachViewContext(view: MVVMView<*>) {
        // After this log, the view's wrapper is pointed back at the SDK context and no longer
        // holds the attached context. The same ClassCastException applies if the context is not a
        // MutableContextWrapper.
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "before detach: ${view.javaClass.name} ${view.context.asActivity()}, " +
                    "isMutableContext: ${view.context is MutableContextWrapper}",
            null,
            "MVVMViewModelTakenPool.kt",
            "detachViewContext\$wmp_productRelease",
            45
        )
        (view.context as MutableContextWrapper).baseContext = BaseSDKContext.instance.context
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "after detach: ${view.javaClass.name} ${view.context.asActivity()}, " +
                    "isMutableContext: ${view.context is MutableContextWrapper}",
            null,
            "MVVMViewModelTakenPool.kt",
            "detachViewContext\$wmp_productRelease",
            48
        )
    }

    fun getTakenViewModel(view: MVVMView<*>): StatefulViewModel {
        return takenMVVMViews[view]?.vm
            ?: throw NoViewModelTakenException(view, "no view model in taken: ${view.javaClass}")
    }

    /**
     * Unlike getTakenViewModel, this ends monitoring for the view, so it is the call that stops
     * further leak reports.
     */
    fun removeTakenViewModel(view: MVVMView<*>): StatefulViewModel {
        return takenMVVMViews.remove(view)?.vm
            ?: throw NoViewModelTakenException(view, "no mvvm context taken with view: ${view.javaClass}")
    }
}
