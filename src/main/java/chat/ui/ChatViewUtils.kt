/*
 * Provides view helpers for chat screens. They set right-side padding for a display notch in
 * landscape, pass taps outside the input to the chat panel's input provider, clip views to rounded
 * outlines, and read Variant map strings with an empty fallback. A file-level flag, changed
 * through setEnabled, gates the outside-click handling. The ChatViewUtils object forwards to the
 * same functions.
 */
package chat.ui

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.tencent.wemeet.module.chat.view.main.ChatPanelRootView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.meeting.roundToInt
import com.tencent.wemeet.sdk.util.NotchUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Starts true and is read only by handleInputOutsideClick. setEnabled and setOutsideClickEnabled
 * both write it.
 */
private var enabled = true

/**
 * Only the right padding is set; existing left, top and bottom padding is overwritten with 0.
 */
fun setNotchPadding(activity: Activity, vararg views: View) {
    for (view in views) {
        view.setPadding(0, 0, getNotchHeight(activity), 0)
    }
}

/**
 * The click is logged even when handling is disabled. Nothing happens if no root view or input
 * provider is found.
 */
fun View.handleInputOutsideClick() {
    LoggerHolder.log(
        6, LogTag.DEFAULT.name, "clickInputOutSide:${javaClass.simpleName}", null,
        "ChatKtx.kt", "clickInputOutSide", 63
    )
    if (!enabled) return
    ChatPanelRootView.findRootView(this)?.inputProvider?.onTriggerClickOutside()
}

/**
 * Returns the notch height only when the orientation is not portrait. For example, a notch of 80
 * gives 80 in landscape, while portrait or no notch gives 0.
 */
fun getNotchHeight(activity: Activity): Int {
    val isPortrait = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    if (NotchUtil.hasNotch(activity)) {
        val notchHeight = NotchUtil.getNotchHeight(activity)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "getNotchHeight:$notchHeight", null,
            "ChatKtx.kt", "getNotchHeight", 47
        )
        if (isPortrait) {
            return 0
        } else {
            return notchHeight
        }
    } else {
        return 0
    }
}

fun Variant.Map.getStringOrEmpty(key:String):String{
    // Checks has() first so a missing key yields "" instead of calling getString on it.
    return if (has(key)) getString(key) else ""
}

fun setEnabled(isEnabled: Boolean) {
    enabled = isEnabled
}

fun applyRoundedOutlines(vararg views: View) {
    views.forEach { it.setRoundedOutline() }
}

/**
 * 给视图设置圆角轮廓并开启裁剪，避免子 View 溢出圆角范围。
 */
fun View.setRoundedOutline(radius: Float = 8f) {
    // The outline is computed from the view's size each time it is queried, so it follows resizes.
    // The radius is used without any dp conversion.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.roundToInt().toFloat())
        }
    }
    // Clipping makes children that extend past the rounded corners get cut off.
    clipToOutline = true
}

/**
 * The same helpers for callers that name them through the file, as ChatViewUtils.setNotchPadding(...).
 */
object ChatViewUtils {
    fun setNotchPadding(activity: Activity, vararg views: View) = chat.ui.setNotchPadding(activity, *views)

    fun handleInputOutsideClick(view: View) = view.handleInputOutsideClick()

    fun getNotchHeight(activity: Activity): Int = chat.ui.getNotchHeight(activity)

    fun getStringOrEmpty(map: Variant.Map, key: String): String = map.getStringOrEmpty(key)

    fun setEnabled(isEnabled: Boolean) = chat.ui.setEnabled(isEnabled)

    /**
     * Writes the same flag as setEnabled.
     */
    fun setOutsideClickEnabled(isEnabled: Boolean) = chat.ui.setEnabled(isEnabled)

    fun applyRoundedOutlines(vararg views: View) = chat.ui.applyRoundedOutlines(*views)
}
