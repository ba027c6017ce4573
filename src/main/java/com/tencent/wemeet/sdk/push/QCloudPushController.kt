/*
 * Drives the push SDK for the app. setCallback waits for the privacy agreement, reads the
 * notification switch, configures vendor channels and starts asynchronous registration.
 * RegisterCallback then sets the shared registered flag. Most other entry points (start, stop, the
 * message-center tag, account upload) do nothing until that flag is true. RegisterCallback replays
 * the tag and account steps once it flips, and account ids passed in earlier are cached in
 * accountMap so they are not lost. Incoming SDK notifications are shown at once, and the latest is
 * kept in pendingNotification for cancelNotification.
 */
package com.tencent.wemeet.sdk.push

import android.app.Application
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGNotifaction
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.tencent.wemeet.app.push.MessageReceiver
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.CompatChecker
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import pushmessage.PushMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock

/**
 * Single shared instance, so every field below is process-wide state that RegisterCallback also
 * reads and writes.
 */
object QCloudPushController : PushController {
    private val logTag = LogTag("TPNS_PUSH")
    /**
     * Latest notification handed over by the SDK callback; set in holdAndNotify, compared and
     * cleared in cancelNotification.
     */
    private var pendingNotification: XGNotifaction? = null
    /**
     * Tag key and feature value passed together to clearAndAppendTags in
     * setMessageCenterSupportTagIfNeed.
     */
    private val messageCenterSupportTag = "SET_MESSAGE_CENTER_SUPPORT_TAG"
    private val messageCenterDetailFeature = "SUPPORT_FEATURE_PUSH_MESSAGE_CENTER_DETAIL"

    /**
     * Acts only when intent is an XGPushShowedResult; null or any other type is ignored without
     * logging.
     */
    override fun register(context: Context, intent: Any?) {
        (intent as? XGPushShowedResult)?.let { it.showOnce(context) }
    }

