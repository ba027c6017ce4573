/*
 * Shares a meeting to WeChat in two phases: setActivityIdByMeetingCode saves the meeting map and
 * code, shows the host activity's loading indicator and asks the view model for an activity id,
 * and the view model answers by calling onActivityIdByMeetingCode. That callback hides the loading
 * indicator and picks a web-page share, a mini-program share with a rendered meeting-card
 * thumbnail, or a bare mini-program share. The saved meeting map and code are read by that
 * callback and by the thumbnail code, so the setter must run first. Every route ends in doShare,
 * which reports success to the stored ShareCallback and shows a toast for failures other than a
 * user cancel.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.wechat.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniProgramSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatPrivateMeetingSharingBase
import com.tencent.wemeet.sdk.sharing.impl.WechatPrivateMeetingSharingWebPage
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeChatMiniProgramActivityIdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * Called only when WeChat reports success; cancels and errors never reach it.
     */
    interface ShareCallback {
        fun onShareSuccess()
    }

    /**
     * Meeting map from the last setActivityIdByMeetingCode call; when non-null, the mini-program
     * thumbnail is a card drawn from its formatted_meeting_code, time, date, timezone and title
     * entries.
     */
    private var meetingInfo: Variant.Map? = null
    /**
     * Read from meeting_code; if it is null, both mini-program routes in onActivityIdByMeetingCode
     * do nothing after hiding the loading indicator.
     */
    private var meetingCode: String? = null
    /**
     * Set only by the two-argument setter and never cleared, so a later one-argument call reuses
     * the previous callback.
     */
    private var shareCallback: ShareCallback? = null

    /**
     * Receives the view model's reply to the request sent in setActivityIdByMeetingCode; loading
     * is hidden first so it goes away on every branch, including ones that share nothing.
     */
    @VMProperty(name = 574060)
    fun onActivityIdByMeetingCode(info: Variant.Map) {
        (getActivity(this) as? BaseActivity)?.dismissLoading()
        val activityId = info.getString("ActivityIdActivityIdFields_kStringActivityId")
        val subject = info.getString("ActivityIdActivityIdFields_kStringSubject")
        val meetingUrl = info.getString("ActivityIdActivityIdFields_kStringMeetingUrl")
        val isPreEnv = info.getBoolean("ActivityIdActivityIdFields_kBooleanIsPreviewEnvironment")
        val shareWithH5 = info.getBoolean("ActivityIdActivityIdFields_kBooleanIsShareWithH5")
        // The web-page route needs both the H5 flag and an installed WeChat and does not use the
        // saved meeting code; with the flag set but WeChat missing, the mini-program check below
        // runs next.
        if (shareWithH5 && WechatPrivateMeetingSharingWebPage.isWeChatAppInstalled()) {
            val content = info.getString("ActivityIdActivityIdFields_kStringShareContent")
            doShareByWebPage(activityId, subject, meetingUrl, content)
        } else if (WechatMiniProgramSharing.isWeChatAppInstalled()) {
            meetingCode?.let {
                doShareByMiniApp(activityId, it, subject, meetingUrl, isPreEnv)
            }
        } else {
            // Without WeChat, a mini-program share with null params is still sent, leaving any
            // error report to doShare's result handling.
            meetingCode?.let {
                doShare(WechatMiniProgramSharing(activityId, it, null, isPreEnv))
            }
        }
    }

    override val viewModelType: Int get() = 115

    /**
     * Stores the callback before the request goes out, so it is in place when the share started by
     * the reply completes.
     */
    fun setActivityIdByMeetingCode(meetingInfo: Variant.Map, weChatShareCallback: ShareCallback) {
        this.shareCallback = weChatShareCallback
        setActivityIdByMeetingCode(meetingInfo)
    }

    /**
     * Must run before the view-model reply arrives, because onActivityIdByMeetingCode and the
     * thumbnail code read the fields set here.
     */
    fun setActivityIdByMeetingCode(info: Variant.Map) {
        val meetingCode = info.getString("meeting_code")
        this.meetingInfo = info
        this.meetingCode = meetingCode
        val activity = getActivity(this) as? BaseActivity
        activity?.showLoadingDefault()

        val viewModel = getViewModel(this)
        // Only meeting_code and meeting_id are forwarded; the rest of the map stays local and is
        // used for drawing the thumbnail.
        viewModel.handle(359761, Variant.CREATOR.newMap().also {
            it["meeting_code"] = meetingCode
            it["meeting_id"] = info.getInteger("meeting_id")
        })
    }

    /**
     * Encodes at JPEG quality 100; recycle runs only after compress has read the pixels, and
     * toByteArray returns its own copy, so the result stays valid. getSuitableBitmapData passes
     * false because it keeps drawing scaled copies from the same original.
     */
    private fun compressToJpegBytes(bitmap: Bitmap, recycle: Boolean): ByteArray {
        return ByteArrayOutputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            if (recycle) {
                bitmap.recycle()
            }
            val data = it.toByteArray()
            data
        }
    }

    /**
     * The result lambda ignores the user-cancel code entirely; every other non-success code is
     * logged and turned into a toast, with code 3 showing the WeChat-not-installed text and the
     * rest a generic sharing error.
     */
    private fun doShare(sharing: WechatPrivateMeetingSharingBase) {
        sharing.send { code, msg ->
            if (code == WechatSdk.ErrorCode2.success) {
                val callback = this.shareCallback
                callback?.onShareSuccess()
            } else if (code != WechatSdk.ErrorCode2.userCancel) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "code：$code msg：$msg", null,
                    "WeChatMiniProgramActivityIdView.kt", "invoke", 204
                )
                if (code == 3) {
                    SystemToast.makeToast(
                        AppGlobals.application,
                        com.tencent.wemeet.sdk.auth.R.string.wechat_not_installed,
                        0
                    ).show()
                } else {
                    SystemToast.makeToast(
                        AppGlobals.application,
                        R.string.meeting_sharing_error,
                        0
                    ).show()
                }
            }
        }
    }

    private fun doShareByMiniApp(
        activityId: String,
        code: String,
        title: String,
        url: String,
        isPreEnv: Boolean
    ) {
        // Thumbnail building switches to IO internally, so this coroutine starts on the main
        // thread and builds SharingParams and sends back on Main.
        val scope = MainScope()
        scope.launch {
            // Uses the meetingInfo field, not a parameter, so the card shows whatever map the last
            // setter call stored.
            val bytes = makeMiniAppThumbnailBytes(meetingInfo)
            withContext(Dispatchers.Main) {
                // Summary, path and message are empty; the only image is the JPEG thumbnail, which
                // is empty if no scale fits the size limit.
                val params =
                    SharingParams(
                        title,
                        summary = "",
                        url,
                        Thumb(bytes),
                        packageName = this@WeChatMiniProgramActivityIdView.context.packageName,
                        appName = context.getString(com.tencent.wemeet.sdk.wmp.R.string.wemeet_app_name),
                        path = "",
                        message = ""
                    )
                doShare(
                    WechatMiniProgramSharing(
                        activityId,
                        code,
                        params,
                        isPreEnv
                    )
                )
            }
        }
    }

    private fun doShareByWebPage(
        activityId: String,
        title: String,
        url: String,
        desc: String
    ) {
        val scope = MainScope()
        scope.launch {
            // The icon is decoded off the main thread and passed as a Bitmap while the Thumb bytes
            // stay empty, unlike the mini-program route, which sends JPEG bytes.
            val bitmap = withContext(Dispatchers.IO) {
                resources.run {
                    BitmapFactory.decodeResource(
                        this,
                        R.drawable.wechat_private_meet_h5_icon
                    )
                }
            }
            withContext(Dispatchers.Main) {
                val params =
                    SharingParams(
                        title,
                        desc,
                        url,
                        Thumb(ByteArray(0)),
                        packageName = this@WeChatMiniProgramActivityIdView.context.packageName,
                        appName = context.getString(com.tencent.wemeet.sdk.wmp.R.string.wemeet_app_name),
                        path = "",
                        message = "",
                        bitmap
                    )
                doShare(
                    WechatPrivateMeetingSharingWebPage(
                        activityId, params
                    )
                )
            }
        }
    }

    // Shrinks the bitmap step by step until its JPEG data is small enough for a thumbnail
    private fun getSuitableBitmapData(bitmap: Bitmap): ByteArray {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Each pass compresses the current bitmap and, if it is 131072 bytes or larger, redraws
        // the original at the next factor: checks run on the original, then at 0.75, 0.5625, 0.42,
        // 0.32, 0.24, 0.18 and 0.13 of its size; for a 1000x800 card the second check uses
        // 750x600.
        var scaleDensity = 0.75
        var tmpBitmap = bitmap
        while (scaleDensity > 0.1) {
            val bytes = compressToJpegBytes(tmpBitmap, false)
            if (bytes.size < 131072) {
                return bytes
            } else {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "${bytes.size} is too long", null,
                    "WeChatMiniProgramActivityIdView.kt", "getSuitableBitmapData", 170
                )
            }
            // Every copy is scaled from the original rather than the previous copy, so rounding
            // does not accumulate; toInt truncates, so a width of 333 at 0.75 gives 249.
            tmpBitmap = Bitmap.createBitmap(
                (bitmap.width * scaleDensity).toInt(),
                (bitmap.height * scaleDensity).toInt(),
                Bitmap.Config.ARGB_8888
            )
            Canvas(tmpBitmap).apply {
                drawBitmap(
                    bitmap,
                    Rect(0, 0, bitmap.width, bitmap.height),
                    Rect(0, 0, tmpBitmap.width, tmpBitmap.height),
                    paint
                )
            }
            scaleDensity *= 0.75
        }
        LoggerHolder.log(
            1, LogTag.DEFAULT.name, "no suitable size", null,
            "WeChatMiniProgramActivityIdView.kt", "getSuitableBitmapData", 180
        )
        // Callers receive an empty array here, which becomes an empty Thumb.
        return ByteArray(0)
    }

    /**
     * With no saved meeting map, a fixed background drawable is decoded on IO; otherwise a card
     * layout is filled and drawn on Main, where view inflation and drawing belong.
     */
    private suspend fun makeMiniAppThumbnailBytes(meetingInfoLocal: Variant.Map?): ByteArray {
        val bitmap = if (meetingInfoLocal == null) {
            withContext(Dispatchers.IO) {
                resources.run {
                    BitmapFactory.decodeResource(
                        this,
                        R.drawable.wechat_private_meet_mini_program_bg
                    )
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                val width = resources.getDimensionPixelSize(R.dimen.private_meeting_card_width)
                val height = resources.getDimensionPixelSize(R.dimen.private_meeting_card_height)
                val card =
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(card)
                // Inflated without a parent, so the view has no size until it is measured and laid
                // out below; drawing before that would leave the bitmap blank.
                val view = inflate(
                    context,
                    R.layout.private_meeting_card, null
                )
                meetingInfoLocal.apply {
                    val meetingCodeTv =
                        view.findViewById<TextView>(R.id.privateMeetingCode)
                    meetingCodeTv.text = getString("formatted_meeting_code")
                    val timeTv = view.findViewById<TextView>(R.id.privateMeetingTime)
                    timeTv.text = getString("time")
                    val dateTv = view.findViewById<TextView>(R.id.privateMeetingDate)
                    dateTv.text = getString("date")
                    val timeZoneTv = view.findViewById<TextView>(R.id.privateMeetingTimeZone)
                    timeZoneTv.text = getString("timezone")
                    val titleTv = view.findViewById<TextView>(R.id.privateMeetingTitle)
                    titleTv.text = getString("title")
                }
                // EXACTLY specs force the card to the dimension-resource size used for the bitmap,
                // so the drawing fills it edge to edge.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                )
                view.layout(0, 0, width, height)
                view.draw(canvas)
                card
            }
        }
        // The scaling and compression loop runs on IO, keeping the repeated full-quality JPEG
        // encodes off the main thread.
        val bytes = withContext(Dispatchers.IO) {
            getSuitableBitmapData(bitmap)
        }
        return bytes
    }
}
