/*
 * Turns incoming push messages into application view-model actions and dismisses earlier
 * notifications when a later push asks for it. createPushParams first checks initialization, push
 * permission and the URL, then parses the URI. It enriches the params into a Variant map, which it
 * forwards as action 63 and then hands to extraHandleMessage for type-specific handling.
 * Notification ids for join pushes and verify pushes are kept in two maps. A later push_type 7
 * text message looks an id up in one of these maps, so the id must be saved before the delete
 * message arrives.
 */
package com.tencent.wemeet.sdk.push

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationState
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.Logger
import pushmessage.PushMessage

object PushMessageReceiveHandler : PushMessage {
    /**
     * Maps a meeting id to its notification id. saveNotificationIdByMeetingId fills it, and
     * handleDeleteJoinFromNotification reads and removes the entry. An entry is removed only when
     * a matching delete message arrives.
     */
    private val joinNotificationIds = LinkedHashMap<String, Int>()
    /**
     * Maps a verify code to its notification id. It is filled for push type 8 and consumed by
     * handleDeleteDeviceVerifyNotification.
     */
    private val verifyNotificationIds = LinkedHashMap<String, Int>()


    /**
     * Both type fields are converted with toInt, so a missing or non-numeric value throws, and the
     * catch logs it. Only push_type 7 leads to any action. For example, push_type "7" with
     * business type "2" removes a device-verify notification.
     */
    override fun onTextMessage(context: Context?, pushParams: Any?) {
        Logger.d(LogTag.DEFAULT, "pushParams = $pushParams")
        if (context == null || pushParams == null) {
            return
        }
        val pushData = PushControllerHolder.controller.parseMessage(context,pushParams)
        try {
            val pushType = pushData.getString("push_type").toInt()
            val notifyDeleteType = pushData.getString("delete_notification_business_type").toInt()
            when (pushType) {
                7 -> {
                    when (notifyDeleteType) {
                        // Business type 1 carries a meeting id as delete_notification_id.
                        1 -> handleDeleteJoinFromNotification(
                            context,
                            pushData.getString("delete_notification_id")
                        )
                        // Business type 2 carries a verify code. A message_seq that is not a valid
                        // Long is caught like the other parse errors.
                        2 -> {
                            handleDeleteDeviceVerifyNotification(
                                context,
                                pushData.getString("delete_notification_id"),
                                pushData.getString("message_seq").toLong(),
                                pushData.getString("device_id")
                            )
                        }
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            Logger.i(LogTag.DEFAULT, "parse push data error = $e")
        }
    }


    /**
     * Returns null when the gate check fails. Otherwise it returns whatever the parsePushParam
     * callback stored, which is non-null only if that callback ran before parsePushParam returned.
     */
    override fun createPushParams(
        context: Context,
        url: String?,
        xgPushShowedResult: Any?,
        notificationId: Int?
    ): PushParams? {
        // uri is Uri.EMPTY whenever the flag is false, so it is only used after the early return
        // below.
        val (isNeedHandleReceiver, uri) = isNeedHandleReceiver(context, url)
        var result: PushParams? = null
        if (!isNeedHandleReceiver) {
            return result
        }
        parsePushParam(uri) { pushParams ->
            result = pushParams
            Logger.d(LogTag.DEFAULT, "pushParams = $pushParams")
            val map = pushParams.toMap()
            map.set("custom_data", parsePushDataByQueryKey(uri))
            map.set("report_data", parsePushDataByQueryKey(uri, "report_data"))
            map.set("url", uri.getQueryParameter("url") ?: "")
            map.set("scheme", uri.getQueryParameter("scheme") ?: "")
            map.set("click", false)
            // A missing notification id is stored as 0 in the map.
            map.set("notification_id", notificationId ?: 0)
            // Action 63 is posted to the main thread, so it can run after the log line and after
            // extraHandleMessage below.
            appVmHandle(63, map)
            Logger.d(LogTag.DEFAULT, "handle Application_kActionRouter --> map:$map")
            extraHandleMessage(context, pushParams, map, xgPushShowedResult, notificationId)

            // 主线程空闲时上报推送接收事件
            Looper.myQueue().addIdleHandler {
                val statsMap = Variant.CREATOR.newMap()
                statsMap.set("key", "e#app_push_receive")
                statsMap.set("content", createPushAnalytics(map))
                AppInitializer.instance.applicationVm.handle(72, statsMap)
                false
            }
        }
        return result
    }


    /**
     * 会中时取消对应的通知，否则不处理
     */
    fun onReceiveHideNotification(context: Context, params: Variant.Map) {
        Logger.d(LogTag.DEFAULT)
        if (params.has("is_in_meeting") && params.getBoolean("is_in_meeting")) {
            if (params.has("notification_id")) {
                val notificationId = params.getInteger("notification_id").toInt()
                PushControllerHolder.controller.setBadgeCount(context, notificationId)
            }
        } else {
            Logger.d(LogTag.DEFAULT, "don't cancel notification")
        }
    }


    /**
     * Wraps every view-model call in runOnMainThread, so callers on any thread can use it.
     */
    private fun appVmHandle(action: Int, data: Variant.Map) {
        AppGlobals.runOnMainThread {
            AppInitializer.instance.applicationVm.handle(action, data)
        }
    }

    /**
     * Dispatches on pushType and pushFrom. Type 1 from 1 is a meeting push, type 6 a ring push,
     * and type 8 a verify push. Any other combination is forwarded as action 19 only when pushFrom
     * is 1. For example, type 1 with pushFrom 2 falls through to the last branch and does nothing.
     */
    private fun extraHandleMessage(
        context: Context,
        pushParams: PushParams,
        pushMap: Variant.Map,
        customContent: Any?,
        notificationId: Int?
    ) {
        val pushType = pushParams.pushType
        val pushFrom = pushParams.pushFrom
        if (pushType == 1 && pushFrom == 1) {
            Logger.d(LogTag.DEFAULT)
            val timeNow = System.currentTimeMillis()
            val customData = pushMap.get("custom_data").asMap()
            if (customData.has("uint32_order_end_time")) {
                val uint32_order_end_time = customData.get("uint32_order_end_time").asString()
                // 结束时间为秒，空值按 0 处理
                val isExpired = timeNow > uint32_order_end_time.ifEmpty { "0" }.toLong() * 1000
                if (!isExpired && isAppActiveOrVisible(context)) {
                    appVmHandle(19, pushMap)
                }
                Logger.d(LogTag.DEFAULT, "onNotificationShowedResult --> meeting is expired: $isExpired")
                // register is skipped only when the meeting is not expired and the app is in the
                // background.
                if (isExpired || isAppActiveOrVisible(context)) {
                    PushControllerHolder.controller.register(context, customContent)
                }
                // The id is saved whether or not the meeting has expired.
                saveNotificationIdByMeetingId(notificationId, customData)
            }
        } else if (pushType == 6) {
            val customData = pushMap.getMap("custom_data")
            val inviteId = customData?.getString("invite_id") ?: ""
            val ringTpnsService =
                ModuleRuntime.app.getService(21)
            val receivedRet = Variant.CREATOR.newMap()
            ringTpnsService.call(
                2,
                Variant.CREATOR.ofMap(Pair("invite_id", inviteId), Pair("params", pushMap["custom_data"])),
                receivedRet
            )
            // When the ring service reports notify_shown, the push notification id is passed to
            // setBadgeCount. The log calls this a dismiss.
            if (receivedRet.getBoolean("notify_shown")) {
                Logger.d(LogTag.DEFAULT, "dismiss notification id: $notificationId")
                PushControllerHolder.controller.setBadgeCount(context, notificationId)
            }
            Logger.d(LogTag.DEFAULT, "on tpns ring notification received: $inviteId, receivedRet: $receivedRet")
            Statistics.stat("ring_push_received", mapOf(
                "invite_id" to inviteId,
                "ring_channel" to "tpns_online",
                "received_timestamp" to System.currentTimeMillis().toString()
            ))
        } else if (pushType == 8) {
            Logger.d(LogTag.DEFAULT)
            // Unlike type 1, action 19 is sent for every type 8 push, and register depends only on
            // foreground state.
            if (isAppActiveOrVisible(context)) {
                PushControllerHolder.controller.register(context, customContent)
            }
            saveNotificationIdByVerifyCode(notificationId, pushMap["custom_data"].asMap())
            appVmHandle(19, pushMap)
        } else {
            if (pushFrom == 1) {
                appVmHandle(19, pushMap)
            }
        }
    }

    /**
     * An empty id is ignored. The lookup can be null when no id was saved or it was already
     * removed; that null is still passed to setBadgeCount, and action 91 is still sent.
     */
    private fun handleDeleteDeviceVerifyNotification(
        context: Context,
        deleteNotificationId: String,
        messageSeq: Long,
        deviceId: String
    ) {
        if (deleteNotificationId.isNotEmpty()) {
            val notificationId = verifyNotificationIds[deleteNotificationId]
            Logger.d(LogTag.DEFAULT,"pushParams , notificationId=$notificationId , deleteNotificationId=$deleteNotificationId , size=${verifyNotificationIds.size}")
            verifyNotificationIds.remove(deleteNotificationId)
            PushControllerHolder.controller.setBadgeCount(context, notificationId)
            val params = Variant.CREATOR.newMap()
            params.set("verify_code", deleteNotificationId)
            params.set("message_seq", messageSeq)
            params.set("device_id", deviceId)
            appVmHandle(91, params)
        }
    }


    /**
     * Behaves the same way for join pushes: it removes the entry, passes the possibly null id on,
     * and sends action 86 with the meeting id.
     */
    private fun handleDeleteJoinFromNotification(context: Context, deleteNotificationId: String) {
        if (deleteNotificationId.isNotEmpty()) {
            val notificationId = joinNotificationIds[deleteNotificationId]
            Logger.d(LogTag.DEFAULT,"pushParams , notificationId=$notificationId , deleteNotificationId=$deleteNotificationId , size=${joinNotificationIds.size}")
            joinNotificationIds.remove(deleteNotificationId)
            PushControllerHolder.controller.setBadgeCount(context, notificationId)
            val params = Variant.CREATOR.newMap()
            params.set("meeting_id", deleteNotificationId)
            appVmHandle(86, params)
        }
    }


    /**
     * Returns true if either the global application state is FOREGROUND or the AppUtil check
     * reports foreground.
     */
    private fun isAppActiveOrVisible(context: Context): Boolean {
        return AppGlobals.applicationState == ApplicationState.FOREGROUND || AppUtil.instance.isAppForeground(context)
    }

    /**
     * Checks run in a fixed order: initialization, then push permission, then URL. A denied
     * permission also stops the push controller. Each failure returns false paired with Uri.EMPTY.
     */
    private fun isNeedHandleReceiver(context: Context, url: String?) : Pair<Boolean, Uri> {
        //如果app 没有初始化  直接终止所有 notification 接收操作
        val initializer = AppInitializer.instance
        if (!initializer.isInitialized) {
            return Pair(false, Uri.EMPTY)
        }
        if (!initializer.isRemotePushPermission) {
            PushControllerHolder.controller.stop(context)
            return Pair(false, Uri.EMPTY)
        }
        if (url.isNullOrEmpty()) {
            return Pair(false, Uri.EMPTY)
        }
        var uri: Uri? = null
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) {
            Logger.d(LogTag.DEFAULT, "parse uri error $uri Exception:${e.message}")
            return Pair(false, Uri.EMPTY)
        }
        return Pair(true, uri!!)
    }


    /**
     * Nothing is saved for an invalid map, a missing or empty meeting id, or a null notification
     * id. A repeated meeting id overwrites the earlier notification id.
     */
    private fun saveNotificationIdByMeetingId(notificationId: Int?, customData: Variant.Map) {
        if (!customData.isValid()) {
            return
        }
        if (customData.has("uint64_meeting_id")) {
            val meetingId = customData.get("uint64_meeting_id").asString()
            if (meetingId.isEmpty()) {
                return
            }
            if (notificationId != null) {
                joinNotificationIds[meetingId] = notificationId
            }
        }
    }

    /**
     * Follows the same rules, keyed by verify code, and the latest notification id wins.
     */
    private fun saveNotificationIdByVerifyCode(notificationId: Int?, customData: Variant.Map) {
        if (!customData.isValid()) {
            return
        }
        if (customData.has("verify_code")) {
            val verifyCode = customData.get("verify_code").asString()
            if (verifyCode.isEmpty()) {
                return
            }
            if (notificationId != null) {
                verifyNotificationIds[verifyCode] = notificationId
            }
            Logger.d(LogTag.DEFAULT,"saveNotificationIdByVerifyCode loginMessageCache.size = ${verifyNotificationIds.size}")
        }
    }
}
