/*
 * Routes requests that arrive on a Service into named channel objects and sends the answers back
 * through the same Service. Each request carries a "channel.member" name, an id and a view
 * context. It starts a coroutine that runs a method handler, an event flow or a state provider.
 * Responses go out with call id 1000, events with 1001 and state changes with 1002. The jobs
 * array, keyed by request id, is shared by the launching code and sendResponse, so cancel and
 * unsubscribe can find a running coroutine and a result sent early is not kept as a live job.
 */
package com.tencent.wemeet.sdk.platformchannel

import android.util.Log
import android.util.SparseArray
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewRefTable
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewWeakRefTable
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.drop

/**
 * 平台方法通道服务：分发来自 Service 的方法调用、事件订阅与状态绑定
 */
object PlatformChannelService {
    private val service = ModuleRuntime.app.getService(42)
    /**
     * SupervisorJob keeps one failed request from cancelling the others. Main.immediate avoids a
     * re-dispatch when a coroutine resumes while already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val channels = run {
        val channels = listOf(
            SettingMethodChannel.instance,
            SharingMethodChannel,
            PermissionMethodChannel,
            AppManagerChannel,
            AppThemeChannel,
            DeviceMethodChannel,
            SystemWindowChannel,
            ImagePickChannel,
            AuthChannel.instance,
            ScreenMethodChannel.instance,
            ClipBoardMethodChannel,
            MediaPlayNotificationChannel,
            AppsChannel,
            StorageChannel,
            KeyboardChannel,
            AudioChannel.instance,
            PreferenceManagerMethodChannel.instance,
        )
        // Keyed by each channel's name, which is the part of a request name before the dot; if two
        // channels share a name, associateBy keeps the later one.
        channels.associateBy {
            it.name
        }.toMutableMap()
    }

    // 保存每个前端调用协程的状态：
    // - 若是方法调用协程，则维护到该协程 Job；若结果在保存 Job 之前已返回，则暂存 Unit 作为标记
    // - 若是订阅协程，则维护到该协程 Job
    private val jobs = SparseArray<Any>()

    /**
     * Runs once, the first time the object is touched, which is why the empty init() below is
     * enough to register these handlers.
     */
    init {
        // 方法调用
        service.subscribe(0) {
            onMethodCall(it)
        }
        // 取消方法调用
        service.subscribe(1) {
            onCancelMethodCall(it)
        }
        // 绑定状态
        service.subscribe(4) {
            onBindStateCall(it)
        }
        // 订阅事件
        service.subscribe(2) {
            onSubscribeEvent(it)
        }
        // 取消订阅事件
        service.subscribe(3) {
            onUnsubscribeEvent(it)
        }
    }

    // 仅用于触发对象初始化
    fun init() {
    }

    private fun onBindStateCall(params: Variant.Map) {
        val fullStateName = params.getString("method_name")
        val viewContext = getViewContext(params.get("view_context"))
        val id = params.getInt("id")

        // UNDISPATCHED runs the body on the calling thread up to its first suspension;
        // getViewContext's element is added to the scope's context.
        scope.launch(viewContext, CoroutineStart.UNDISPATCHED) {
            try {
            // "Settings.get" gives channel "Settings" and member "get"; extra parts, as in
            // "a.b.c", are ignored, and a name with no dot makes names[1] throw, which the catch
            // reports as CODE_UNKNOWN.
            val names = fullStateName.split(".")
            val channelName = names[0]
            val stateName = names[1]
            val channel = channels[channelName] ?: throw PlatformChannelException.notImplemented(
                fullStateName,
            )

            // Wraps this coroutine's context; bindState launches its change collector through it,
            // so the collector belongs to this request's coroutine.
            val platformCall = PlatformMethodCall(coroutineContext)

            val initialStateAny = channel.bindState(
                platformCall,
                stateName,
            ) { stateAny ->
                // 状态变化通知
                service.call(
                    1002, Variant.ofMap(
                        "id" to id,
                        "state_name" to fullStateName,
                        "state_value" to stateAny,
                    )
                )
            }

            // Answers with the current value only; later values arrive separately as 1002 calls
            // that carry the same id.
            sendResult(id, Variant.ofMap("initial_state" to initialStateAny).variant)
            } catch (e: Exception) {
                sendError(id, e)
            }
        }
    }

    private fun onMethodCall(params: Variant.Map) {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "platform channel service method call", null,
            "PlatformChannelService.kt", "onMethodCall", 105)

        val fullMethodName = params.getString("method_name")
        val methodParams = params.get("method_args")
        val viewContext = getViewContext(params.get("view_context"))
        val id = params.getInt("id")

