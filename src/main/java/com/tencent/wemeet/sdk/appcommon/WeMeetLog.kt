/*
 * Routes log calls to one of three outputs in priority order: the AppCommon log service once a
 * sticky load event has arrived, otherwise a remote service client if one was set, otherwise
 * Logcat. The singleton registers itself with LogRegistry and EventBus the first time any member
 * is accessed. The event handler swaps in the service, sets a volatile flag and unsubscribes.
 * Every d/i/w/e/fault overload funnels into wrapVmLog. That method captures a caller stack frame
 * and fills a per-thread map with level, source location, tag and content, then calls method 1 on
 * the chosen service.
 */
package com.tencent.wemeet.sdk.appcommon

import android.os.Process
import android.util.Log
import com.tencent.wemeet.sdk.appcommon.event.AppCommonLoadedEvent
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.remote.ServiceClient
import com.tencent.wemeet.sdk.util.LogRegistry
import com.tencent.wemeet.sdk.util.LogSink
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 日志组件
 * AppCommon 加载后写入其日志服务，否则通过远程日志服务或 Logcat 输出
 *
 */
object WeMeetLog : LogSink {

    /**
     * 注册为日志接收器，并订阅 AppCommon 加载事件
     */
    init {
        // Runs on first access of the object, not at app start, so the sink exists only after
        // something touches this logger.
        LogRegistry.registry.register(this)
        // The subscription is sticky, so if the load event was already posted, it is delivered
        // immediately during this register call.
        EventBus.getDefault().register(this)
    }

    /**
     * AppCommon 加载前通过远程服务写日志时复用的参数表
     */
    private val mRemoteLogContent = object : ThreadLocal<MutableMap<String, Any>>() {
        // Each thread gets its own map, reused for every remote write from that thread. wrapVmLog
        // overwrites all seven keys on each call, so no value from an earlier call survives.
        override fun initialValue(): MutableMap<String, Any> {
            return mutableMapOf()
        }
    }
    /**
     * Consulted only while the AppCommon flag is false, since that branch is checked first.
     */
    private var mRemoteLogService: ServiceClient? = null

