/*
 * Keeps an in-memory record of this process's activities in order of arrival, newest last, and
 * uses it to find, reorder and finish them. Each record carries its creation time, and that time
 * links the processes. When the default process pops back to an activity or clears down to it, it
 * sends that activity's creation time through MainServiceController. In the web process,
 * remoteSyncStack then finishes every record created later. The web process must call init first
 * so that WebServiceCallback holds this object. New records come only from add; remove, the pop
 * and finish methods and clearActivityStack take them out.
 */
package com.tencent.wemeet.sdk.base

import android.app.Activity
import android.os.Build
import android.os.Bundle
import app.pip.isInMeetingActivity
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.IRemoteActivityStackManager
import com.tencent.wemeet.sdk.appcommon.remote.MainServiceController
import com.tencent.wemeet.sdk.appcommon.remote.WebServiceCallback
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import java.util.HashSet
import java.util.LinkedList

object ActivityStackManager : IRemoteActivityStackManager {

    /**
     * Index 0 is the bottom of the stack; the newest record, or the one most recently brought
     * forward, is last.
     */
    private val activityStack: LinkedList<ActivityStackRecord> = LinkedList()

    /**
     * Accepts every activity, so any finish method given this filter finishes everything it
     * reaches.
     */
    private val defaultFinishFilter = object : ActivityFinishFilter {
        override fun filter(activity: Activity): Boolean {
            return true
        }
    }