        // If the handler never suspends, sendResult runs before launch returns, so sendResponse
        // finds no entry and stores Unit; the check below then clears that marker instead of
        // storing a finished job.
        val job = scope.launch(viewContext, CoroutineStart.UNDISPATCHED) {
            try {
                val names = fullMethodName.split(".")
                val channelName = names[0]
                val methodName = names[1]
                val channel = channels[channelName] ?: throw PlatformChannelException.notImplemented(
                    fullMethodName,
                )
                val platformCall = PlatformMethodCall(coroutineContext)
                val result = channel.invokeMethod(platformCall, methodName, methodParams)
                result
            } catch (e: Exception) {
                sendError(id, e)
                // Skips the let below, so a failed call gets the error response only.
                return@launch
            }.let {
                sendResult(id, it)
            }
        }

        if (jobs[id] is Unit) {
            // 方法调用立刻返回了结果
            jobs.remove(id)
        } else {
            jobs.put(id, job)
        }
    }

    /**
     * A Unit marker means the call has already been answered, so the entry is just removed; an
     * unknown id does nothing.
     */
    private fun onCancelMethodCall(params: Variant.Map) {
        val id = params.getInt("id")
        (jobs[id] as? Job)?.cancel()
        jobs.remove(id)
    }

    private fun onSubscribeEvent(params: Variant.Map) {
        val fullEventName = params.getString("method_name")
        val eventParams = params.get("method_args")
        val viewContext = getViewContext(params.get("view_context"))
        val id = params.getInt("id")

        // The coroutine stays alive for as long as the event flow is being collected, and the
        // request only ends through unsubscribe or a failure.
        val job: Job = scope.launch(viewContext, CoroutineStart.UNDISPATCHED) {
            try {
            val names = fullEventName.split(".")
            val channelName = names[0]
            val eventName = names[1]
            // A missing channel, a missing handler or a name without "." is reported through
            // sendError.
            val channel = channels[channelName]
                ?: throw PlatformChannelException.notImplemented(fullEventName)
            val platformCall = PlatformMethodCall(coroutineContext)

            channel.subscribeEvent(platformCall, eventName, eventParams) {
                // 事件通知
                service.call(
                    1001, Variant.ofMap(
                        "id" to id,
                        "event_name" to fullEventName,
                        "params" to it,
                    )
                )
            }
            } catch (e: CancellationException) {
                // Rethrown so that unsubscribing ends the coroutine quietly instead of sending an
                // error response.
                throw e
            } catch (e: Exception) {
                sendError(id, e)
            }
        }

        // Stored unconditionally; this overwrites any Unit marker that sendResponse left when the
        // subscription failed before its first suspension.
        jobs.put(id, job)
    }

    private fun onUnsubscribeEvent(params: Variant.Map) {
        val id = params.getInt("id")
        (jobs[id] as? Job)?.cancel()
        jobs.remove(id)
    }

    private fun getViewContext(contextArg: Variant): CoroutineContext {
        var contextElement: CoroutineContext? = null

        // The strong table is tried first and then the weak one; a ref of 0 that finds no view is
        // not logged, while any other ref that finds nothing is logged.
        val viewRef = contextArg.asMap().getInteger("view_ref")
        val view = GlobalViewRefTable[viewRef] ?: GlobalViewWeakRefTable[viewRef]

        if (viewRef != 0L && view == null) {
            val tag = LogTag.DEFAULT
            LoggerHolder.log(1, tag.name, "ref = $viewRef", null,
                "PlatformChannelService.kt", "getContext", 99)
        }

        if (view != null) {
            contextElement = ActivityContextElement(WeakReference(view))
        }
        // With no view, EmptyCoroutineContext leaves the scope's context unchanged.
        return contextElement ?: EmptyCoroutineContext
    }

    private fun sendError(id: Int, e: Exception) {
        val code: Int
        val message: String
        val details: String

        e.let {
            // A PlatformChannelException keeps its own code, an IllegalArgumentException maps to
            // 3, and anything else maps to 4.
            code = when (it) {
                is PlatformChannelException -> it.code
                is IllegalArgumentException -> PlatformChannelException.CODE_ILLEGAL_ARGUMENTS
                else -> PlatformChannelException.CODE_UNKNOWN
            }
        }
        e.let {
            // Falls back to toString() when the exception has no message, so the message field
            // always has text.
            message = (it as? PlatformChannelException)?.message ?: e.message ?: e.toString()
        }
        e.let {
            // For other exceptions the full stack trace is sent as details.
            details = when (it) {
                is PlatformChannelException -> it.details
                else -> e.stackTraceToString()
            }
        }

        val params = Variant.ofMap("id" to id, "code" to code, "message" to message, "details" to details)

        sendResponse(id, params)
    }

    private fun sendResult(id: Int, result: Variant) {
        val params = Variant.ofMap("id" to id, "code" to PlatformChannelException.CODE_SUCCESS)
        // A handler that returned null gives NULLPTR, so the response then holds only id and code
        // 0.
        if (!result.isNullptr()) {
            params.set("result", result)
        }
        sendResponse(id, params)
    }

    private fun sendResponse(id: Int, params: Variant.Map) {
        // 若是第一次保存，可能是协程里立刻返回了结果，此时将 job 设为 Unit
        if (jobs[id] == null) {
            jobs.put(id, Unit)
        } else {
            jobs.remove(id)
        }
        // 方法调用响应
        service.call(1000, params)
    }

    /**
     * Base type for one named group of methods, events and states. Requests reach it through the
     * channel's name.
     */
    abstract class PlatformMethodChannel(val name: String) {
        abstract fun getMethodHandlers(): Map<String, CallHandler>
        /**
         * Looked up on each subscribe. With the default empty map, every event name fails as not
         * implemented.
         */
        open val eventHandlers: Map<String, EventHandler> = mapOf()
        open fun getStateProviders(): Map<String, StateProvider> = mapOf()

        interface CallHandler {
            suspend fun handle(call: PlatformMethodCall, args: Variant): Any?
        }

        /** A handler whose result need not be a Variant; invokeMethod wraps any other value, null as NULLPTR. */
        fun interface PlatformMethodHandlerWithoutVariant : CallHandler

        interface EventHandler {
            suspend fun handle(call: PlatformMethodCall, args: Variant): Flow<Variant>
        }

        fun interface StateProvider {
            fun provide(call: PlatformMethodCall): StateFlow<Any?>
        }

        suspend fun bindState(
            call: PlatformMethodCall,
            stateName: String,
            stateChangedCallback: (Variant) -> Unit,
        ): Variant = run {
            // A missing provider is reported as "name.state", the same text the client sent.
            val provider = getStateProviders()[stateName]
                ?: throw PlatformChannelException.notImplemented("$name.$stateName")
            val stateFlow = provider.provide(call)
            // A provider whose current value is null fails the bind; error() throws
            // IllegalStateException, which sendError maps to CODE_UNKNOWN.
            val value = stateFlow.value ?: error("value is null")
            call.launch {
                // drop(1) skips the value already returned as the initial state, and later null
                // values are not sent.
                stateFlow.drop(1)
                    .collect {
                        it?.let { stateChangedCallback(Variant.ofAny(it)) }
                    }
            }
            Variant.ofAny(value)
        }

        suspend fun invokeMethod(
            call: PlatformMethodCall,
            methodName: String,
            args: Variant,
        ): Variant = run {
            val handler = getMethodHandlers()[methodName]
                ?: throw PlatformChannelException.notImplemented("$name.$methodName")
            // A Variant passes through unchanged, any other non-null value is wrapped with
            // Variant.ofAny, and null becomes NULLPTR.
            handler.handle(call, args).let { it as? Variant ?: it?.let(Variant::ofAny) ?: Variant.NULLPTR }
        }


        /**
         * Suspends until the flow completes or the calling coroutine is cancelled.
         */
        suspend fun subscribeEvent(
            call: PlatformMethodCall,
            eventName: String,
            eventArgs: Variant,
            callback: (Variant) -> Unit,
        ): Unit {
            val handler = eventHandlers[eventName]
                ?: throw PlatformChannelException.notImplemented("$name.$eventName")
            // cancellable() checks for cancellation on each emission, so no callback runs after
            // unsubscribe even if the flow never suspends.
            handler.handle(call, eventArgs).cancellable().collect {
                callback(it)
            }
        }
    }

    class PlatformChannelException(
        val code: Int,
        message: String,
        val details: String = "",
    ) : Exception(message) {
        /**
         * These are the values sent in a response's "code" field; 0 marks success.
         */
        companion object {
            const val CODE_SUCCESS = 0
            const val CODE_NOT_IMPLEMENTED = 2
            const val CODE_ILLEGAL_ARGUMENTS = 3
            const val CODE_UNKNOWN = 4

            fun notImplemented(method: String) = PlatformChannelException(
                CODE_NOT_IMPLEMENTED,
                "method not implemented: $method",
                Log.getStackTraceString(null),
            )
        }
    }
}
