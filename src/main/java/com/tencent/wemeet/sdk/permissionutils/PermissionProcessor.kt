/*
 * Runs permission requests one at a time through a FIFO queue whose head is the request in
 * progress. requestPermission enqueues a handler and starts it at once only when the queue was
 * empty and picture-in-picture is off. doRequestPermissionCheckGroup expands the permission into
 * its group, finishes at once if it is already granted, and otherwise requests it after a
 * rationale dialog or a 400 ms delay. The platform result must come back through
 * onRequestPermissionsResult, whose grant and deny paths notify the handler and advance the queue.
 * Denied handlers are collected, and when the queue drains the first one still not granted gets a
 * settings guide dialog.
 */
package com.tencent.wemeet.sdk.permissionutils

import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.util.constant.PermissionConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.ArrayDeque

class PermissionProcessor(private val mController: PermissionRequester) {
    /**
     * 待处理的请求队列
     */
    private val handlerQueue = ArrayDeque<PermissionHandler>()

    /**
     * 正在处理的请求
     */
    private var currentHandler: PermissionHandler? = null
    /**
     * Non-null only while a request covers a permission group; it tells onRequestPermissionsResult
     * to judge all results together instead of one by one.
     */
    private var currentGroup: PermissionGroup? = null
    private var lastRequestTime = 0L

    /**
     * 需要引导的权限请求列表
     */
    private val mPermissionsToGuide: MutableList<PermissionHandler> by lazy {
        // Filled by permissionDenied and emptied by processNextRequest once a guide dialog has
        // been shown.
        ArrayList(4)
    }
    /**
     * Bound to the main looper, so the delayed request runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun addToGuideList(handler: PermissionHandler) {
        mPermissionsToGuide.add(handler)
    }

    private fun sendPermissionRequest(
        permissionsToRequest: List<String>,
        permissionHandler: PermissionHandler
    ) {
        // Set before the platform call so that onRequestPermissionsResult can match the result to
        // this handler.
        currentHandler = permissionHandler
        lastRequestTime = System.currentTimeMillis()
        mController.requestPermissionsActual(permissionHandler.rationale, permissionsToRequest.toTypedArray())
    }

    /**
     * pollFirst drops the finished head, and peekFirst starts the next handler without removing
     * it, so that handler stays at the head while in flight and requestPermission keeps new
     * handlers waiting.
     */
    private fun processNextRequest() {
        handlerQueue.pollFirst()
        val nextHandler = handlerQueue.peekFirst()
        if (nextHandler != null) {
            doRequestPermissionCheckGroup(nextHandler)
        } else {
            // 当前全部请求完毕，处理
            val sorted = ArrayList<PermissionHandler>().apply {
                // Example: if the guide list holds camera and microphone and camera has since been
                // granted, only microphone remains, and it gets the dialog.
                mPermissionsToGuide.forEach {
                    val granted = mController.hasPermission(it.rationale)
                    if (!granted) {
                        add(it)
                    }
                }
            }
            if (!sorted.isEmpty()) {
                // Only the first denied handler that is still not granted gets a guide dialog,
                // even when several remain.
                mController.showPermissionSettingsGuideDialog(sorted[0])
                mPermissionsToGuide.clear()
            }
        }
    }

