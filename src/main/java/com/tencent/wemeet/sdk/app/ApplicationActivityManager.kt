/*
 * Keeps one registry of activity records for all app processes, reached over Binder. In the
 * default process the companion completes its deferred with the local instance; other processes
 * obtain a binder asynchronously and wrap it in ActivityManagerProxy, which turns a dead remote
 * into default results. Each process attaches its manager under its pid and reports records
 * through getActivityId, which assigns ids, compares the stored lifecycle state with the new one
 * and dispatches the matching callback to every registered listener. A DESTROYED record is
 * dropped, and a MainDisconnectedEvent drops the process's manager and all its records.
 */
package com.tencent.wemeet.sdk.app

import android.os.Bundle
import android.os.DeadObjectException
import android.os.IBinder
import android.os.RemoteException
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle.State
import org.greenrobot.eventbus.EventBus as AppEventBus
import com.tencent.wemeet.ipc.BinderFactory
import com.tencent.wemeet.ipc.MainDisconnectedEvent
import com.tencent.wemeet.ipc.ProcessNameResolver
import com.tencent.wemeet.ipc.RemoteCommunicateCtrl
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApplicationActivityManager private constructor(): ApplicationActivityManagerInterface.ApplicationActivityManagerStub() {
    companion object {
        /**
         * Completed once, with the local instance or with a proxy; awaitMainBinder suspends until
         * that happens.
         */
        private val mainBinderDeferred = CompletableDeferred<ApplicationActivityManagerInterface>()

        suspend fun awaitMainBinder() = mainBinderDeferred.await()

        /**
         * Non-suspending form: null until the deferred is completed, and also null, after logging,
         * when getCompleted throws.
         */
        fun getOrNull(): ApplicationActivityManagerInterface? {
            return try {
                if (mainBinderDeferred.isCompleted) {
                    mainBinderDeferred.getCompleted()
                } else {
                    null
                }
            } catch (e: Exception) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "application activity manager not ready", null,
                    "ApplicationActivityManager.kt", "getOrNull", 176
                )
                null
            }
        }

        /**
         * Declared before the init block, so it already exists when init may complete the deferred
         * with it.
         */
        private val instance = ApplicationActivityManager()

        init {
            if (AppGlobals.application.isDefaultProcess()) {
                mainBinderDeferred.complete(instance)
            } else {
                // The deferred stays incomplete until the remote side answers the request.
                createMainBinderAsync()
            }
        }

        private fun createMainBinderAsync() {
            val factoryName = IApplicationActivityManagerFactory::class.java.name
            RemoteCommunicateCtrl.createMainBinderAsync(factoryName, null) {
                mainBinderDeferred.complete(ActivityManagerProxy(ApplicationActivityManagerInterface.ApplicationActivityManagerStub.asInterface(it)))
            }
        }
    }

    @Keep
    private class IApplicationActivityManagerFactory: BinderFactory {
        override fun createBinder(params: Bundle?, callback: (IBinder) -> Unit) {
            // Every request gets the same single instance as its binder.
            callback(instance)
        }
    }

    /**
     * Keyed by pid; a later attach from the same pid replaces the earlier manager.
     */
    private val processManagers = ConcurrentHashMap<Int, ProcessManagerHolder>()

    private val activityRecords = ConcurrentHashMap<Int, ActivityRecord>()

    /**
     * Starts at 1 because an id of 0 marks a record that has not been assigned one.
     */
    private val nextRecordId = AtomicInteger(1)

    private val callbacks = ArrayList<ApplicationActivityLifecycleCallbacks>()

    init {
        // Subscribes onDisconnected; being sticky, it also receives a disconnect event posted
        // before registration.
        AppEventBus.getDefault().register(this)
    }

    override fun attachProcess(
        processName: String,
        pid: Int,
        manager: ProcessActivityManagerInterface
    ) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "register $processName($pid): $manager", null,
            "ApplicationActivityManager.kt", "registerProcessActivityManager", 40
        )
        processManagers[pid] = ProcessManagerHolder(manager)
    }

    override fun getActivities(): Array<ActivityRecord> {
        // Locked like the removal loop in onDisconnected, so the snapshot never includes a
        // process's records partly removed.
        return synchronized(activityRecords) {
            activityRecords.values.toTypedArray()
        }
    }

    /**
     * Forwards to the manager of the process owning the record; false when that pid is unknown or
     * its process has died.
     */
    override fun checkVariant(record: ActivityRecord, params: Variant): Boolean {
        val pm = processManagers[record.pid]
        if (pm == null) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "cannot find process $record, all processes = $processManagers", null,
                "ApplicationActivityManager.kt", "finishActivity", 84
            )
            return false
        }

        return pm.activityManager?.let { am ->
            try {
                am.checkVariant(record, params)
            } catch (e: DeadObjectException) {
                false
            }
        } ?: false
    }

    private class ProcessManagerHolder(val activityManager: ProcessActivityManagerInterface)

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDisconnected(event: MainDisconnectedEvent) {
        /**
         * The resolved name is used only in the log line.
         */
        val processName = ProcessNameResolver.getProcessName(event.remoteId)
        val pid = event.pid
        LoggerHolder.log(
            3, LogTag.DEFAULT.name, "event = $event, processName = $processName", null,
            "ApplicationActivityManager.kt", "onDisconnected", 67
        )
        processManagers.remove(event.pid)
        /**
         * Removes every record whose pid matches, e.g. records 1 (pid 100) and 2 (pid 200) with
         * pid 100 disconnected leave only record 2.
         */
        synchronized(activityRecords) {
            val iter = activityRecords.entries.iterator()
            while (iter.hasNext()) {
                if (iter.next().value.pid == pid) {
                    iter.remove()
                }
            }
        }
    }

    override fun addLifecycleCallbacks(callbacks: ApplicationActivityLifecycleCallbacks) {
        synchronized(this.callbacks) {
            this.callbacks += callbacks
        }
    }

    /**
     * A new CREATED record gets id 1, previous is null and counts as INITIALIZED, so listeners get
     * onActivityCreated. A nonzero id whose record is no longer stored also yields null and is
     * treated as INITIALIZED.
     */
    override fun getActivityId(record: ActivityRecord): Int {
        // 为新的Activity分配record id，然后通过dispatchActivityRecordUpdate分发生命周期变化
        val previous = if (record.id == 0) {
            record.id = nextRecordId.getAndIncrement()
            activityRecords[record.id] = record
            null
        } else {
            activityRecords.put(record.id, record)
        }
        val recordId = record.id
        dispatchActivityRecordUpdate(previous, record)
        return recordId
    }

    private fun dispatchActivityRecordUpdate(previous: ActivityRecord?, current: ActivityRecord) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "$current", null,
            "ApplicationActivityManager.kt", "dispatchActivityRecordUpdate", 104
        )
        val previousState = previous?.lifecycleState ?: State.INITIALIZED
        // An unchanged state dispatches nothing and does not remove the record.
        if (previousState != current.lifecycleState) {
            // A copy taken under the lock lets listeners add or remove themselves during dispatch,
            // and remote calls run without the lock held.
            val callbacks = synchronized(callbacks) {
                callbacks.toTypedArray()
            }

            callbacks.forEach { callback ->
                callback?.let {
                    try {
                        // A DeadObjectException from one listener does not stop dispatch to the
                        // rest; that listener stays registered.
                        dispatchLifecycleState(it, previousState, current)
                    } catch (e: DeadObjectException) {
                        // ignore
                    }
                }
            }
            // Removed only after dispatch, so listeners still receive the destroyed record.
            if (current.lifecycleState == State.DESTROYED) {
                removeActivityRecord(current)
            }
        }
    }

    private fun dispatchLifecycleState(
        callbacks: ApplicationActivityLifecycleCallbacks,
        previousLifecycleState: State,
        activity: ActivityRecord
    ) {
        // Infix to binds tighter than ==, so each branch compares a (previous, current) pair; only
        // these six adjacent steps dispatch, and a jump such as INITIALIZED to RESUMED calls
        // nothing.
        when {
            previousLifecycleState to activity.lifecycleState == State.INITIALIZED to State.CREATED -> {
                callbacks.onActivityCreated(activity)
            }
            previousLifecycleState to activity.lifecycleState == State.CREATED to State.STARTED -> {
                callbacks.onActivityStarted(activity)
            }
            previousLifecycleState to activity.lifecycleState == State.STARTED to State.RESUMED -> {
                callbacks.onActivityResumed(activity)
            }
            previousLifecycleState to activity.lifecycleState == State.RESUMED to State.STARTED -> {
                callbacks.onActivityPaused(activity)
            }
            previousLifecycleState to activity.lifecycleState == State.STARTED to State.CREATED -> {
                callbacks.onActivityStopped(activity)
            }
            previousLifecycleState to activity.lifecycleState == State.CREATED to State.DESTROYED -> {
                callbacks.onActivityDestroyed(activity)
            }
        }
    }

    private fun removeActivityRecord(current: ActivityRecord) {
        activityRecords.remove(current.id)
    }

    override fun removeLifecycleCallbacks(callbacks: ApplicationActivityLifecycleCallbacks) {
        synchronized(this.callbacks) {
            this.callbacks -= callbacks
        }
    }

    /**
     * Used outside the default process; with a null or dead delegate each call returns 0, an empty
     * array or false, or does nothing.
     */
    private class ActivityManagerProxy(private val delegate: ApplicationActivityManagerInterface?) :
        ApplicationActivityManagerInterface {
        /**
         * Returning 0 on failure is the same value that marks an unassigned record id.
         */
        override fun getActivityId(record: ActivityRecord): Int {
            return delegate?.let {
                try {
                    it.getActivityId(record)
                } catch (e: DeadObjectException) {
                    0
                }
            } ?: 0
        }

        override fun asBinder(): IBinder? {
            return delegate?.asBinder()
        }

        override fun attachProcess(
            processName: String?,
            pid: Int,
            manager: ProcessActivityManagerInterface?
        ) {
            delegate?.let {
                try {
                    it.attachProcess(processName, pid, manager)
                } catch (e: DeadObjectException) {
                }
            }
        }

        override fun getActivities(): Array<ActivityRecord> {
            return delegate?.let {
                try {
                    it.activities
                } catch (e: DeadObjectException) {
                    arrayOf()
                }
            } ?: arrayOf()
        }

        override fun checkVariant(record: ActivityRecord?, params: Variant): Boolean {
            return delegate?.let {
                try {
                    it.checkVariant(record, params)
                } catch (e: DeadObjectException) {
                    false
                }
            } ?: false
        }

        @Throws(RemoteException::class)
        override fun addLifecycleCallbacks(callbacks: ApplicationActivityLifecycleCallbacks?) {
            delegate?.let {
                try {
                    it.addLifecycleCallbacks(callbacks)
                } catch (e: DeadObjectException) {
                }
            }
        }

        override fun removeLifecycleCallbacks(callbacks: ApplicationActivityLifecycleCallbacks?) {
            delegate?.let {
                try {
                    it.removeLifecycleCallbacks(callbacks)
                } catch (e: DeadObjectException) {
                }
            }
        }
    }
}