    fun setRemoteLogService(service: ServiceClient?) {
        mRemoteLogService = service
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAppCommonLoadedEvent(event: AppCommonLoadedEvent) {
        i("Log", "onAppCommonLoadedEvent $event")
        // Assigned before the volatile flag is written, so any thread that reads the flag as true
        // also sees this service.
        mLogService = ModuleRuntime.app.getService(1)
        mAppCommonLoaded = true
        // Unregistering makes the handler run once, and later sticky posts of the event are
        // ignored.
        EventBus.getDefault().unregister(this)
    }

    @Volatile
    private var mAppCommonLoaded = false
    @Volatile
    private lateinit var mLogService: Service
    private val mLogContent = object : ThreadLocal<Variant.Map>() {
        // Per-thread Variant map, reused like the remote map so that logging allocates no new map
        // per call.
        override fun initialValue(): Variant.Map {
            return Variant.CREATOR.newMap()
        }
    }

    /* ktlint-disable parameter-wrapping */
    @Deprecated(
        message = "use logDebug() instead",
        replaceWith = ReplaceWith("logDebug { msg }"),
        level = DeprecationLevel.WARNING
    )
    /**
     * A null msg is logged as the text "null", because Kotlin's toString on a null reference
     * returns that string.
     */
    fun d(tag: String, msg: String?, stackDepth: Int = STACK_DEPTH) {
        wrapVmLog(Level.DEBUG, tag, msg.toString(), stackDepth)
    }

    /**
     * 打印调试日志，只记录调用位置
     */
    @Deprecated(
        message = "use logDebug() instead",
        replaceWith = ReplaceWith("logDebug()"),
        level = DeprecationLevel.WARNING
    )
    fun d(stackDepth: Int = STACK_DEPTH) {
        wrapVmLog(Level.DEBUG, "", "", stackDepth)
    }

    /**
     * 打印调试日志，只记录标签和调用位置
     */
    @Deprecated(
        message = "use logDebug() instead",
        replaceWith = ReplaceWith("logDebug()"),
        level = DeprecationLevel.WARNING
    )
    fun d(tag: String, stackDepth: Int = STACK_DEPTH) {
        wrapVmLog(Level.DEBUG, tag, "", stackDepth)
    }

    /**
     * 打印日志到信息区，用于程序流程状态打印
     */
    @Deprecated(
        message = "use logInfo() instead",
        replaceWith = ReplaceWith("logInfo { msg }"),
        level = DeprecationLevel.WARNING
    )
    /**
     * The default empty msg lets i(tag) log only the tag and call location.
     */
    fun i(tag: String, msg: String? = "", stackDepth: Int = STACK_DEPTH) {
        wrapVmLog(Level.INFO, tag, msg.toString(), stackDepth)
    }

    /**
     *
     * 打印信息日志，只记录调用位置
     */
    @Deprecated(
        message = "use logInfo() instead",
        replaceWith = ReplaceWith("logInfo()"),
        level = DeprecationLevel.WARNING
    )
    fun i(stackDepth: Int = STACK_DEPTH) {
        wrapVmLog(Level.INFO, "", "", stackDepth)
    }

    /**
     * 打印警告日志
     */
    @Deprecated(
        message = "use logWarning() instead",
        replaceWith = ReplaceWith("logWarning { msg }"),
        level = DeprecationLevel.WARNING
    )
    fun w(tag: String, msg: String?, stackDepth: Int = STACK_DEPTH) {
        wrapVmLog(Level.WARNING, tag, msg.toString(), stackDepth)
    }

    /**
     * 打印异常堆栈到警告日志
     */
    @Deprecated(
        message = "use logWarning() instead",
        replaceWith = ReplaceWith("logWarning(throwable)"),
        level = DeprecationLevel.WARNING
    )
    fun w(tag: String, throwable: Throwable, stackDepth: Int = STACK_DEPTH) {
        // The whole stack trace of the throwable becomes the log content.
        wrapVmLog(Level.WARNING, tag, Log.getStackTraceString(throwable), stackDepth)
    }

    /**
     * 打印日志到错误区，用于异常抛出
     */
    @Deprecated(
        message = "use logError() instead",
        replaceWith = ReplaceWith("logError(throwable)"),
        level = DeprecationLevel.WARNING
    )
    fun e(tag: String, throwable: Throwable, stackDepth: Int = STACK_DEPTH) {
        wrapVmLog(Level.ERROR, tag, Log.getStackTraceString(throwable), stackDepth)
    }

    /**
     * 打印日志到错误区，用于错误状态错误打印
     *
     * @param stackDepth 日志发起时调用栈的深度
     */
    @Deprecated(
        message = "use logError() instead",
        replaceWith = ReplaceWith("logError { msg }"),
        level = DeprecationLevel.WARNING
    )
    fun e(tag: String, msg: String?, stackDepth: Int = STACK_DEPTH) {
        wrapVmLog(Level.ERROR, tag, msg.toString(), stackDepth)
    }

    /**
     * 打印错误日志及异常堆栈
     */
    @Deprecated(
        message = "use logError() instead",
        replaceWith = ReplaceWith("logError(throwable) { msg }"),
        level = DeprecationLevel.WARNING
    )
    fun e(tag: String, msg: String?, throwable: Throwable, stackDepth: Int = STACK_DEPTH) {
        // Message and stack trace are joined by a newline; a null msg yields "null" on the first
        // line.
        wrapVmLog(Level.ERROR, tag, msg + "\n" + Log.getStackTraceString(throwable), stackDepth)
    }

    /**
     * 打印日志到错误区，用于运行状态不可恢复的情况
     */
    @Deprecated(
        message = "use logFault() instead",
        replaceWith = ReplaceWith("logFault { msg }"),
        level = DeprecationLevel.WARNING
    )
    fun fault(tag: String, msg: String?, stackDepth: Int = STACK_DEPTH) {
        wrapVmLog(Level.FAULT, tag, msg.toString(), stackDepth)
    }
    /* ktlint-enable parameter-wrapping */

    private fun wrapVmLog(level: Level, tag: String, content: String, stackDepth: Int = STACK_DEPTH) {
        // Read once into a local, so a concurrent setRemoteLogService(null) cannot take effect
        // between the null check and the call.
        val remoteLogService = mRemoteLogService
        // AppCommon 加载后写入其日志服务，否则走远程日志服务或 Logcat
        if (mAppCommonLoaded) {
            // The frame is taken only on the service branches; the Logcat fallback records no
            // location.
            val element = currentStackFrame(stackDepth)
            val r = mLogContent.get()
            if (r != null) {
                r.set("console", false)
                r.set("level", level.type)
                r.set("src", element.fileName)
                r.set("line", element.lineNumber)
                r.set("func", element.methodName)
                r.set("content", content)
                r.set("tag", tag)
                // Unlike the remote branch, this call is not wrapped in try, so an exception from
                // the service reaches the logging caller.
                mLogService.call(1, r)
            }
        } else if (remoteLogService != null) {
            val element = currentStackFrame(stackDepth)
            // Note: 通过远程服务写日志
            val r = mRemoteLogContent.get()
            if (r != null) {
                r["console"] = false
                r["level"] = level.type
                r["src"] = element.fileName
                r["line"] = element.lineNumber
                // The pid and tid are prefixed because the writer is another process, e.g.
                // "1234:5678:onClick".
                r["func"] = "${Process.myPid()}:${Process.myTid()}:${element.methodName}"
                r["content"] = content
                r["tag"] = tag
                try {
                    remoteLogService.call(1, r)
                } catch (e: Exception) {
                    // On failure, only the error goes to Logcat; the original content is dropped.
                    Log.e(TAG, "remote writeLog error", e)
                }
            }
        } else {
            // Always uses Log.i whatever the level, with the caller's tag and no source location.
            Log.i(tag, content)
        }
    }

    private fun currentStackFrame(stackDepth: Int = STACK_DEPTH): StackTraceElement {
        // WARNING！！！，只能显示对应调用栈深度的调试信息
        val thread = Thread.currentThread()
        val trace = thread.stackTrace
        // The index counts from the top of the current thread's trace, so adding or removing a
        // wrapper between the caller and here shifts which frame is reported. A depth beyond the
        // trace length throws ArrayIndexOutOfBoundsException.
        return trace[stackDepth]
    }

    /**
     * Public, so every overload and external caller shares the same default depth.
     */
    const val STACK_DEPTH: Int = 6

    private const val TAG = "WeMeetLog"

    override fun logDebug(msg: String) {
    }

    override fun logInfo(msg: String) {
        // LogSink messages all use tag "Log" and the default stack depth.
        i(tag = "Log", msg = msg)
    }

    override fun logWarning(msg: String) {
        w(tag = "Log", msg = msg)
    }

    override fun logError(msg: String, tr: Throwable) {
        e(tag = "Log", msg = msg, throwable = tr)
    }

    /**
     * Not part of LogSink; it mirrors the adapters for the FAULT level.
     */
    fun logFault(msg: String) {
        fault(tag = "Log", msg = msg)
    }

    /**
     * type is the value stored under "level". FAULT at 1 through DEBUG at 7 rise as severity
     * falls, with BEGIN and END bounding the range; no call here logs with BEGIN or END.
     */
    enum class Level(val type: Int) {
        BEGIN(0),
        FAULT(1),
        CPE(2), // "CPE"
        ERROR(3), // Error
        WARNING(4), // Warning
        CP(5), // "CP"
        INFO(6), // Info
        DEBUG(7), // Debug
        END(8)
    }
}
