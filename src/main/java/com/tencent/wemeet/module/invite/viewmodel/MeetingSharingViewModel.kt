/*
 * Bridges the invite module's stateful sharing model to Android sharing targets. Public handle*
 * and share* methods pack meeting data into Variant maps and dispatch them through handle, and the
 * model answers by changing bound props. A state of 1 on the main map hands the returned content
 * to doSharing, which builds SharingParams and gives a SharingFactory product to the one-shot
 * ShareCallback, or copies the message to the clipboard when no callback is set. Email, SMS and
 * calendar props route through handleScheduleAction, which needs a MenuItemStyle set beforehand to
 * pick the target app. Dispatches made before attachment wait in runWhenAttached, and scene,
 * subType, from, style and receivers persist between calls.
 */
package com.tencent.wemeet.module.invite.viewmodel

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import app.invite.getInviteRuntime
import app.style.MenuItemStyle
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.invite.factory.SharingFactory
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarManager
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.CalendarAppResolver
import com.tencent.wemeet.sdk.util.insertEvent
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.EmailAppResolver
import com.tencent.wemeet.sdk.util.MessageAppResolver
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

/**
 * Binds to the invite module runtime with a fixed model id. The context is captured by the prop
 * handlers and used for intents, clipboard and permission requests, and shareFrom is copied into
 * every share item this class builds.
 */