    /**
     * The default handler is stored before the privacy check, so it is set even when setup is
     * deferred; a later call after consent performs the remaining steps.
     */
    override fun setCallback(context: Context, appConfig: PushMessage?) {
        MessageReceiver.defaultHandler = appConfig
        if (!context.isPrivacyAgreementGranted()) {
            LoggerHolder.log(
                6, logTag.name, "init, Privacy agreement is not granted! init TPNS after privacy agreement", null,
                "PushController.kt", "init", 108
            )
            return
        }
        // 检测通知开关是否打开
        val notificationEnable: Boolean = try {
            NotificationManagerCompat.from(context)?.areNotificationsEnabled() == true
        } catch (throwable: Exception) {
            LoggerHolder.log(3, logTag.name, "check notification enable failed: " + throwable.message, null, "PushController.kt", "init", 115)
            false
        }
        LoggerHolder.log(6, logTag.name, "init, registered:" + registered + ", notificationEnable:" + notificationEnable, null, "PushController.kt", "init", 118)
        // Runs on every call until RegisterCallback reports success, because registered only
        // changes in that asynchronous callback.
        if (!registered && notificationEnable) {
            // 正常打开了通知开关时，且未注册过TPNS
            XGPushConfig.enableDebug(context.applicationContext, !BuildFlags.isRelease())
            XGPushConfig.enableHttpAccountOperate(context.applicationContext, true)
            XGPushConfig.enablePullUpOtherApp(context.applicationContext, false)
            XGPushConfig.setMiPushAppId(context.applicationContext, "YOUR_MIPUSH_APP_ID")
            XGPushConfig.setMiPushAppKey(context.applicationContext, "YOUR_MIPUSH_APP_KEY")
            XGPushConfig.setOppoPushAppId(context.applicationContext, "YOUR_OPPO_PUSH_APP_ID")
            XGPushConfig.setOppoPushAppKey(context.applicationContext, "YOUR_OPPO_PUSH_APP_KEY")
            val isHW = CompatChecker.isHuawei()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isHW:" + isHW, null, "PushController.kt", "init", 129)
            // When CompatChecker.isHuawei() is true, a value fetched from an app module service
            // decides whether vendor push is enabled; on every other device it is enabled
            // unconditionally.
            if (isHW) {
                val result = Variant.CREATOR.empty()
                ModuleRuntime.app.getService(4).call(6, null, result)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "isEnable offline push:" + result, null, "PushController.kt", "init", 134)
                XGPushConfig.enableOtherPush(context.applicationContext, result.asBoolean())
            } else {
                XGPushConfig.enableOtherPush(context.applicationContext, true)
            }
            createNotificationChannel(context)
            registerPush(context)
        } else if (!registered && !notificationEnable) {
            // 通知开关未打开，只注册OPPO push
            initOppoPushIfNeeded(context)
        }
        // Both calls return early while unregistered; RegisterCallback.onSuccess repeats them, so
        // whichever call runs after registration does the work.
        setMessageCenterSupportTagIfNeed(context)
        bindAccountIfNotEmpty(context)
        // Routes every SDK notification through holdAndNotify, which shows it and remembers it as
        // pending.
        XGPushManager.setNotifactionCallback { notification: XGNotifaction ->
            holdAndNotify(notification)
        }
    }

    /**
     * If id matches the pending notification's notifyId, that notification is shown again through
     * doNotify. The pending slot is cleared either way, so a repeated call with the same id does
     * nothing. Example: with notifyId 5 pending, cancelNotification(5) calls doNotify, and a
     * second cancelNotification(5) finds null.
     */
    override fun cancelNotification(id: Int) {
        pendingNotification?.let {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "tpns info id:$id, notifyId:${it.notifyId}", null, "PushController.kt", "doNotify", 188)
            if (id == it.notifyId) it.doNotify()
        }
        pendingNotification = null
    }

    private fun registerPush(context: Context) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "app register push start!", null, "PushController.kt", "registerPush", 233)
        // Returns before registration finishes; the outcome arrives in RegisterCallback, which is
        // the only place the registered flag is set.
        XGPushManager.registerPush(context.applicationContext, RegisterCallback(context))
    }

    /** The notification switch, reported under the app's notification-state event */
    override fun reportPushState(context: Context) {
        Statistics.stat("notification_permission_states",
            mapOf("enabled" to NotificationManagerCompat.from(context).areNotificationsEnabled().toString()))
    }

    /**
     * Records result as "1" or "0". A null value becomes the text "null" through toString, while
     * the default gives an empty reason.
     */
    internal fun statRegisterResult(result: Boolean, value: String? = "") {
        Statistics.statSticky(
            "e#app_push_register", mapOf<String, String>(
                "result" to if (result) "1" else "0", "error_reason" to value.toString()
            )
        )
    }

    /**
     * Called both from setCallback and after registration succeeds. This method never sets
     * messageCenterTagSet itself, so it sends the tag again on each call until that flag is set
     * elsewhere.
     */
    internal fun setMessageCenterSupportTagIfNeed(context: Context) {
        if (!registered) {
            LoggerHolder.log(6, logTag.name, "not register, just return.", null, "PushController.kt", "setMessageCenterSupportTagIfNeed", 287)
            return
        }
        if (messageCenterTagSet) {
            LoggerHolder.log(6, logTag.name, "message center tag has set", null, "PushController.kt", "setMessageCenterSupportTagIfNeed", 291)
            return
        }
        LoggerHolder.log(6, logTag.name, "setMessageCenterSupportTagIfNeed start", null, "PushController.kt", "setMessageCenterSupportTagIfNeed", 294)
        XGPushManager.clearAndAppendTags(context, messageCenterSupportTag, mutableSetOf(messageCenterDetailFeature), SetTagCallback())
    }

    /**
     * Picks release or debug credentials by envId: either of the two listed values selects
     * release, and anything else, including an unknown or empty id, falls through to debug.
     */
    override fun setAccessidAndKey(envId: String, context: Context) {
        if ("YOUR_RELEASE_ENV_ID" == envId || "12951" == envId) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "xg use release signature", null, "PushController.kt", "setAccessidAndKey", 174)
            XGPushConfig.setAccessId(context, 0L)
            XGPushConfig.setAccessKey(context, "YOUR_RELEASE_ACCESS_KEY")
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "xg use debug signature", null, "PushController.kt", "setAccessidAndKey", 179)
        XGPushConfig.setAccessId(context, 0L)
        XGPushConfig.setAccessKey(context, "YOUR_DEBUG_ACCESS_KEY")
    }

    /**
     * Cancels the SDK notification with the given id; a null id does nothing.
     */
    override fun setBadgeCount(context: Context?, id: Int?) {
        id?.let {
            XGPushManager.cancelNotifaction(context, id)
        }
    }

    /**
     * Writes priority straight into the SDK badge number.
     */
    override fun setPriority(context: Context, priority: Int) {
        XGPushConfig.setBadgeNum(context, priority)
    }

    /**
     * Only resets the SDK badge number; the registered flag and cached accounts are left as they
     * are.
     */
    override fun unregister(context: Context) {
        XGPushConfig.resetBadgeNum(context)
    }

    /**
     * Copies the customContent JSON of a text message into a Variant map of strings. The map stays
     * empty when context is null or intent is not an XGPushTextMessage. A parse or getString
     * failure is logged, and keys copied before it stay in the map, so a partial result is
     * possible.
     */
    override fun parseMessage(context: Context?, intent: Any?): Variant.Map {
        val messageText = intent as? XGPushTextMessage
        val result: Variant.Map = Variant.CREATOR.newMap()
        if (context != null && messageText != null) {
            try {
                val json = JSONObject(messageText.customContent)
                for (key in json.keys()) {
                    val value = json.getString(key)
                    result.set(key, value)
                }
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "parse push data error = $e", null, "PushController.kt", "parsePushTextMessage", 468)
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "xGPushTextMessage=$result", null, "PushController.kt", "parsePushTextMessage", 471)
        }
        return result
    }

    /**
     * registerId is bound as the account and registerInstanceId as the instance entry; no callback
     * is passed on.
     */
    override fun reportEvent(context: Context, registerId: String, registerInstanceId: String) {
        bindAccount(context, registerId, registerInstanceId, null)
    }

    /**
     * Turns the push service back on after stop; does nothing unless registration has succeeded.
     */
    override fun start(context: Context) {
        if (!registered) {
            return
        }
        XGPushManager.enableService(context, true)
    }

    /**
     * Counterpart of start: the service is disabled only after registration has succeeded.
     */
    override fun stop(context: Context) {
        if (!registered) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "no need to unregister", null, "PushController.kt", "unregister", 223)
            return
        }
        XGPushManager.enableService(context, false)
    }

    override fun cancelAllNotification(context: Context?) {
        XGPushManager.cancelAllNotifaction(context)
    }

    /**
     * Stored before showing, so cancelNotification always compares against the newest
     * notification; a newer one replaces the older.
     */
    private fun holdAndNotify(notification: XGNotifaction) {
        pendingNotification = notification;
        notification.doNotify()
    }

    /**
     * Evaluated once when the object is initialised; a null BRAND becomes empty and never matches.
     */
    private val isOppo = Build.BRAND.orEmpty().equals("oppo", ignoreCase = true)
    private fun initOppoPushIfNeeded(context: Context) {
        // Uses Dispatchers.Main.immediate, so when already on the main thread the body runs before
        // launch returns.
        scope.launch {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[QcloudPushController] name:${Build.BRAND.orEmpty()}", null, "PushController.kt", "invokeSuspend", 202)
            if (isOppo) {
                if (!BuildFlags.isRelease()) {
                    XGPushConfig.enableDebug(context.applicationContext, true)
                }
                XGPushConfig.enableHttpAccountOperate(context.applicationContext, true)
                XGPushConfig.setOppoPushAppId(context.applicationContext, "YOUR_OPPO_PUSH_APP_ID")
                XGPushConfig.setOppoPushAppKey(context.applicationContext, "YOUR_OPPO_PUSH_APP_KEY")
                XGPushConfig.enableOtherPush(context.applicationContext, true)
                XGPushConfig.enableOppoNotification(context.applicationContext, true)
                createNotificationChannel(context)
                registerPush(context)
            }
        }
    }

    override fun initialize(application: Application?) {
        XGPushConfig.enableOppoNotification(application, true)
    }

    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Does nothing unless isOppo holds. Otherwise it creates the six fixed local channels, then
     * asks an app module service for more channels and creates any whose id is not in the fixed
     * list, using the map value as the channel name.
     */
    private fun createNotificationChannel(context: Context) {
        if (!isOppo) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "not oppo models, ignore", null, "PushController.kt", "createNotificationChannel", 260)
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "create local notification channel", null, "PushController.kt", "createNotificationChannel", 263)
        val channels = arrayOf(
            "wemeet_im" to "即时消息",
            "wemeet_record" to "云录制提醒",
            "wemeet_todo" to "会议提醒",
            "wemeet_account" to "账号与资产",
            "wemeet_friend" to "好友提醒",
            "wemeet_aihelper" to "AI小助手提醒"
        )
        for ((id, name) in channels) {
            XGPushManager.createNotificationChannel(context, id, name, true, true, true, null)
        }
        val result = Variant.CREATOR.empty()
        ModuleRuntime.app.getService(4).call(7, null, result)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "oppo push channels:$result", null, "PushController.kt", "createNotificationChannel", 270)

        // Continues only when the result's type code is 7, the case read back with asMap; any
        // other result skips the remote channels.
        if (result.type() != 7) return
        for (channel in result.asMap()) {
            // A remote entry that reuses a local id is skipped so the local name wins; an entry
            // with a new id is created.
            if (!channels.map { it.first }.contains(channel.key)) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "create remote channel $channel", null, "PushController.kt", "createNotificationChannel", 275)
                XGPushManager.createNotificationChannel(context, channel.key, channel.value.asString(), true, true, true, null)
            }
        }
    }

    /**
     * Cached account entries keyed by account type, guarded by synchronizing on the map itself;
     * they persist so they can be uploaded once registration succeeds.
     */
    private val accountMap = mutableMapOf<Int, String?>()
    /**
     * Set only by RegisterCallback; it gates start, stop, tag setting and account upload.
     */
    internal var registered = false
    internal var messageCenterTagSet = false
    internal val lock = ReentrantLock()
    internal val retryCount = AtomicInteger(0)
    /**
     * Cached entries are overwritten only when account or registerInstanceId is non-empty; with
     * both empty, as in the default arguments, the earlier values are reused. Example:
     * bindAccount(ctx, "u1", "") writes u1 in the first three assignments and an empty string
     * under key 3.
     */
    private fun bindAccount(context: Context, account: String? = "", registerInstanceId: String? = "", callback: XGIOperateCallback? = null) {
        LoggerHolder.log(6, logTag.name, "bind account start $account  registerInstanceId: $registerInstanceId", null, "PushController.kt", "bindAccount", 328)
        if (!account.isNullOrEmpty() || !registerInstanceId.isNullOrEmpty()) synchronized(accountMap) {
            accountMap[XGPushManager.AccountType.UNKNOWN.getValue()] = account
            // 应用自定账号
            accountMap[XGPushManager.AccountType.CUSTOM.getValue()] = account
            accountMap[2] = account
            accountMap[3] = registerInstanceId
        }
        if (!registered) {
            LoggerHolder.log(6, logTag.name, " not register, bindAccount just return.", null, "PushController.kt", "bindAccount", 337)
            return
        }
        // Uploads on the IO dispatcher a list copied under the map's lock, so later writes to the
        // map do not alter this request.
        MainScope.launch(Dispatchers.IO) {
            XGPushManager.upsertAccounts(context, synchronized(accountMap) { accountMap.map { XGPushManager.AccountInfo(it.key, it.value) } }, BindAccountCallback(callback))
        }
    }

    /**
     * Replays cached accounts; an empty map means no account was ever supplied, so nothing is
     * sent.
     */
    internal fun bindAccountIfNotEmpty(context: Context) {
        if (accountMap.isNotEmpty()) {
            bindAccount(context)
        }
    }
}
