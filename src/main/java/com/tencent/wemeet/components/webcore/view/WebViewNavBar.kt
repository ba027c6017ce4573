/*
 * A header bar that inflates its own layout into this FrameLayout and exposes setters for the
 * title, subtitle, tag and seven buttons (right, close, refresh, left, right-close, back, split).
 * Every button click goes through one WidgetClickListener per widget id, stored in
 * widgetListeners. That listener merges a native handler, set by the set...ClickListener methods,
 * with a page handler bound through setClickListenerByJsWidgetId. handleBackEvent, hasJsListener,
 * resetWidget and performAction all read that same map. Subtitle icons are decoded off the main
 * thread and applied only if the subtitle has not changed since, which subTitleIconSeq tracks.
 */
package com.tencent.wemeet.components.webcore.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.tencent.wemeet.components.webcore.activity.CommonBrowserActivity
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import webcore.binding.WebHeaderViewBinding

/**
 * WebView通用导航栏
 */
class WebViewNavBar(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * The ids are the same strings that findWidgetView maps to views, from "0" for the right
     * button to "6" for the split button.
     */
    companion object {

        /**
         * 所有按钮标识
         */
        val widgetIds = arrayListOf("0", "1", "2", "3", "4", "5", "6")

    }

    /**
     * Assigned exactly once, in init; every view accessor and setter below goes through it.
     */
    private val binding: WebHeaderViewBinding

    /**
     * Keyed by widget id, with at most one listener per id, shared by native and page bindings.
     * Entries are never removed; clearWidgetListener only blanks the page-side fields.
     */
    private val widgetListeners = HashMap<String, WidgetClickListener>()

    /**
     * Bumped by every setSubTitleText call. An icon decode captures the value at launch and
     * discards its bitmap if the counter has moved on, so an older decode cannot overwrite a newer
     * subtitle.
     */
    private var subTitleIconSeq = 0

    /**
     * Holds both handlers for one widget so that binding one side only updates fields and does not
     * drop the other side.
     */
    class WidgetClickListener(
        var nativeListener: OnClickListener? = null,
        var jsWidgetId: String = "",
        var jsListener: JsWidgetListener? = null,
    ) : OnClickListener {

        /**
         * When true, the native handler is skipped; the page handler still runs if a non-empty
         * jsWidgetId is set.
         */
        var forceUsingJsListener = false

        /**
         * Both handlers can fire for one click: native first, unless forced off, then the page
         * handler. Example: a native listener plus a page binding with force=false makes both run,
         * while force=true runs only the page handler.
         */
        override fun onClick(view: View?) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "jsWidgetId:$jsWidgetId,nativeListener:$nativeListener," +
                        "jsListener:$jsListener,forceUsingJsListener:$forceUsingJsListener",
                null, "WebViewNavBar.kt", "onClick", 481
            )
            if (nativeListener != null && !forceUsingJsListener) {
                nativeListener!!.onClick(view)
            }
            // jsWidgetId is empty for native-only entries and after clearWidgetListener, so no
            // page callback is made then.
            if (jsWidgetId.isNotEmpty()) {
                jsListener?.onWidgetClick(jsWidgetId)
            }
        }
    }

    val imgBtnRight: View get() = binding.rightImage

    val leftView: View get() = binding.leftButton

    val btnClose: View get() = binding.closeButton

    val btnRightClose: View get() = binding.rightCloseButton

    val imgBtnBack: View get() = binding.backButton

    val btnRefresh: View get() = binding.refreshButton

    init {
        // When the context resolves to a CommonBrowserActivity, that activity's own layoutInflater
        // is used; any other context falls back to LayoutInflater.from.
        val layoutInflater = if (context.asActivity() is CommonBrowserActivity) {
            (context.asActivity() as CommonBrowserActivity).layoutInflater
        } else {
            LayoutInflater.from(context)
        }
        // attachToParent is true, so the header views become children of this FrameLayout and no
        // addView is needed.
        binding = WebHeaderViewBinding.inflate(layoutInflater, this, true)
    }

    fun setSubTitleText(subTitle: String) { // 设置副标题
        // Incremented before the empty check, so even clearing the subtitle invalidates any icon
        // decode still in flight.
        subTitleIconSeq++
        if (subTitle.isEmpty()) {
            binding.subTitleText.text = ""
            binding.subTitleImage.setImageDrawable(null) // 清空图片
            binding.subTitleContainer.isVisible = false // 隐藏副标题
            return
        }
        // Each non-empty call resets the colour to secondary and the size to 12sp, undoing any
        // styling left by setClickableSubTitle. It also hides the icon, which a later decode may
        // show again.
        binding.subTitleText.setTextColor(ContextCompat.getColor(context, R.color.wm_color_text_secondary))
        binding.subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        binding.subTitleText.text = subTitle
        binding.subTitleContainer.isVisible = true // 显示副标题
        binding.subTitleImage.setImageDrawable(null) // 清空图片
        binding.subTitleImage.setVisible(false)
    }

    fun setSubTitleTextVisibility(isShow: Boolean) {
        // The container shows only when asked and when text exists; e.g.
        // setSubTitleTextVisibility(true) after setSubTitleText("") keeps it hidden.
        binding.subTitleContainer.isVisible = isShow && binding.subTitleText.text.isNotEmpty()
    }

    val tvSubTitle: TextView get() = binding.subTitleText

    val ivSubTitle: ImageView get() = binding.subTitleImage

    val viewSubTitle: View get() = binding.subTitleContainer

    fun setTitleTextColor(color: Int) {
        binding.titleText.setTextColor(color)
    }

    val viewTitleContainer: View get() = binding.titleContainer

    fun setTitleContainerPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.titleContainer.setPadding(left, top, right, bottom)
    }

    fun setTitleTextSize(size: Float) {
        // The size is taken in raw pixels, unlike setCloseBtnTextFontSize and
        // setRightBtnTextFontSize, which assign textSize and so use sp.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setTitleText(title: String) {
        // Sets the accessibility description to the same string and forces the title visible, even
        // if setTitleTextVisibility(false) was called earlier.
        binding.titleText.text = title
        binding.titleText.contentDescription = title
        binding.titleText.isVisible = true
    }

    val tagView: TextView get() = binding.tagText

    fun setTitleTextVisibility(isShow: Boolean) {
        binding.titleText.isVisible = isShow
    }

    fun setTitleTagTextVisibility(isShow: Boolean) {
        // As with the subtitle, an empty tag stays hidden whatever isShow is.
        binding.tagText.isVisible = isShow && binding.tagText.text.isNotEmpty()
    }

    fun setTitleTagText(tag: String) {
        // An empty tag both clears the text and hides the view; any other tag makes it visible.
        if (tag.isEmpty()) {
            binding.tagText.text = ""
            binding.tagText.isVisible = false
            return
        }
        binding.tagText.text = tag
        binding.tagText.isVisible = true
    }


    fun setCloseBtnImageRes(ivRes: Int, contentDescRes: Int = 0) {
        // Switches the close button to image mode. A contentDescRes of 0 clears the description
        // instead of looking up a string.
        binding.closeImage.setImageResource(ivRes)
        binding.closeImage.contentDescription =
            if (contentDescRes == 0) null else context.getString(contentDescRes)
        setCloseBtnMode(2)
    }

    /**
     * 关闭按钮的模式
     *
     * 1：文字，2：图片
     */
    fun setCloseBtnMode(@BtnMode mode: Int) {
        // Exactly one of image or text is shown for mode 2 or 1; any other value hides both.
        binding.closeImage.isVisible = mode == 2
        binding.closeText.isVisible = mode == 1
    }

    fun setCloseBtnText(text: String) {
        // Setting the text also switches the close button to text mode, hiding its image.
        binding.closeText.text = text
        // setRightBtnText(right_text)设置时相同的逻辑
        setCloseBtnMode(1)
    }

    fun setCloseBtnTextColor(color: String) {
        binding.closeText.setTextColor(color.toColorOrDefault())
    }

    fun setCloseBtnTextFontSize(fontSize: Float) {
        // The textSize property interprets the value in sp.
        binding.closeText.textSize = fontSize
    }

    fun setCloseBtnVisible(visible: Boolean) {
        binding.closeButton.isVisible = visible
    }


    fun setBackBtnVisible(visible: Boolean) {
        binding.backButton.isVisible = visible
    }

    fun setLeftBtnImageRes(ivRes: Int, contentDescRes: Int = 0) {
        binding.leftButton.setImageResource(ivRes)
        binding.leftButton.contentDescription =
            if (contentDescRes == 0) null else context.getString(contentDescRes)
    }

    fun setLeftBtnVisible(visible: Boolean) {
        binding.leftButton.isVisible = visible
    }

    fun setRefreshBtnVisible(visible: Boolean) {
        binding.refreshButton.isVisible = visible
    }

    fun setRefreshBtnImageRes(
        ivRes: Int, contentDescRes: Int = 0
    ) {
        binding.refreshButton.setImageResource(ivRes)
        binding.refreshButton.contentDescription =
            if (contentDescRes == 0) null else context.getString(contentDescRes)
        // Loading an image also makes the refresh button visible, overriding a previous
        // setRefreshBtnVisible(false).
        binding.refreshButton.visibility = VISIBLE
    }

    fun setRightBtnImageRes(ivRes: Int, contentDescRes: Int = 0) {
        binding.rightImage.setImageResource(ivRes)
        // The image goes on rightImage, but the description is set on the enclosing rightButton
        // view.
        binding.rightButton.contentDescription =
            if (contentDescRes == 0) null else context.getString(contentDescRes)
        setRightBtnMode(2)
    }

    fun setRightBtnVisible(visible: Boolean) {
        binding.rightButton.isVisible = visible
    }

    fun setRightCloseBtnVisible(visible: Boolean) {
        binding.rightCloseButton.isVisible = visible
    }

    fun setRightBtnRedDotPath(path: String? = "") {
        // The update is posted to the red dot view's message queue, so it runs on the UI thread
        // after pending layout work rather than immediately.
        binding.redDot.post {
            applyRedDotPath(this, path)
        }
    }

    private fun applyRedDotPath(bar: WebViewNavBar, redDotPath: String?) {
        // A null path is passed on as an empty string.
        bar.binding.redDot.setRedDotPath(redDotPath ?: "")
    }

    fun setRightBtnText(text: String) {
        // The text doubles as the description and switches the right button to text mode.
        binding.rightText.text = text
        binding.rightText.contentDescription = text
        setRightBtnMode(1)
    }

    fun setRightBtnTextColor(color: String) {
        binding.rightText.setTextColor(color.toColorOrDefault())
    }

    fun setRightBtnTextFontSize(fontSize: Float) {
        binding.rightText.textSize = fontSize
    }

    /**
     * 右侧图标按钮的模式
     *
     * 1：文字，2：图片
     */
    fun setRightBtnMode(@BtnMode mode: Int) {
        binding.rightImage.isVisible = mode == 2
        binding.rightText.isVisible = mode == 1
    }

    fun setClickableSubTitle(
        title: String,
        iconData: String = "",
        clickListener: (() -> Unit)? = null
    ) {
        // An empty title clears the subtitle and replaces any earlier click action with a no-op,
        // so a stale listener cannot fire.
        if (title.isEmpty()) {
            setSubTitleText("")
            viewSubTitle.setOnThrottleClickListener { }
            return
        }

        // This runs first because it bumps subTitleIconSeq and resets the style; the branch below
        // then overrides colour and size.
        setSubTitleText(title)

        val subTitleView = tvSubTitle
        // A subtitle with a listener is styled as a button, at 10sp in the septenary colour; one
        // without a listener keeps the 12sp secondary style.
        if (clickListener != null) { // 按钮
            subTitleView.setTextColor(
                ContextCompat.getColor(
                    subTitleView.context,
                    R.color.wm_color_text_septenary
                )
            )
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

        } else {
            subTitleView.setTextColor(
                ContextCompat.getColor(
                    subTitleView.context,
                    R.color.wm_color_text_secondary
                )
            )
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

        }
        if (iconData.isEmpty()) {
            // An empty iconData clears the icon synchronously; no coroutine is started.
            ivSubTitle.setImageDrawable(null) // 清空图片
            ivSubTitle.setVisible(false)
        } else {
            // The sequence is captured now, on the calling thread, so the later check can tell
            // whether another subtitle call happened meanwhile.
            val iconSeq = subTitleIconSeq
            MainScope.launch(Dispatchers.IO) {
                try {
                    var base64String = iconData
                    var bytes: ByteArray

                    if (base64String.contains("data:image/")) {
                        // For a data URI, everything up to and including the first comma is
                        // dropped; e.g. "data:image/png;base64,AAAA" becomes "AAAA".
                        base64String = base64String.substring(base64String.indexOf(",") + 1)
                        bytes = Base64.decode(base64String, Base64.DEFAULT)
                    } else {
                        bytes = Base64.decode(base64String, Base64.DEFAULT)
                    }

                    // BitmapFactory returns null for bytes it cannot decode. Base64.decode throws
                    // on malformed input, which the catch below logs.
                    val decodedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    withContext(Dispatchers.Main) {
                        // The view may have left the window while decoding ran; nothing is applied
                        // then.
                        if (!isAttachedToWindow) {
                            LoggerHolder.log(
                                1, LogTag.DEFAULT.name,
                                "setClickableSubTitle view detached from window",
                                null, "WebViewNavBar.kt", "invokeSuspend", 243
                            )
                            return@withContext
                        }
                        // Example: seq 3 is captured, then a new subtitle call makes it 4, so this
                        // decode's bitmap is discarded.
                        if (iconSeq != subTitleIconSeq) {
                            return@withContext
                        }
                        ivSubTitle.setImageBitmap(decodedBitmap)
                        ivSubTitle.setVisible(true)
                    }

                } catch (e: Exception) {
                    // A failed decode is only logged; the icon stays hidden, as setSubTitleText
                    // left it.
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "base64 decode error: $e",
                        null, "WebViewNavBar.kt", "invokeSuspend", 250
                    )
                }
            }
        }
        // Installed whether or not an icon is loading; with a null clickListener the click does
        // nothing.
        viewSubTitle.setOnThrottleClickListener { clickListener?.invoke() }
    }

    fun setRightBtnClickLister(listener: OnClickListener) {
        // The id "0" here matches findWidgetView, so native and page handlers for the right button
        // share one entry.
        bindNativeListener("0", binding.rightButton, listener)
    }

    fun setLeftBtnClickListener(listener: OnClickListener) {
        bindNativeListener("3", binding.leftButton, listener)
    }

    fun setBackBtnClickListener(listener: OnClickListener) {
        bindNativeListener("5", binding.backButton, listener)
    }

    fun setDividerLineVisible(visible: Boolean) {
        binding.dividerLine.isVisible = visible
    }

    fun setRightCloseBtnClickListener(listener: OnClickListener) {
        bindNativeListener("4", binding.rightCloseButton, listener)
    }

    fun setCloseBtnClickListener(listener: OnClickListener) {
        bindNativeListener("1", binding.closeButton, listener)
    }

    fun setRefreshBtnClickListener(listener: View.OnClickListener) {
        bindNativeListener("2", binding.refreshButton, listener)
    }

    fun addCustomView(view: View) {
        // Custom views are appended after any existing ones; setTintColor later tints those that
        // are ImageViews.
        binding.rightPanel.addView(view)
    }

    /**
     * 移除自定义的右侧View，并隐藏右侧图片和文字按钮
     */
    fun clearRightPanel() {
        // Removes the custom views and hides both right image and text, so a later setRightBtnMode
        // or setter is needed to show the button again.
        binding.rightPanel.removeAllViews()
        binding.rightImage.visibility = GONE
        binding.rightText.visibility = GONE
    }

    fun setSplitBtnAvailability(btnAvailability: Boolean) {
        val color =
            if (btnAvailability) ContextCompat.getColor(context, R.color.wm_color_text_secondary)
            else ContextCompat.getColor(context, R.color.wm_color_text_disabled)
        // Only the tint changes; clicks still reach the listener when unavailable.
        binding.splitButton.drawable.setTint(color)
    }

    fun setSplitBtnClickListener(listener: OnClickListener) {
        bindNativeListener("6", binding.splitButton, listener)
    }

    fun setSplitBtnRes(
        ivRes: Int, contentDescRes: Int = 0
    ) {
        binding.splitButton.setImageResource(ivRes)
        binding.splitButton.contentDescription =
            if (contentDescRes == 0) null else context.getString(contentDescRes)
    }

    fun setSplitBtnVisible(visible: Boolean) {
        binding.splitButton.isVisible = visible
    }

    fun setTintColorRes(colorRes: Int) {
        setTintColor(ContextCompat.getColor(context, colorRes))
    }

    fun setTintColor(color: Int) {
        val colorStateList = ColorStateList.valueOf(color)
        // The split button is not tinted here; setSplitBtnAvailability controls its colour.
        binding.rightImage.imageTintList = colorStateList
        binding.refreshButton.imageTintList = colorStateList
        binding.backButton.imageTintList = colorStateList
        binding.rightCloseButton.imageTintList = colorStateList
        binding.leftButton.imageTintList = colorStateList
        binding.closeImage.imageTintList = colorStateList

        if (binding.rightPanel.childCount > 0) {
            // Only direct children that are ImageViews are tinted; images nested inside custom
            // layouts keep their colour.
            for (i in 0 until binding.rightPanel.childCount) {
                val childView = binding.rightPanel.getChildAt(i)
                if (childView is ImageView) {
                    childView.imageTintList = colorStateList
                }
            }
        }
    }

    /**
     * 为按钮绑定Native回调
     */
    private fun bindNativeListener(widgetId: String, btn: View, nativeListener: OnClickListener) {
        // Reusing an existing entry keeps any page binding made earlier; a new entry starts with
        // no page handler.
        val listener: WidgetClickListener = if (widgetListeners.containsKey(widgetId)) {
            val listener = widgetListeners[widgetId]!!
            listener.nativeListener = nativeListener
            listener
        } else {
            val listener = WidgetClickListener(nativeListener = nativeListener)
            widgetListeners[widgetId] = listener
            listener
        }
        // The same listener object is reinstalled, so the view's click handler always matches the
        // map entry.
        btn.setOnClickListener(listener)
    }

    fun interface JsWidgetListener {
        fun onWidgetClick(widgetId: String)
    }

    internal fun setClickListenerByJsWidgetId(
        widgetId: String, force: Boolean, jsListener: JsWidgetListener
    ) {
        val btn = findWidgetView(widgetId)
        // An id unknown to findWidgetView binds nothing and adds no map entry.
        btn?.let { bindJsListener(widgetId, force, it, jsListener) }
    }

    private fun bindJsListener(
        widgetId: String,
        force: Boolean,
        btn: View,
        jsListener: JsWidgetListener
    ) {
        val listener: WidgetClickListener = if (widgetListeners.containsKey(widgetId)) {
            val listener = widgetListeners[widgetId]!!
            listener.jsListener = jsListener
            listener.jsWidgetId = widgetId
            listener
        } else {
            val listener = WidgetClickListener(jsListener = jsListener, jsWidgetId = widgetId)
            widgetListeners[widgetId] = listener
            listener
        }
        // The force flag is overwritten on every page binding and reset to false by
        // clearWidgetListener.
        listener.forceUsingJsListener = force
        btn.setOnClickListener(listener)
    }

    /**
     * Hands a back event to the page's handler of the widget when the page bound one; returns
     * false, leaving the event to the caller, when it did not.
     */
    fun handleBackEvent(widgetId: String): Boolean {
        // Returns false when there is no entry or no page handler. It also returns false when
        // jsWidgetId is empty, which holds for native-only entries.
        val listener = widgetListeners[widgetId] ?: return false
        val jsListener = listener.jsListener ?: return false
        if (listener.jsWidgetId.isEmpty()) {
            return false
        }
        jsListener.onWidgetClick(listener.jsWidgetId)
        return true
    }

    fun hasJsListener(widgetId: String): Boolean {
        // Only jsListener is checked; after resetWidget it is null, so this returns false while
        // the native handler remains.
        if (widgetListeners.containsKey(widgetId)) {
            widgetListeners[widgetId]?.let {
                if (it.jsListener != null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 重置按钮的js回调
     */
    fun resetWidget(widgetId: String) {
        // The native handler is left in place, so the button keeps its native click behaviour
        // after a reset.
        clearWidgetListener(widgetId)
    }

    /**
     * 用空值来尝试一次把三个属性修改成一个值
     */
    private fun clearWidgetListener(widgetId: String) {
        // Clears all three page-side fields together, so onClick no longer calls the page and no
        // longer skips the native handler.
        if (widgetListeners.containsKey(widgetId)) {
            widgetListeners[widgetId]?.let {
                it.jsListener = null
                it.jsWidgetId = ""
                it.forceUsingJsListener = false
            }
        }
    }

    /**
     * These ids must stay in step with the ids passed to bindNativeListener by each
     * set...ClickListener method.
     */
    private fun findWidgetView(wId: String): View? = when (wId) {
        "0" -> binding.rightButton
        "1" -> binding.closeButton
        "2" -> binding.refreshButton
        "3" -> binding.leftButton
        "4" -> binding.rightCloseButton
        "5" -> binding.backButton
        "6" -> binding.splitButton
        else -> null
    }

    /**
     * An unknown id counts as not visible.
     */
    fun isWidgetVisible(widgetId: String): Boolean = findWidgetView(widgetId)?.isVisible == true

    /**
     * 执行按钮点击
     * 首先需要此按钮存在，然后，会优先执行Native按钮的回调
     */
    fun performAction(widgetId: String): Boolean {
        // The listener's onClick is called directly, without checking visibility or enabled state.
        // The result is true whenever the id maps to a view and has an entry, even if that entry
        // has no handler left to call.
        val btn = findWidgetView(widgetId)
        if (btn != null) {
            val listener = widgetListeners[widgetId]
            listener?.let {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "perform web widget[$widgetId] action",
                    null, "WebViewNavBar.kt", "performAction", 419
                )
                it.onClick(btn)
                return true
            }
        }
        return false
    }
}