    /**
     * Runs once, the first time the object is touched, and logs which process created it and when.
     */
    init {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "ActivityStackManager: ${AppGlobals.application.getCurrentProcessName()}, ${System.currentTimeMillis()}",
            null, "ActivityStackManager.kt", "<clinit>", 31
        )
    }

    fun init() {
        // Only the web process registers itself as the receiver of stack syncs; other processes
        // leave WebServiceCallback untouched.
        if (AppGlobals.application.isWebProcess()) {
            //如果是web进程 那么需要把当前栈设置给 callback
            WebServiceCallback.setRemoteControlStack(this)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "ActivityStackManager web 进程初始化完成",
                null, "ActivityStackManager.kt", "init", 41
            )
        }
    }

    fun add(activity: Activity) {
        // The record is stamped with the current wall-clock time, and that time later decides
        // which web records a sync pops.
        val ar = ActivityStackRecord(System.currentTimeMillis(), AppGlobals.application.getCurrentProcessName(), activity)
        activityStack.add(ar)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "ActivityStackManager: the stack size is $size",
            null, "ActivityStackManager.kt", "add", 57
        )
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "ActivityStackManager: the detail of this activity is $activity",
            null, "ActivityStackManager.kt", "add", 58
        )
    }

    fun remove(activity: Activity) {
        // Searches from the top, so if the same activity was added twice only the newest record is
        // dropped; when nothing matches, only a log line is written.
        val targetActivityIndex =
            activityStack.indexOfLast { activityRecord -> activityRecord.activity == activity }
        if (targetActivityIndex != -1) {
            activityStack.removeAt(targetActivityIndex)
        } else {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "this stack doesn't contain this element",
                null, "ActivityStackManager.kt", "remove", 68
            )
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "ActivityStackManager: remove activity : $activity",
            null, "ActivityStackManager.kt", "remove", 70
        )
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "ActivityStackManager: the stack size is $size",
            null, "ActivityStackManager.kt", "remove", 71
        )
    }

    /**
     * Finishes every activity above this one and drops their records, leaving this one on top. For
     * example, stack A, B, C, D with B as receiver finishes C and D and leaves A, B. Nothing
     * happens if the receiver has no record.
     */
    fun Activity.popToActivity(args: Bundle?) {
        val targetActivityIndex = activityStack.indexOfFirst { it.activity == this }
        if (targetActivityIndex >= 0) {
            val startupIndex = targetActivityIndex + 1
            for (i in startupIndex until activityStack.size) {
                // finish and remove all activities above
                val nextRecord = activityStack[i]
                nextRecord.activity.finish()
            }
            // Records are dropped in one step after all the finish calls, so the indices the loop
            // walks stay valid.
            activityStack.subList(startupIndex, activityStack.size).clear()

            val top = activityStack[targetActivityIndex].activity
            // Only a BaseActivity gets moveToFront with the args; any other activity is simply
            // left on top.
            if (top is BaseActivity) {
                top.moveToFront(args)
            }
            // Only the default process notifies the web process. The bundle carries no filter, so
            // the web side finishes every record newer than this activity.
            if (AppGlobals.application.isDefaultProcess()) {
                val timeStampArgs = Bundle().apply {
                    activityStack[targetActivityIndex].activity.getActivityTimeStamp()?.let {
                        putLong("time_stamp", it)
                    }
                }
                MainServiceController.handleWebActivityStack(timeStampArgs)
            }
        }
    }

    /**
     * Moves the record to the top without changing its createTime, so time-based syncs still judge
     * it by when it was created; logs instead when the activity has no record.
     */
    fun movePIPToFront(activity: Activity) {
        val indexOfFirst = activityStack.indexOfFirst { it.activity == activity }
        if (indexOfFirst >= 0) {
            val element = activityStack.removeAt(indexOfFirst)
            activityStack.add(element)
        } else {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "cannot find pip activity: $activity",
                null, "ActivityStackManager.kt", "movePIPToFront", 212
            )
        }
    }

    val size get() = activityStack.size
    fun isEmpty(): Boolean {
        return activityStack.isEmpty()
    }

    /**
     * Returns the newest activity that passes every enabled check, or null for an empty stack or
     * when nothing matches.
     */
    fun getTopActivity(
        allowPip: Boolean = false,
        excludeFinished: Boolean = false,
        onlyTargetCls: Boolean = false
    ): Activity? {
        if (isEmpty()) {
            return null
        }
        // With onlyTargetCls only activities of the module's target class count, picture-in-picture
        // or not.
        val targetCls = if (onlyTargetCls) ModuleBase.targetActivityClass() else null
        val record =
            activityStack.findLast { record ->
                val allowPipEval = if (targetCls != null) {
                    targetCls.isInstance(record.activity)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    allowPip || (!record.activity.isInPictureInPictureMode
                            && !record.activity.isInMeetingActivity())
                } else {
                    true
                }
                // With excludeFinished, activities that are finishing or already destroyed are
                // skipped.
                val exFinishedEval = if (excludeFinished) {
                    !record.activity.isFinishing && !record.activity.isDestroyed
                } else {
                    true
                }
                allowPipEval && exFinishedEval
            }
        return record?.activity
    }

    fun finishAllActivities() {
        // Finishes from top to bottom, each with a close transition given 0, 0, then drops every
        // record.
        activityStack.asReversed().forEach {
            it.activity.finish()
            it.activity.transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
        }
        activityStack.clear()
    }

    /**
     * Has the same effect as finishAllActivities, for callers holding an Activity receiver.
     */
    fun Activity.finishAllFromActivity() {
        activityStack.asReversed().forEach {
            it.activity.finish()
            it.activity.transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
        }
        activityStack.clear()
    }

    fun finishOthers(activity: Activity) {
        // Compares by identity and only calls finish; no record is removed here, so every record
        // stays in the stack.
        getActivityStack()
            .filter { it.activity !== activity }
            .forEach {
                it.activity.finish()
            }
    }

    /**
     * Web-process side of a sync: pops records from the top while their createTime is strictly
     * greater than timeStamp. For example, records at 100, 200, 300 with timeStamp 200 pop only
     * 300. Does nothing in other processes or for a null timeStamp.
     */
    private fun finishAfterTimeOf(timeStamp: Long?, filter: ActivityFinishFilter?) {
        if (!AppGlobals.application.isWebProcess()) return
        timeStamp?.let {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "ActivityStackManager: Web finishAfterTimeOf : $timeStamp",
                null, "ActivityStackManager.kt", "finishAfterTimeOf", 154
            )
            while (activityStack.isNotEmpty() && activityStack.peekLast()
                    ?.createTime!! > it
            ) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "ActivityStackManager: the popped activity is ${activityStack.peekLast()?.activity}",
                    null, "ActivityStackManager.kt", "finishAfterTimeOf", 157
                )
                // The record is removed whether or not the filter lets the activity finish; with a
                // null filter every popped activity is finished.
                val targetActivity = activityStack.removeLast().activity
                (filter?.filter(targetActivity) ?: true).also { needDestroy ->
                    if (needDestroy) {
                        targetActivity.finish()
                    } else {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "not need finish ",
                            null, "ActivityStackManager.kt", "finishAfterTimeOf", 163
                        )
                    }
                }

            }
        }
    }

    /**
     * Finishes this activity and every one above it that the filter accepts. It also asks the web
     * process to apply the same filter to activities newer than this one. Logs and returns early
     * if the receiver has no record.
     */
    fun Activity.finishAndClearTop(filter: ActivityFinishFilter) {

        val targetActivityIndex = activityStack.indexOfFirst { it.activity == this }
        if (targetActivityIndex < 0) {
            logDebug("this activity $this is not in this stack", "ActivityStackManager.kt", "finishAndClearTop", 122)
            return
        }
        // Cannot be null here, because the early return guarantees the receiver has a record.
        val timeStamp = getActivityTimeStamp()
        if (AppGlobals.application.isDefaultProcess()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "ActivityStackManger: the main process begin to clean the web stack",
                null, "ActivityStackManager.kt", "finishAndClearTop", 127
            )
            val args =
                Bundle().apply {
                    //向web进程发出栈同步消息
                    putLong("time_stamp", timeStamp!!)
                    // The filter is sent as a Serializable so the web process can rebuild it in
                    // remoteSyncStack.
                    putSerializable("filter", filter)
                }
            MainServiceController.handleWebActivityStack(args)
        }
        if (targetActivityIndex >= 0) {
            // Records are collected first and removed after the loop so the walked indices don't
            // shift. An activity the filter rejects keeps its record and is not finished.
            val removeSet = HashSet<ActivityStackRecord>()
            for (i in targetActivityIndex until activityStack.size) {
                // finish and remove the target and the activities above it that the filter accepts
                val nextRecord = activityStack[i].activity

                filter.filter(nextRecord).also { needDestroy ->
                    if (needDestroy) {
                        nextRecord.finish()
                        removeSet.add(activityStack[i])
                    }
                }

            }
            removeSet.forEach(activityStack::remove)
        }
    }

    /**
     * Receives stack syncs sent by the default process.
     */
    override fun remoteSyncStack(params: Bundle) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "ActivityStackManager: the handleStackFun is called",
            null, "ActivityStackManager.kt", "remoteSyncStack", 277
        )
        // The filter is null when the key is absent or holds null; Tiramisu and later use the
        // typed getSerializable, older versions a cast.
        val filter = if (params.containsKey("filter") && params.getSerializable("filter") != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                params.getSerializable("filter", ActivityFinishFilter::class.java)
            } else {
                @Suppress("DEPRECATION")
                params.getSerializable("filter") as ActivityFinishFilter
            }
        } else {
            null
        }
        // Bundle.getLong returns 0 for a missing key, so a bundle without time_stamp pops every
        // record whose createTime is above 0.
        val timeStamp = params.getLong("time_stamp")
        // The pop is handed to AppGlobals.runOnMainThread instead of running inside this call.
        AppGlobals.runOnMainThread {
            finishAfterTimeOf(timeStamp, filter)
        }
    }

    /**
     * 获取栈中最上层的该类型 activity 实例
     * @param clazz Class<Activity>
     * @return Activity?
     */
    fun getActivityByClass(clazz: Class<*>): Activity? {
        // isInstance also matches subclasses, and the newest match wins.
        val index = activityStack.indexOfLast { r ->
            clazz.isInstance(r.activity)
        }
        if (index < 0) {
            return null
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "ActivityStackManager: get activity is ${activityStack[index].activity}",
            null, "ActivityStackManager.kt", "get", 108
        )
        return activityStack[index].activity
    }

    /**
     * Works like getActivityByClass but skips activities that are finishing or destroyed, so an
     * older live instance is returned when the newest one is closing.
     */
    fun <T : Activity> getAliveActivity(clazz: Class<T>): Activity? {
        val index = activityStack.indexOfLast { r ->
            clazz.isInstance(r.activity) && !r.activity.isFinishing && !r.activity.isDestroyed
        }
        if (index < 0) {
            return null
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "ActivityStackManager: get alive activity is ${activityStack[index].activity}",
            null, "ActivityStackManager.kt", "getAliveActivity", 299
        )
        return activityStack[index].activity
    }

    /**
     * Returns the live list itself as a read-only view, so callers see later changes; finishOthers
     * iterates it directly.
     */
    fun getActivityStack(): List<ActivityStackRecord> {
        return activityStack
    }

    /**
     * Returns the creation time of the newest record for this activity, or null if there is none;
     * this is the value sent as time_stamp.
     */
    fun Activity.getActivityTimeStamp(): Long? {
        val identificationArr = activityStack.indexOfLast {
            it.activity == this
        }
        if (identificationArr < 0) {
            return null
        }
        return activityStack[identificationArr].createTime
    }

    /**
     * Drops every record without finishing any activity.
     */
    fun clearActivityStack() {
        activityStack.clear()
    }

}
