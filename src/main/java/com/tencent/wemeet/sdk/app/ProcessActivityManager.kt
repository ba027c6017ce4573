/*
 * Tracks the activities of the current process and reports their lifecycle to a cross-process
 * activity manager reached through ApplicationActivityManager.awaitMainBinder. The object
 * registers itself for activity lifecycle callbacks when first used. Most callbacks update the
 * matching ActivityRecord in activityRecords and queue a block that sends a copy of that record to
 * the main binder. Blocks pass through a rendezvous channel to one consumer coroutine on the main
 * thread, so they run one at a time in queue order, and each one finishes awaiting the binder
 * before the next starts. onActivityCreated must have run for an activity before its later
 * callbacks, because those throw when no record exists.
 */
package com.tencent.wemeet.sdk.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.RouterNavigator
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Serves as the process-side stub passed to attachProcess in registerJob, and as the lifecycle
 * observer added to every activity that is a LifecycleOwner.
 */
object ProcessActivityManager : ProcessActivityManagerInterface.ProcessActivityManagerStub(),
    Application.ActivityLifecycleCallbacks, LifecycleEventListener {
    /**
     * Activities that implement this supply the uri and user extras stored in their records; for
     * any other activity both stay null.
     */
    interface ActivityExtrasProvider {
        fun getUri(): String?
        fun getUserExtras(): Bundle?
    }

    // Orders records by their latest created/started/resumed time, most recent first.
    class RecencyComparator :
        Comparator<ProcessActivityRecord> {
        /**
         * Gives a negative result when record1 has the later time, so record1 sorts first.
         * Example: record1 maxima 500, record2 maxima 300 gives compareValues(300, 500) < 0, so
         * record1 comes first.
         */
        override fun compare(record1: ProcessActivityRecord, record2: ProcessActivityRecord): Int {
            val a =
                max(
                    record2.record.createdAt,
                    max(record2.record.startedAt, record2.record.resumedAt)
                )
            val b =
                max(
                    record1.record.createdAt,
                    max(record1.record.startedAt, record1.record.resumedAt)
                )
            return compareValues(a, b)
        }

    }

    data class ProcessActivityRecord(
        val activity: Activity,
        val record: ActivityRecord,
    )

    /**
     * Main.immediate runs a launched block at once when the caller is already on the main thread,
     * and dispatches it there otherwise.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Created without a capacity, so it is a rendezvous channel: each sender stays suspended until
     * the consumer loop in init takes its block, which keeps blocks in FIFO order.
     */
    private val channel =
        kotlinx.coroutines.channels.Channel<suspend () -> Unit>()
    /**
     * Guarded by synchronizing on the list itself, and the same lock also guards writes to the
     * ActivityRecord fields the list holds.
     */
    private val activityRecords = mutableListOf<ProcessActivityRecord>()
    private val pid: Int = android.os.Process.myPid()

    /**
     * LAZY keeps the attach step from running until startRegisterJob is called. Once started, it
     * sends the block through the same queue as the record updates.
     */
    private val registerJob = enqueue(CoroutineStart.LAZY) {
        val processName: String = AppGlobals.application.getCurrentProcessName()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "register ${processName}($pid): ${this@ProcessActivityManager}", null,
            "ProcessActivityManager.kt", "invokeSuspend", 38
        )
        val manager =
            ApplicationActivityManager.awaitMainBinder()
        manager.attachProcess(processName, pid, this@ProcessActivityManager)
    }

    /**
     * Returns the "transition_spec" entry as a map, or null when params fails the type check or
     * lacks that key.
     */
    private fun findTransitionSpec(params: Variant): Variant.Map? {
        if (params.type() == 7) {
            val map = params.asMap()
            if (map.has("transition_spec")) {
                return map.get("transition_spec").asMap()
            }
        }
        return null
    }

    /**
     * Bundles are equal when they hold the same keys with equal values. Two nulls are equal; one
     * null is not.
     */
    private fun bundlesEqual(bundle1: Bundle?, bundle2: Bundle?): Boolean {
        // Handles the null cases: both null gives true, and exactly one null gives false.
        if (bundle1 == null || bundle2 == null) {
            return bundle1 == bundle2
        }
        val keys: Set<String> = bundle1.keySet()
        // Key sets must match exactly, so a key present on only one side makes the bundles unequal
        // even if its value is null.
        if (keys != bundle2.keySet()) {
            return false
        }
        for (key in keys) {
            // Values are compared with equals, one key at a time, and the loop stops at the first
            // mismatch.
            if (bundle1.get(key) != bundle2.get(key)) {
                return false
            }
        }
        return true
    }

    // Queues the block so that updates run one after another on the main thread.
    private fun enqueue(start: CoroutineStart, block: suspend () -> Unit): Job =
        scope.launch(start = start) {
            channel.send(block)
        }

    /**
     * Matches by identity, not equals, so each Activity instance maps to at most the one record
     * added in onActivityCreated.
     */
    private fun findRecord(activity: Activity): ProcessActivityRecord? =
        synchronized(activityRecords) {
            activityRecords.firstOrNull { it.activity === activity }
        }

    private fun getActivityUri(activity: Activity): String? {
        if (activity is ActivityExtrasProvider) {
            return activity.getUri()
        }
        return null
    }

    private fun getActivityUserExtras(activity: Activity): Bundle? {
        if (activity is ActivityExtrasProvider) {
            return activity.getUserExtras()
        }
        return null
    }

    /**
     * The copy is shallow. Callers can sort or iterate it without the lock, but the ActivityRecord
     * objects are still the live, shared ones.
     */
    fun copyActivityRecords(): MutableList<ProcessActivityRecord> {
        synchronized(activityRecords) {
            return ArrayList(activityRecords)
        }
    }

    /**
     * Returns the most recently created, started or resumed activity that is neither finishing nor
     * destroyed. Returns null when there are no records or every activity is finishing or
     * destroyed.
     */
    fun findForegroundActivity(): Activity? {
        val records = copyActivityRecords()
        // With zero or one record the order cannot change, so sorting is skipped.
        if (records.count() > 1) {
            records.sortWith(RecencyComparator())
        }
        var record: ProcessActivityRecord? = null
        for (r in records) {
            val activity = r.activity
            if (!activity.isFinishing && !activity.isDestroyed) {
                record = r
                break
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "ignore activity $activity: isFinishing = ${activity.isFinishing}, isDestroyed = ${activity.isDestroyed}, record = $r",
                null, "ProcessActivityManager.kt", "findForegroundActivity", 255
            )
        }
        if (record == null) {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, "cannot find foreground activity: $records", null,
                "ProcessActivityManager.kt", "findForegroundActivity", 260
            )
        } else {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "find foreground activity: $record", null,
                "ProcessActivityManager.kt", "findForegroundActivity", 262
            )
        }
        return record?.activity
    }

    /**
     * Has an empty body, but calling it still forces the object to initialize, and that runs init
     * and registers the lifecycle callbacks.
     */
    fun warmUp() {
    }

    /**
     * Only the first call starts the lazy job; later calls find it already started and do nothing.
     */
    fun startRegisterJob() {
        registerJob.start()
    }

    /**
     * Looks up the activity by the id the manager returned in onActivityCreated. Until that id has
     * been stored, the lookup cannot match. Returns true as soon as the activity is found, even
     * though finish and the transition run later inside scope.
     */
    override fun checkVariant(record: ActivityRecord, params: Variant): Boolean {
        val id = record.id
        val activity = synchronized(activityRecords) {
            activityRecords.firstOrNull {
                it.record.id == id
            }?.activity
        }
        if (activity == null) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "cannot find $record, all records = ${copyActivityRecords()}", null,
                "ProcessActivityManager.kt", "finishActivity", 73
            )
            return false
        }
        scope.launch {
            activity.finish()
            // The transition is applied only after finish, and only when params carries a
            // transition_spec that TransitionSpec.of accepts.
            findTransitionSpec(params)?.let {
                RouterNavigator.TransitionSpec.of(it)?.apply(activity)
            }
        }
        return true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The observer is what delivers onLifecycleEvent for this activity; it is removed again in
        // onActivityDestroyed.
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(this)
        }
        // Called on every create, so registration begins with the first activity of the process.
        startRegisterJob()
        val record = ActivityRecord(
            className = activity.javaClass.name,
            processName = AppGlobals.application.getCurrentProcessName(),
            uri = getActivityUri(activity),
            lifecycleState = Lifecycle.State.CREATED,
            lastLifecycleEvent = Lifecycle.Event.ON_CREATE,
            pid = pid,
            createdAt = SystemClock.uptimeMillis(),
            userExtras = getActivityUserExtras(activity)
        )
        synchronized(activityRecords) {
            activityRecords.add(ProcessActivityRecord(activity, record))
        }
        // The binder receives a snapshot taken now. The id it returns is written into the original
        // record, under the lock, so lookups in checkVariant can find it.
        val outRecord = record.copy()
        enqueue(CoroutineStart.UNDISPATCHED) {
            val id = ApplicationActivityManager
                .awaitMainBinder()
                .getActivityId(outRecord)
            // A zero id is not stored, so the record keeps whatever id it had before.
            if (id != 0) {
                synchronized(activityRecords) {
                    record.id = id
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        val unixTimestamp = SystemClock.uptimeMillis()
        // The record is found before it is removed below. The queued block holds on to the record,
        // so the destroyed state is still sent after the activity has left the list.
        val record = findRecord(activity)?.record
            ?: throw IllegalArgumentException("Cannot find record for activity $activity in $activityRecords")
        enqueue(CoroutineStart.UNDISPATCHED) {
            synchronized(activityRecords) {
                record.destroyedAt = unixTimestamp
                record.lifecycleState = Lifecycle.State.DESTROYED
                record.lastLifecycleEvent = Lifecycle.Event.ON_DESTROY
            }
            val outRecord = record.copy()
            ApplicationActivityManager
                .awaitMainBinder()
                .getActivityId(outRecord)
        }
        // Removes the record right away, while the report to the binder may still be waiting in
        // the queue.
        synchronized(activityRecords) {
            activityRecords.removeAll { it.activity === activity }
        }
        if (activity is LifecycleOwner) {
            activity.lifecycle.removeObserver(this)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // The time is captured when the callback fires, not when the queued block later runs.
        val unixTimestamp = SystemClock.uptimeMillis()
        val record = findRecord(activity)?.record
            ?: throw IllegalArgumentException("Cannot find record for activity $activity in $activityRecords")
        enqueue(CoroutineStart.UNDISPATCHED) {
            synchronized(activityRecords) {
                record.pausedAt = unixTimestamp
                // Pausing drops the state back to STARTED, in line with the androidx Lifecycle
                // state for ON_PAUSE.
                record.lifecycleState = Lifecycle.State.STARTED
                record.lastLifecycleEvent = Lifecycle.Event.ON_PAUSE
            }
            val outRecord = record.copy()
            ApplicationActivityManager
                .awaitMainBinder()
                .getActivityId(outRecord)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        val unixTimestamp = SystemClock.uptimeMillis()
        val record = findRecord(activity)?.record
            ?: throw IllegalArgumentException("Cannot find record for activity $activity in $activityRecords")
        enqueue(CoroutineStart.UNDISPATCHED) {
            synchronized(activityRecords) {
                record.resumedAt = unixTimestamp
                record.lifecycleState = Lifecycle.State.RESUMED
                record.lastLifecycleEvent = Lifecycle.Event.ON_RESUME
            }
            val outRecord = record.copy()
            ApplicationActivityManager
                .awaitMainBinder()
                .getActivityId(outRecord)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        val unixTimestamp = SystemClock.uptimeMillis()
        val record = findRecord(activity)?.record
            ?: throw IllegalArgumentException("Cannot find record for activity $activity in $activityRecords")
        enqueue(CoroutineStart.UNDISPATCHED) {
            synchronized(activityRecords) {
                record.startedAt = unixTimestamp
                record.lifecycleState = Lifecycle.State.STARTED
                record.lastLifecycleEvent = Lifecycle.Event.ON_START
            }
            val outRecord = record.copy()
            ApplicationActivityManager
                .awaitMainBinder()
                .getActivityId(outRecord)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        val unixTimestamp = SystemClock.uptimeMillis()
        val record = findRecord(activity)?.record
            ?: throw IllegalArgumentException("Cannot find record for activity $activity in $activityRecords")
        enqueue(CoroutineStart.UNDISPATCHED) {
            synchronized(activityRecords) {
                record.stoppedAt = unixTimestamp
                // Stopping drops the state to CREATED, in line with the androidx Lifecycle state
                // for ON_STOP.
                record.lifecycleState = Lifecycle.State.CREATED
                record.lastLifecycleEvent = Lifecycle.Event.ON_STOP
            }
            val outRecord = record.copy()
            ApplicationActivityManager
                .awaitMainBinder()
                .getActivityId(outRecord)
        }
    }

    /**
     * Keeps this method from being removed or renamed by code shrinking.
     */
    @Keep
    override fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_CREATE) {
            return
        }
        if (owner !is Activity) {
            return
        }
        val activity = owner
        val record = findRecord(activity)
        if (record == null) {
            return
        }

        val uri = getActivityUri(activity)
        val userExtras = getActivityUserExtras(activity)
        // When both values match what is already recorded, nothing is queued, which avoids a
        // binder call that would change nothing.
        if (uri == record.record.uri && bundlesEqual(userExtras, record.record.userExtras)) {
            return
        }

        val theRecord = findRecord(activity)?.record
            ?: throw IllegalArgumentException("Cannot find record for activity $activity in $activityRecords")
        enqueue(CoroutineStart.UNDISPATCHED) {
            synchronized(activityRecords) {
                theRecord.uri = uri
                theRecord.userExtras = userExtras
            }
            val outRecord = theRecord.copy()
            ApplicationActivityManager
                .awaitMainBinder()
                .getActivityId(outRecord)
        }
    }

    /**
     * Runs last in the object's initialization, so every field above is already set when the
     * callbacks are registered and the consumer starts.
     */
    init {
        AppGlobals.application.registerActivityLifecycleCallbacks(this)
        scope.launch {
            // This is the only consumer. Each block, including its awaitMainBinder suspension,
            // runs to completion before the next block is taken.
            for (block in channel) {
                block.invoke()
            }
        }
    }
}