    private fun doRequestPermissionCheckGroup(permissionHandler: PermissionHandler) {
        val permission = permissionHandler.rationale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionsToRequest = PermissionConstant.getGroupPermissions(permission).asList()
            // A group exists when the expansion has several entries or differs from the requested
            // name; a single identical entry is requested alone with no group.
            if (permissionsToRequest.size > 1 || permission != permissionsToRequest[0]) {
                // 权限组包含多个权限
                currentGroup = PermissionGroup(permission, permissionsToRequest)
            } else {
                currentGroup = null
            }
            if (isAllGranted(permission, currentGroup)) {
                // 权限已经全部通过，直接进入下一项请求
                currentGroup = null
                completeWithoutRequest(permissionHandler, permission)
            } else {
                // 判断是否首次请求此权限
                val rotateKey = "first_request_permisson_of_$permission"
                val sharedPrefs = AppGlobals.application.appSettingsPrefs
                // The handler's isGranted value forces the rationale dialog whether or not the
                // system asks for one.
                val forceShow = permissionHandler.isGranted
                var rotate = false
                if (!sharedPrefs.getBoolean(rotateKey, true)) {
                    rotate = permissionsToRequest.all { mController.shouldShowRationale(it) }
                } else {
                    sharedPrefs.edit().putBoolean(rotateKey, false).apply()
                }
                LoggerHolder.log(
                    Log.ERROR,
                    LogTag.DEFAULT.name,
                    "shouldShowRequestPermissionRationale：$rotate, forceShowRationale: $forceShow   for ${permissionHandler.rationale}",
                    null,
                    "PermissionProcessor.kt",
                    "doRequestPermissionCheckGroup",
                    87
                )
                if (rotate || forceShow) {
                    // 显示权限提示对话框
                    mController.showPermissionRationaleDialog(permissionHandler) {
                        sendPermissionRequest(permissionsToRequest, permissionHandler)
                    }
                } else {
                    // 延迟 400ms 后发起请求
                    mController.release()
                    mainHandler.postDelayed({
                        sendPermissionRequest(permissionsToRequest, permissionHandler)
                    }, 400)
                }
            }
        } else {
            // Build.VERSION.SDK_INT < 23 时跳过权限检查
            completeWithoutRequest(permissionHandler, permission)
        }
    }

    private fun completeWithoutRequest(
        handler: PermissionHandler,
        permission: String
    ) {
        // The queue advances before the handler's grant callback runs, so the callback already
        // sees the next request in progress; the handler is assumed to be the queue head.
        processNextRequest()
        handler.onGranted(permission)
    }

    data class PermissionGroup(val groupName: String, val permissions: List<String>)

    private fun permissionDenied(
        handler: PermissionHandler,
        userMarkedNeverAskAgainForPermission: Boolean
    ) {
        /**
         * The flag is false when a denied permission showed no rationale, and only those handlers
         * join the guide list.
         */
        val permission = handler.rationale
        if (!userMarkedNeverAskAgainForPermission) {
            // 加入引导列表
            addToGuideList(handler)
        }
        // 回调onResult
        LoggerHolder.log(
            Log.ERROR,
            LogTag.DEFAULT.name,
            "permissionDenied for ${handler.rationale}",
            null,
            "PermissionProcessor.kt",
            "permissionDenied",
            214
        )
        /**
         * The handler is notified first, then the denial is reported, and only then does the queue
         * move on.
         */
        handler.onResult(permission, userMarkedNeverAskAgainForPermission)
        PermissionGrantReporter.report(handler.rationale, "false")
        processNextRequest()
    }

    private fun permissionGranted(handler: PermissionHandler) {
        LoggerHolder.log(
            Log.ERROR,
            LogTag.DEFAULT.name,
            "permissionGranted for ${handler.rationale}",
            null,
            "PermissionProcessor.kt",
            "permissionGranted",
            221
        )
        // The grant follows the same order as a denial: callback, report "true", then the next
        // request.
        handler.onGranted(handler.rationale)
        PermissionGrantReporter.report(handler.rationale, "true")
        processNextRequest()
    }

    fun onRequestPermissionsResult(permissions: Array<out String>, grantResults: IntArray) {
        // The current handler and group are read and cleared first, so a repeated or late callback
        // finds nothing to resolve.
        val handler = currentHandler
        currentHandler = null
        val group = currentGroup.also {
            currentGroup = null
        }

        // An empty result array, as when the request was interrupted, counts as a denial that goes
        // to the guide list.
        if (permissions.isEmpty()) {
            if (handler != null) {
                permissionDenied(handler, false)
            }
        } else {
            // This starts true and becomes false on the first denied permission for which the
            // controller shows no rationale; it never turns back to true.
            var userMarkedNeverAskAgainForPermission = true
            // 请求结果和权限总要进行对应
            var isAllGranted = true
            // zip stops at the shorter array, so unmatched results are ignored. Without a group
            // each entry resolves the handler directly, and one entry is expected because a single
            // permission was requested.
            permissions.zip(grantResults.toList()).forEach {
                val permission = it.first
                val grant = it.second == PackageManager.PERMISSION_GRANTED
                if (grant) {
                    if (group == null) {
                        handler?.also { handler ->
                            permissionGranted(handler)
                        }
                    }
                } else {
                    if (!mController.shouldShowRationale(permission)) {
                        userMarkedNeverAskAgainForPermission = false
                    }
                    if (group == null) {
                        handler?.also { handler ->
                            permissionDenied(handler, userMarkedNeverAskAgainForPermission)
                        }
                    }
                }
                isAllGranted = isAllGranted && grant
                // Every result goes to the media permission tracker, whether or not it belongs to
                // a group.
                ModuleBase.mediaPermissions.onPermissionResult(permission, grant)
            }
            // Group example: the group is [A, B], A is granted and B is denied with no rationale.
            // isAllGranted becomes false and the flag false, so permissionDenied runs once and the
            // handler joins the guide list.
            if (group != null) {
                if (isAllGranted) {
                    handler ?: return
                    permissionGranted(handler)
                } else {
                    handler?.also { handler ->
                        permissionDenied(handler, userMarkedNeverAskAgainForPermission)
                    }
                }
            }
        }
    }

    fun requestPermission(handler: PermissionHandler) {
        val handlerQueue = this.handlerQueue
        // 去重
        if (handler.hasPendingRequest()) {
            LoggerHolder.log(
                Log.ERROR,
                LogTag.DEFAULT.name,
                "allowedUserRepeat requestPermission",
                null,
                "PermissionProcessor.kt",
                "requestPermission",
                41
            )
        } else {
            if (handlerQueue.any {
                    TextUtils.isEmpty(handler.rationale) || it.rationale == handler.rationale
                }) {
                // 有相同的请求正在等待
                return
            }
        }
        val isInMeeting = mController.let {
            // This is true only when the controller is an in-meeting one that is in
            // picture-in-picture mode.
            it is InMeetingController && it.pipController.isInPipMode()
        }
        // This is evaluated before the add, so it means nothing was in flight.
        val requestNow = handlerQueue.isEmpty() && !isInMeeting
        // 入队列
        handlerQueue.addLast(handler)
        if (requestNow) {
            doRequestPermissionCheckGroup(handler)
        } else if (isInMeeting && handlerQueue.size == 1) {
            (mController as InMeetingController).pipController.enqueuePipToastJob {
                doRequestPermissionCheckGroup(handler)
            }
        }
    }

    fun setCurrentHandler(handler: PermissionHandler) {
        // This lets a caller that starts its own request still have the result matched to its
        // handler.
        currentHandler = handler
    }

    fun denyAndAdvance(handler: PermissionHandler) {
        // 告诉引导页授权失败，直接下一项
        handler.onResult(handler.rationale, true)
        processNextRequest()
    }

    fun isAllGranted(permission: String, group: PermissionGroup?): Boolean {
        // For a group, this is true only if every member is granted, and an empty member list
        // counts as granted.
        return if (group != null) group.permissions.none { !mController.hasPermission(it) }
        else mController.hasPermission(permission)
    }

    companion object
}