class MeetingSharingViewModel(context: Context, shareFrom: Int) : LocalStatefulViewModel(
    ModuleRuntime.getInviteRuntime(),
    955886653
) {

    /**
     * Receives the built Sharing object; doSharing invokes it at most once per shareToApp or
     * shareToAppByDataType call, because the callback field is cleared right after use.
     */
    interface ShareCallback {
        fun onSharingCreate(sharing: Sharing, isInMeeting: Boolean)
    }

    // 分享样式，仅用于区分分享到 邮件、短信、日历等的场景下，通过何种应用进行
    private var style: MenuItemStyle? = null

    // 邮件、日历的收件人
    private var receivers: Array<String>? = null

    // 用于区分分享的场景
    private var scene = 0

    // 用于埋点上报
    private val shareFrom = shareFrom

    // 用于区分子类型
    private var subType: Int = 1

    /**
     * Set by shareToApp and shareToAppByDataType and cleared in doSharing; when it is null, a
     * state-1 update copies the message to the clipboard instead of sharing.
     */
    private var callback: ShareCallback? = null

    // 上报时的触发来源
    private var from = "2"

    /**
     * Handlers are bound in the constructor, so they are in place before attachViewModel lets the
     * model push any state.
     */
    init {
        bindStateful(object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                val rawState = newValue["state"].asInt()
                val data = newValue["data"].asMap()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "handlePropChanged: $newValue", null, "MeetingSharingViewModel.kt", "handlePropChanged", 56)
                // state 为 1 时执行分享
                if (rawState == 1) {
                    // Any other state value is only logged; data carries the share content, and
                    // doSharing reads keys such as subject, url and message from it.
                    doSharing(context, data)
                }
            }
        })
        // 分享到邮件
        bindProp(
            308793,
            object : StatefulViewModel.MapPropChangedHandler {
                override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                    // Without a style the update is dropped entirely, so setStyle must run before
                    // the model can trigger email, SMS or calendar sharing.
                    style?.let {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_email: $newValue", null, "MeetingSharingViewModel.kt", "handlePropChanged", 68)
                        val message = newValue.getString("message")
                        val subject = newValue.getString("subject")
                        val icsFilePath = newValue.getString("ics_file_path")
                        // Recipients come from setReceivers, not from the prop; the SMS and
                        // calendar handlers below pass null instead.
                        val mailReceivers = receivers
                        // The .ics file is attached only when it exists on disk, through a
                        // FileProviderSwitch URI; otherwise the email goes out with no attachment.
                        val attachmentUri = if (StorageUtils.fileExists(icsFilePath)) {
                            FileProviderSwitch.getUri(context, File(icsFilePath))
                        } else null
                        handleScheduleAction(
                            context,
                            subject,
                            "",
                            0L,
                            0L,
                            message,
                            mailReceivers,
                            ShareAction.TYPE_SEND_EMAIL,
                            attachmentUri,
                        )
                    }
                }
            },
        )
        // 分享到短信
        bindProp(
            303639,
            object : StatefulViewModel.MapPropChangedHandler {
                override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                    style?.let {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_sms: $newValue", null, "MeetingSharingViewModel.kt", "handlePropChanged", 87)
                        val message = newValue.getString("message")
                        handleScheduleAction(
                            context,
                            "",
                            "",
                            0L,
                            0L,
                            message,
                            null,
                            ShareAction.TYPE_SEND_MESSAGE,
                            null,
                            "",
                        )
                    }
                }
            },
        )
        // 分享到日历
        bindProp(
            60407,
            object : StatefulViewModel.MapPropChangedHandler {
                override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                    style?.let {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_calendar: $newValue", null, "MeetingSharingViewModel.kt", "handlePropChanged", 103)
                        val begin = newValue.getInteger("begin_time")
                        val end = newValue.getInteger("end_time")
                        val notes = newValue.getString("notes")
                        val subject = newValue.getString("subject")
                        val recurringRule = newValue.getString("recurring_rule")
                        // begin_time and end_time are treated as seconds and scaled to
                        // milliseconds for the calendar insert, e.g. 1200 becomes 1200000.
                        handleScheduleAction(
                            context,
                            subject,
                            "",
                            begin * 1000,
                            end * 1000,
                            notes,
                            null,
                            ShareAction.TYPE_INSERT_CALENDAR,
                            null,
                            recurringRule,
                        )
                    }
                }
            },
        )
        // This prop is bound with an empty handler, so its updates change nothing here; prop
        // 753498 is treated the same way through IgnorePropHandler.
        bindProp(
            404558,
            object : StatefulViewModel.MapPropChangedHandler {
                override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                }
            },
        )

        bindProp(753498, IgnorePropHandler())

        // On this prop the hosting BaseActivity, if still running, is detached and finished.
        bindProp(865138, DismissPropHandler(context, this))
        bindProp(
            1013042,
            object : StatefulViewModel.MapPropChangedHandler {
                // Unlike the dismiss prop, this one detaches the view model without finishing the
                // activity.
                override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: meeting sharing only detach vm.", null, "MeetingSharingViewModel.kt", "handlePropChanged", 154)
                    detachViewModel()
                }
            },
        )
        // 日历权限请求
        bindProp(
            821403,
            object : StatefulViewModel.MapPropChangedHandler {
                override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                    // The reply is a copy of the incoming map with a granted flag added, so the
                    // model gets its own fields back alongside the result.
                    val output = newValue.copy()
                    if (CalendarManager.hasCalendarPermission()) {
                        output["granted"] = true
                        runWhenAttached { handle(507839960, output) }
                        return
                    }
                    // Without a BaseActivity no permission dialog can be shown, so denial is
                    // reported at once.
                    val activity = context.asActivity() as? BaseActivity
                    if (activity == null) {
                        output["granted"] = false
                        runWhenAttached { handle(507839960, output) }
                        return
                    }
                    val appName = PackageUtil.getAppName(activity)
                    val rationale = activity.getString(com.tencent.wemeet.module.invite.R.string.use_calendar_permission_setting_rationale, appName)
                    val message = activity.getString(com.tencent.wemeet.module.invite.R.string.use_calendar_permission_setting)
                    // The grant result arrives later in the callback; if the model is not attached
                    // at that point, runWhenAttached holds the reply until it is attached again.
                    CalendarManager.requestCalendarPermission(
                        activity,
                        rationale,
                        message,
                    ) { granted ->
                        output["granted"] = granted
                        runWhenAttached { handle(507839960, output) }
                    }
                }
            },
        )
    }

    /**
     * Remaps sub types for channels 12 and 13, which doSharing derives from scenes 25 and 26: sub
     * type 2 becomes 12 and 3 becomes 13, e.g. scene 26 with sub_type 3 yields 13. Other channels
     * and sub types pass through unchanged.
     */
    private fun adjustSubType(subType: Int, channel: Int): Int {
        if (channel != 12 && channel != 13) return subType
        return when (subType) {
            2 -> 12
            3 -> 13
            else -> subType
        }
    }

    /**
     * Guarded by the attached flag, so a second call while attached does nothing; initParam goes
     * to the legacy attach path.
     */
    fun attachViewModel(initParam: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: meeting sharing view ready to attach vm:$this, attached:${this.attached}", null, "MeetingSharingViewModel.kt", "attachViewModel", 554)
        if (!attached) {
            thisMethodIsOnlyForLegacyCodeAttached(initParam)
        }
    }

    /**
     * Detaches and destroys only while attached; the dismiss and detach-only props call it too, so
     * repeated calls are harmless no-ops.
     */
    fun detachViewModel() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: meeting sharing view vm ready to detach vm:$this, attached:${this.attached}", null, "MeetingSharingViewModel.kt", "detachViewModel", 562)
        if (attached) {
            thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
        }
    }

    /**
     * Unlike the handleShareTo methods that take a from argument, this one leaves the from field
     * as it was.
     */
    fun handleShareOpenWebPage(meetingItem: Variant.Map?) {
        runWhenAttached { handle(1217505392, buildShareItem(12, meetingItem)) }
    }

    /**
     * The from value is stored before dispatch and persists, so later email, SMS and calendar
     * reports carry it as trigger_from until another call replaces it.
     */
    fun handleShareToContacts(meetingItem: Variant.Map?, from: String = "2") {
        this@MeetingSharingViewModel.from = from
        runWhenAttached { handle(1217505392, buildShareItem(11, meetingItem)) }
    }

    fun handleShareToEmail(meetingItem: Variant.Map?, from: String = "2") {
        this@MeetingSharingViewModel.from = from
        runWhenAttached { handle(1217505392, buildShareItem(5, meetingItem)) }
    }

    /**
     * Same flow as the other share entries with share type 10; the type number is only forwarded
     * to the model.
     */
    fun handleShareToMra(meetingItem: Variant.Map?, from: String = "2") {
        this@MeetingSharingViewModel.from = from
        runWhenAttached { handle(1217505392, buildShareItem(10, meetingItem)) }
    }

    fun handleShareToSms(meetingItem: Variant.Map?, from: String = "2") {
        this@MeetingSharingViewModel.from = from
        runWhenAttached { handle(1217505392, buildShareItem(4, meetingItem)) }
    }

    /**
     * The style's subtitle must hold two non-empty comma-separated parts, which
     * handleScheduleAction passes on as app and appName.
     */
    fun setStyle(style: MenuItemStyle?) {
        this@MeetingSharingViewModel.style = style
    }

    fun getStyle(): MenuItemStyle? = style

    /**
     * Within this class the array is read by the email prop handler when it fires.
     */
    fun setReceivers(receivers: Array<String>?) {
        this@MeetingSharingViewModel.receivers = receivers
    }

    fun getReceivers(): Array<String>? = receivers

    /**
     * 共享链接
     *
     * @param subType    分享类型
     * @param meetingItem 会议内容
     * @param scene      分享场景
     * @param callback   回调接口
     */
    fun shareToApp(subType: Int, meetingItem: Variant.Map?, scene: Int, callback: ShareCallback) {
        // scene and subType stay in the fields after this call, so later buildShareItem calls from
        // other methods carry them too, e.g. share_content_type 6 after a scene 25 share.
        this@MeetingSharingViewModel.scene = scene
        this@MeetingSharingViewModel.subType = subType
        this@MeetingSharingViewModel.callback = callback
        runWhenAttached { handle(1217505392, buildShareItem(1, meetingItem)) }
    }

    /**
     * 共享内容
     *
     * @param subType    分享类型
     * @param meetingItem 会议内容
     * @param callback   回调接口
     * @param dataType   内容类型
     * @param scene      分享场景
     */
    fun shareToAppByDataType(
        subType: Int,
        meetingItem: Variant.Map,
        callback: ShareCallback,
        dataType: Int,
        scene: Int = 0,
    ) {
        this@MeetingSharingViewModel.scene = scene
        this@MeetingSharingViewModel.subType = subType
        this@MeetingSharingViewModel.callback = callback
        // buildSummaryParams fills the map only for dataType 1; any other dataType dispatches an
        // empty map.
        runWhenAttached { handle(1217505392, buildSummaryParams(1, meetingItem, dataType)) }
    }

    fun cancelShareActionSheet() {
        // Sends an empty payload under its own action code.
        runWhenAttached { handle(43299428, Variant.EMPTY) }
    }

    fun copyMeetingInvitation(meetingItem: Variant.Map?) {
        // Share type 2; when the content comes back with state 1 and no callback is pending,
        // doSharing copies its message to the clipboard.
        runWhenAttached { handle(1217505392, buildShareItem(2, meetingItem)) }
    }

    fun dialMeetingInvitation(meetingItem: Variant.Map?) {
        runWhenAttached { handle(1217505392, buildShareItem(3, meetingItem)) }
    }

    /**
     * Resolves the target app from the style subtitle, then runs the calendar, email or SMS intent
     * named by type and reports through handle. The return inside style?.let leaves the whole
     * method, so a subtitle like "pkg" or ",Label" aborts with nothing sent or reported; with no
     * style, app and appName stay empty and the action still runs.
     */
    private fun handleScheduleAction(
        context: Context,
        subject: String = "",
        location: String = "",
        begin: Long = 0,
        end: Long = 0,
        message: String = "",
        receivers: Array<String>? = null,
        type: Int = 0,
        attachment: Uri? = null,
        recurringRule: String = "",
    ) {
        var app = ""
        var appName = ""
        style?.let {
            val subtitles = it.subtitle?.split(",") ?: listOf()
            if (subtitles.size <= 1 || TextUtils.isEmpty(subtitles[0]) || TextUtils.isEmpty(subtitles[1])) {
                return
            }
            app = subtitles[0]
            appName = subtitles[1]
        }
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "context = [$context], subject = [$subject], location = [$location], begin = [$begin]," +
                " end = [$end], message = [$message], receivers = [$receivers]," +
                " type = [$type], attachment = [$attachment]",
            null,
            "MeetingSharingViewModel.kt",
            "handleScheduleAction",
            208,
        )

        when (type) {
            // The calendar report is sent whether or not the insert succeeded; on failure the
            // content falls back to email, then SMS, which can add a second report.
            ShareAction.TYPE_INSERT_CALENDAR -> {
                // 处理打开系统日历或裸日程
                val inserted = CalendarAppResolver.insertEvent(context, subject, location, begin, end, message, app, appName, receivers, recurringRule)
                // 上报发日历
                runWhenAttached {
                    handle(145023867, buildTriggerParams(context, 6, app, from))
                }
                if (!inserted) {
                    // 日历打开失败，用发邮件渠道进行分享
                    sendEmailOrSms(context, subject, message, receivers, app, appName, attachment)
                }
            }
            ShareAction.TYPE_SEND_EMAIL -> {
                // 处理打开邮件
                sendEmailOrSms(context, subject, message, receivers, app, appName, attachment)
            }
            // Here the report follows sendMessage without checking its result, whereas
            // sendEmailOrSms reports only on success.
            ShareAction.TYPE_SEND_MESSAGE -> {
                // 处理打开发短信
                MessageAppResolver.sendMessage(context, message, app, appName, receivers)
                // 上报发短信
                runWhenAttached {
                    handle(145023867, buildTriggerParams(context, 4, app, from))
                }
            }
        }
    }

    /**
     * Builds the share request in one of three shapes: type, sub_type and share_from alone when
     * data is null; a live_item taken from data's meeting_item when is_live_share is true;
     * otherwise the whole map as meeting_item.
     */
    private fun buildShareItem(type: Int, data: Variant.Map?): Variant.Map {
        val item = if (data == null) {
            Variant.ofMap(
                "type" to type,
                "sub_type" to subType,
                "share_from" to shareFrom,
            )
        } else if (data.has("is_live_share") && data["is_live_share"].asBoolean()) {
            // 直播时，转成 Live Item 参数形式
            Variant.ofMap(
                "type" to type,
                "live_item" to data["meeting_item"].asMap(),
                "sub_type" to subType,
                "share_from" to shareFrom,
            )
        } else {
            Variant.ofMap(
                "type" to type,
                "meeting_item" to data,
                "sub_type" to subType,
                "share_from" to shareFrom,
            )
        }
        // scene comes from the last shareToApp or shareToAppByDataType call, so 25 or 26 tags
        // every later request as well.
        if (scene == 25 || scene == 26) {
            item["share_content_type"] = 6
        }
        return item
    }

    /**
     * Report payloads: type 5 adds mail_app_name and 6 adds calendar_app_name, both resolved from
     * the app package, while any other type, such as 4 for SMS, carries only trigger_from.
     */
    private fun buildTriggerParams(
        context: Context,
        type: Int,
        app: String,
        from: String,
    ): Variant.Map {
        return when (type) {
            5 -> {
                Variant.ofMap(
                    "mail_app_name" to PackageUtil.getAppName(
                        context,
                        app,
                        app,
                    ),
                    "trigger_from" to from,
                )
            }
            6 -> {
                Variant.ofMap(
                    "calendar_app_name" to PackageUtil.getAppName(context, app, app),
                    "trigger_from" to from,
                )
            }
            else -> Variant.ofMap("trigger_from" to from)
        }
    }

    private fun buildSummaryParams(
        type: Int,
        data: Variant.Map,
        dataType: Int,
    ): Variant.Map {
        if (dataType == 1) {
            return Variant.ofMap(
                "type" to type,
                "sub_type" to subType,
                "meeting_summary_item" to data,
                "share_from" to shareFrom,
            )
        }
        return Variant.newMap()
    }

    /**
     * Picks a thumbnail, maps scene to a channel, fills SharingParams from content with missing
     * keys as empty strings, and hands the SharingFactory result to the callback. Thumbnail order:
     * an existing logo_path file wins, is_period uses the period logo, and webinar and the default
     * case use the app logo.
     */
    private fun doSharing(context: Context, content: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[share_info]:  content = $content, type = $subType, callback = $callback, context = $context", null, "MeetingSharingViewModel.kt", "doSharing", 260)
        if (callback != null) {
            val thumb: Thumb
            if (content.has("logo_path") && !TextUtils.isEmpty(content.getString("logo_path")) &&
                File(content.getString("logo_path")).exists()
            ) {
                thumb = Thumb(
                    content.getString("logo_file_name"),
                    ModuleBase.appLogoRes,
                    "remote_url",
                    content.getString("logo_path"),
                )
            } else if (content.has("is_webinar") && content.getBoolean("is_webinar")) {
                thumb = Thumb("logo", ModuleBase.appLogoRes)
            } else if (content.has("is_period") && content.getBoolean("is_period")) {
                thumb = Thumb("logo", R.drawable.app_logo_with_period)
            } else {
                thumb = Thumb("logo", ModuleBase.appLogoRes)
            }
            // For example scene 2 gives channel 9, which adjustSubType leaves alone, and any
            // unlisted scene gives 0.
            val channel: Int = when (scene) {
                1 -> 6
                2 -> 9
                25 -> 12
                26 -> 13
                else -> 0
            }
            val sharing = SharingParams(
                title = stringOrEmpty(content, "subject"),
                summary = stringOrEmpty(content, "summary"),
                url = stringOrEmpty(content, "url"),
                thumb = thumb,
                packageName = context.packageName,
                appName = context.getString(ModuleBase.appNameRes),
                path = stringOrEmpty(content, "mp_url"),
                message = stringOrEmpty(content, "message"),
                scene = channel,
                filePath = stringOrEmpty(content, "file_path"),
            )
            // 无 message 信息时，尝试从 text 获取
            if (sharing.message.isEmpty() &&
                content.has("text")
            ) sharing.message = content.getString("text")
            // sub_type comes from the returned content, not the subType field; for example
            // sub_type 2 with channel 12 becomes 12 and then gets the mini_pro_tumb thumbnail.
            var type = content["sub_type"].asInt()

            // 进行枚举值转换
            type = adjustSubType(type, channel)
            // 小程序，使用小程序 logo 替换
            if (type == 7 || type == 12 || type == 13) sharing.thumb = Thumb(
                "logo",
                R.drawable.mini_pro_tumb,
            )
            // is_in_meeting counts only when present, of Variant type code 1 and true; anything
            // else gives false.
            val isInMeeting =
                content.has("is_in_meeting") && content["is_in_meeting"].type() == 1 && content.getBoolean(
                    "is_in_meeting",
                )
            callback?.onSharingCreate(SharingFactory.create(type, sharing), isInMeeting)
            // Clearing the callback makes it one-shot: a further state-1 update without a new
            // shareToApp call goes to the clipboard branch.
            callback = null
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: meeting sharing vm copy meeting item.", null, "MeetingSharingViewModel.kt", "doSharing", 314)
            // 无回调时复制 message 信息到剪贴板
            val message: String = content["message"].asString()
            // An empty message copies nothing and shows no toast.
            if (message.isNotEmpty()) {
                ClipboardUtil.copyTextToClipboard(context, message)
                WmToast.makeText(AppGlobals.application, R.string.dialog_toast_copy_meeting_info_success, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Tries email first and reports type 5 on success; only if no email intent can be sent does it
     * try SMS and report type 4. If both fail, nothing is reported.
     */
    private fun sendEmailOrSms(context: Context, subject: String, message: String, receivers: Array<String>?, app: String, appName: String, attachment: Uri?) {
        // 优先通过邮件进行发送
        if (EmailAppResolver.sendEmailIntent(context, receivers, subject, message, app, appName, attachment)) {
            // 上报发邮件成功
            runWhenAttached {
                handle(145023867, buildTriggerParams(context, 5, app, from))
            }
            return
        }
        // 无法打开邮箱，通过短信进行发送
        if (MessageAppResolver.sendMessage(context, message, app, appName, receivers)) {
            // 上报发短信成功
            runWhenAttached {
                handle(145023867, buildTriggerParams(context, 4, app, from))
            }
        }
    }

    /**
     * Share type 1 with no meeting item, so the request holds only type, sub_type, share_from and
     * possibly share_content_type.
     */
    fun handleShareOpenWithOther() {
        runWhenAttached { handle(1217505392, buildShareItem(1, null)) }
    }

    // 初始化完成后再进行 handle 分发事件
    fun runWhenAttached(action: Function0<Unit>) {
        // Each deferred action registers its own DetachOnAttachCallback, which runs it on the next
        // attach and then removes itself.
        if (attached) {
            action.invoke()
        } else {
            addLifecycleListener(DetachOnAttachCallback(action, this))
        }
    }

    /**
     * Translates the incoming code into a share_action and a share_sub_type, each -1 when
     * unmatched. The two tables share no keys, so at most one is set, e.g. 3 gives share_action -1
     * and share_sub_type 2, and 22 gives 2 and -1.
     */
    fun handleShareItemExposure(useWeChat: Int) {
        var shareTo = -1
        when (useWeChat) {
            6 -> shareTo = 8
            8 -> shareTo = 10
            9 -> shareTo = 11
            22 -> shareTo = 2
            23 -> shareTo = 3
            24 -> shareTo = 6
            25 -> shareTo = 5
            26 -> shareTo = 4
            27 -> shareTo = 9
            29 -> shareTo = 12
        }
        var subType = -1
        when (useWeChat) {
            1 -> subType = 1
            3 -> subType = 2
            4 -> subType = 3
            7 -> subType = 10
            10 -> subType = 15
            11 -> subType = 16
            12 -> subType = 17
        }
        val data = Variant.ofMap(
            "share_action" to shareTo,
            "share_sub_type" to subType,
        )
        runWhenAttached { handle(389417126, data) }
    }

    fun handleShareByQr(meetingItem: Variant.Map?) {
        runWhenAttached { handle(1217505392, buildShareItem(9, meetingItem)) }
    }

    fun handleReportSourceData(from: String) {
        // The source string is sent as a plain Variant string, not wrapped in a map.
        runWhenAttached { handle(375780210, Variant.ofString(from)) }
    }

    /**
     * These are the type values handleScheduleAction switches on; the email, SMS and calendar prop
     * handlers pass them in.
     */
    companion object ShareAction {
        const val TYPE_SEND_EMAIL = 25
        const val TYPE_INSERT_CALENDAR = 24
        const val TYPE_SEND_MESSAGE = 26
    }

    /**
     * Share type 6; like the other handleShareTo methods that take from, it stores from before
     * dispatching.
     */
    fun handleShareToCalendar(meetingItem: Variant.Map?, from: String = "2") {
        this@MeetingSharingViewModel.from = from
        runWhenAttached { handle(1217505392, buildShareItem(6, meetingItem)) }
    }

    /**
     * Missing keys give an empty string, so SharingParams gets a value for every field; present
     * keys go through getString.
     */
    private fun stringOrEmpty(map: Variant.Map, key: String): String {
        if (map.has(key)) {
            return map.getString(key)
        }
        return ""
    }

    /**
     * One-shot listener: onAttached runs the action, then unregisters so a later re-attach does
     * not run it again.
     */
    class DetachOnAttachCallback(private val action: Function0<Unit>, private val model: MeetingSharingViewModel) : StatefulViewModel.LifecycleCallback {
        override fun onAttached(vm: StatefulViewModel) {
            action.invoke()
            model.removeLifecycleListener(this)
        }

        override fun onDetached(vm: StatefulViewModel) {}
    }

    /**
     * Closes the hosting activity when the model asks to dismiss. It is skipped when the context
     * is not a BaseActivity or the activity is already finishing, so finish is not called twice.
     */
    class DismissPropHandler : StatefulViewModel.MapPropChangedHandler {
        private val context: Context
        private val model: MeetingSharingViewModel

        constructor(context: Context, model: MeetingSharingViewModel) {
            this.context = context
            this.model = model
        }

        override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
            val activity = context.asActivity() as? BaseActivity
            if (activity != null && !activity.isFinishing) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: meeting sharing view dismiss detach vm.", null, "MeetingSharingViewModel.kt", "handlePropChanged", 142)
                model.detachViewModel()
                activity.finish()
            }
        }
    }

    /**
     * No-op handler used to bind props whose updates this view model does not act on.
     */
    class IgnorePropHandler : StatefulViewModel.MapPropChangedHandler {
        override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
            // do nothing for ignore
        }
    }
}
