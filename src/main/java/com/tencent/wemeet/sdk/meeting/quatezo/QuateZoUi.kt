/*
 * Sizes a BottomSheetDialog window to sit full-width at the screen bottom, picks a local or remote
 * Glide source for an image view, and starts a looping PAG animation. load is the entry point for
 * images and calls loadLocal or loadRemote. Both of those return without loading when the hosting
 * activity is not running.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.sdk.app.isActivityNotRunning
import com.tencent.wemeet.sdk.util.AssetPathResolver
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.File

import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 会后房间扩展函数集合
 *
 * 包含 BottomSheetDialog 配置、图片加载、PAG 播放等工具方法。
 */

/**
 * 配置 BottomSheetDialog 窗口参数。
 */
internal fun setupBottomSheet(dialog: BottomSheetDialog) {
    // A null window turns every step below into a no-op. Assigning attributes back is what pushes
    // the edited width, height and margin to the window.
    val window = dialog.window
    val params = window?.attributes
    params?.width = WindowManager.LayoutParams.MATCH_PARENT
    params?.height = WindowManager.LayoutParams.WRAP_CONTENT
    params?.horizontalMargin = 0f
    window?.attributes = params
    // 去除默认背景
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window?.decorView?.setPadding(0, 0, 0, 0)
    window?.setGravity(Gravity.BOTTOM)
}

/**
 * 加载图片，支持本地路径和远程 URL。
 */
internal fun AppCompatImageView.load(
    fileType: String,
    filePath: String,
    url: String,
    isSelected: Boolean
) {
    LoggerHolder.log(
        6, LogTag.DEFAULT.name,
        "fileType:$fileType filePath:$filePath url:$url",
        null, "QuateZoFeedbackMeetingDialog.kt", "load", 571
    )
    // A non-empty filePath wins even when url is also set. The local load is posted and runs on a
    // later turn of the UI thread, while the remote load starts immediately.
    if (filePath.isNotEmpty()) {
        post {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "loadLocal:$filePath",
                null, "QuateZoFeedbackMeetingDialog.kt", "load\$lambda\$2", 574
            )
            loadLocal(fileType, filePath, isSelected)
        }
    } else {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "loadRemote:$url",
            null, "QuateZoFeedbackMeetingDialog.kt", "load", 578
        )
        loadRemote(url, isSelected)
    }
}

/**
 * 播放 PAG 动画文件。
 */
internal fun PAGView.playPag(pagFile: PAGFile) {
    setComposition(pagFile)
    setSync(true)
    // A repeat count of 0 makes PAGView loop the composition indefinitely. The composition is set
    // before play is called.
    setRepeatCount(0)
    play()
}

/**
 * 从本地文件加载图片。
 */
internal fun AppCompatImageView.loadLocal(
    fileType: String,
    filePath: String,
    isSelected: Boolean
) {
    LoggerHolder.log(
        6, LogTag.DEFAULT.name,
        "fileType:$fileType " +
            "isSelected:$isSelected",
        null, "QuateZoFeedbackMeetingDialog.kt", "loadLocal", 584
    )
    // An IllegalArgumentException thrown while starting the Glide request is caught, so a failed
    // request only prints a stack trace.
    try {
        if (context.isActivityNotRunning()) return

        if (AssetPathResolver.isAssetPath(filePath)) {
            // asset 路径直接按字符串交给 Glide 加载
            Glide.with(context)
                .asDrawable()
                .load(filePath)
                .into(this)
        } else {
            // 外部路径走 Glide 加载文件
            Glide.with(context)
                .asDrawable()
                .load(File(filePath))
                .into(this)
        }
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}

/**
 * 从远程 URL 加载图片。
 */
internal fun AppCompatImageView.loadRemote(url: String, isSelected: Boolean) {
    LoggerHolder.log(
        6, LogTag.DEFAULT.name,
        "url:$url " +
            "isSelected:$isSelected",
        null, "QuateZoFeedbackMeetingDialog.kt", "loadRemote", 609
    )
    // This uses the same running-activity guard and exception catch as loadLocal, and the url is
    // handed to Glide as a plain string.
    try {
        if (context.isActivityNotRunning()) return
        Glide.with(context)
            .asDrawable()
            .load(url)
            .into(this)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}
