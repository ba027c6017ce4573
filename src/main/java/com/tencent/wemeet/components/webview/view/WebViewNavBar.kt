/*
 * Builds the top navigation bar of a web container and routes clicks on its buttons to native
 * handlers, to handlers supplied by the page's script side, or to both. Each button is addressed
 * by a string widget id. bindJsListener and the set...ClickListener methods both lead to a single
 * WidgetClickListener per id, stored in widgetListeners, so a native handler and a script handler
 * can coexist on one button. On a click, that shared listener calls the native handler unless
 * script handling is forced, then calls the script handler if one is bound. resetWidget drops only
 * the script side and leaves the native handler in place. The remaining setters change icons,
 * texts, colors, sizes, visibility and padding directly on the inflated binding.
 */
package com.tencent.wemeet.components.webview.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import databinding.NavBarBinding
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.HashMap

/**
 * web容器的顶部bar栏
 */
class WebViewNavBar(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Widget ids are string keys shared with the script side; bindJsListener maps each one to a
     * button and ignores any other string.
     */
    companion object {
        /**
         * 返回按钮标识
         */
        private const val WIDGET_BACK = "5"

        /**
         * 关闭按钮标识
         */
        private const val WIDGET_CLOSE = "1"

        /**
         * 刷新按钮标识
         */
        private const val WIDGET_REFRESH = "2"

        /**
         * 左侧按钮
         */
        private const val WIDGET_LEFT = "3"

        /**
         * 右上角按钮（数字红点+图标+文字）
         */
        private const val WIDGET_RIGHT = "0"

        /**
         * 右上角按钮（关闭）
         */
        private const val WIDGET_RIGHT_CLOSE = "4"

        /**
         * 按钮文字模式
         */
        private const val BTN_MODE_TEXT = 1

        /**
         * 按钮图标模式
         */
        private const val BTN_MODE_IMAGE = 2

        /**
         * Lists each of the six widget ids once.
         */
        private val widgetIds = arrayListOf(
            WIDGET_RIGHT,
            WIDGET_CLOSE,
            WIDGET_REFRESH,
            WIDGET_LEFT,
            WIDGET_RIGHT_CLOSE,
            WIDGET_BACK,
        )

        /**
         * Hands out this same list instance rather than a copy.
         */
        val ids get() = widgetIds
    }

    /**
     * Holds at most one WidgetClickListener per widget id. Whichever attach method runs first for
     * an id creates the entry, and later calls reuse it, so the native and script sides end up on
     * the same object.
     */
    private val widgetListeners = HashMap<String, WidgetClickListener>()

    /**
     * Reusing the existing entry is what keeps a native handler that was set earlier; a fresh
     * object would drop it. The same listener is set on the button again, which is harmless if it
     * was already attached.
     */
    private fun attachJsClick(widgetId: String, force: Boolean, btn: View, listener: JsClickListener) {
        val clickListener: WidgetClickListener = if (widgetListeners.containsKey(widgetId)) {
            widgetListeners[widgetId]!!.apply {
                jsListener = listener
                jsWidgetId = widgetId
            }
        } else {
            WidgetClickListener(jsWidgetId = widgetId, jsListener = listener).also {
                widgetListeners[widgetId] = it
            }
        }
        // Force is rewritten on every bind, so binding again with false re-enables the native
        // handler.
        clickListener.forceUsingJsListener = force
        btn.setOnClickListener(clickListener)
    }

    /**
     * A new entry created here has an empty jsWidgetId, so clicks reach only the native handler
     * until a script listener is bound. An existing entry keeps its script side.
     */
    private fun attachNativeClick(widgetId: String, btn: View, listener: View.OnClickListener) {
        val clickListener: WidgetClickListener = if (widgetListeners.containsKey(widgetId)) {
            widgetListeners[widgetId]!!.apply {
                nativeListener = listener
            }
        } else {
            WidgetClickListener(nativeListener = listener).also {
                widgetListeners[widgetId] = it
            }
        }
        btn.setOnClickListener(clickListener)
    }

    /**
     * Leaves nativeListener and the button's click listener untouched, so after a reset a click
     * runs just the native handler. An id that was never attached is a no-op.
     */
    private fun clearWidget(widgetId: String) {
        if (widgetListeners.containsKey(widgetId)) {
            widgetListeners[widgetId]?.also {
                it.jsListener = null
                // An empty id is what onClick checks to skip the script call, even if jsListener
                // were still set.
                it.jsWidgetId = ""
                it.forceUsingJsListener = false
            }
        }
    }

    /**
     * True only after bindJsListener succeeded for a known id and resetWidget has not cleared it
     * since; setting a native listener alone never makes it true.
     */
    fun hasJsListener(widgetId: String): Boolean {
        return widgetListeners.containsKey(widgetId) && widgetListeners[widgetId]?.jsListener != null
    }

    /**
     * Inflated during construction with attachToParent true, so the bar's layout becomes a child
     * of this FrameLayout before any setter below can touch the views.
     */
    private val binding: NavBarBinding = NavBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 获得右上按钮区域
     */
    val rightView: RelativeLayout
        get() = binding.btnRight as RelativeLayout

    /**
     * 绑定js提供的listener
     */
    fun bindJsListener(widgetId: String, force: Boolean, jsListener: JsClickListener) {
        // Only the six known ids resolve to a button. An unknown id yields null, so the call below
        // does nothing and no listener is stored.
        val btn: View? = when (widgetId) {
            WIDGET_BACK -> binding.btnBack
            WIDGET_CLOSE -> binding.btnClose
            WIDGET_REFRESH -> binding.btnRefresh
            WIDGET_LEFT -> binding.btnLeft
            WIDGET_RIGHT -> binding.btnRight
            WIDGET_RIGHT_CLOSE -> binding.btnRightClose
            else -> null
        }
        btn?.let { attachJsClick(widgetId, force, it, jsListener) }
    }

    /**
     * 恢复窗口按钮
     */
    fun resetWidget(widgetId: String) {
        clearWidget(widgetId)
    }

    /**
     * 设置导航栏关闭按钮的图标
     */
    fun setCloseBtnIcon(ivRes: Int, contentDescRes: Int = 0) {
        binding.ivClose.setImageResource(ivRes)
        // A resource id of 0 clears the previous description rather than keeping it. After the
        // icon is set, the close button switches to image mode, hiding its text.
        binding.ivClose.contentDescription = if (contentDescRes == 0) null else context.getString(contentDescRes)
        setCloseBtnMode(BTN_MODE_IMAGE)
    }

    /**
     * 设置导航栏左侧按钮的图标
     */
    fun setLeftBtnIcon(ivRes: Int, contentDescRes: Int = 0) {
        binding.btnLeft.setImageResource(ivRes)
        binding.btnLeft.contentDescription = if (contentDescRes == 0) null else context.getString(contentDescRes)
    }

    /**
     * 设置导航栏的刷新按钮的图标
     */
    fun setRefreshBtnIcon(ivRes: Int, contentDescRes: Int) {
        binding.btnRefresh.setImageResource(ivRes)
        binding.btnRefresh.contentDescription = if (contentDescRes == 0) null else context.getString(contentDescRes)
        // Unlike the left icon setter, setting the refresh icon also makes the button visible.
        binding.btnRefresh.visibility = View.VISIBLE
    }

    /**
     * 设置导航栏右侧按钮的图标
     */
    fun setRightBtnIcon(ivRes: Int, contentDescRes: Int) {
        binding.ivRight.setImageResource(ivRes)
        // The description goes on the btnRight container rather than on the ivRight image that
        // receives the icon.
        binding.btnRight.contentDescription = if (contentDescRes == 0) null else context.getString(contentDescRes)
        setRightBtnMode(BTN_MODE_IMAGE)
    }

    /**
     * 设置导航栏的内边距
     */
    fun setContentPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        binding.layoutContent.setPadding(left, top, right, bottom)
    }

    /**
     * 设置返回按钮的监听
     */
    fun setBackBtnClickListener(listener: OnClickListener) {
        attachNativeClick(WIDGET_BACK, binding.btnBack, listener)
    }

    /**
     * 设置返回按钮可见性
     */
    fun setBackBtnVisible(visible: Boolean) {
        binding.btnBack.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置关闭按钮的监听
     */
    fun setCloseBtnClickListener(listener: OnClickListener) {
        attachNativeClick(WIDGET_CLOSE, binding.btnClose, listener)
    }

    /**
     * 设置关闭按钮的展示模式
     */
    fun setCloseBtnMode(@BtnMode mode: Int) {
        // Image mode shows only ivClose and text mode shows only tvClose; any other value hides
        // both.
        binding.ivClose.visibility = if (mode == BTN_MODE_IMAGE) View.VISIBLE else View.GONE
        binding.tvClose.visibility = if (mode == BTN_MODE_TEXT) View.VISIBLE else View.GONE
    }

    /**
     * 设置关闭按钮的文字及显示模式
     */
    fun setCloseBtnText(text: String) {
        binding.tvClose.text = text
        setCloseBtnMode(BTN_MODE_TEXT)
    }

    /**
     * 设置关闭按钮的文字颜色
     */
    fun setCloseBtnTextColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as an
        // empty one. setTitleTextColor differs here because it returns early on empty input.
        binding.tvClose.setTextColor(Color.parseColor(color))
    }

    /**
     * 设置关闭按钮的文字大小
     */
    fun setCloseBtnTextFontSize(fontSize: Float) {
        // The textSize property takes scaled pixels, whereas setTitleTextSize takes raw pixels.
        binding.tvClose.textSize = fontSize
    }

    /**
     * 设置关闭按钮的可见性
     */
    fun setCloseBtnVisible(visible: Boolean) {
        binding.btnClose.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置左侧按钮的监听
     */
    fun setLeftBtnClickListener(listener: OnClickListener) {
        attachNativeClick(WIDGET_LEFT, binding.btnLeft, listener)
    }

    /**
     * 设置左侧按钮的可见性
     */
    fun setLeftBtnVisible(visible: Boolean) {
        binding.btnLeft.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置刷新按钮的监听
     */
    fun setRefreshBtnClickListener(listener: OnClickListener) {
        attachNativeClick(WIDGET_REFRESH, binding.btnRefresh, listener)
    }

    /**
     * 设置刷新按钮的可见性
     */
    fun setRefreshBtnVisible(visible: Boolean) {
        binding.btnRefresh.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置右侧按钮的监听
     */
    fun setRightBtnClickLister(listener: OnClickListener) {
        attachNativeClick(WIDGET_RIGHT, binding.btnRight, listener)
    }

    /**
     * 设置右侧按钮的展示模式
     */
    fun setRightBtnMode(@BtnMode mode: Int) {
        binding.ivRight.visibility = if (mode == BTN_MODE_IMAGE) View.VISIBLE else View.GONE
        binding.tvRight.visibility = if (mode == BTN_MODE_TEXT) View.VISIBLE else View.GONE
    }

    /**
     * 设置右侧按钮的角标
     */
    fun setRightBtnRedDotPath(path: String?) {
        // Posted to the red-dot view's message queue, so the path is applied later on the UI
        // thread rather than immediately; null becomes an empty string.
        binding.rightRedDot.post {
            binding.rightRedDot.setRedDotPath(path ?: "")
        }
    }

    /**
     * 设置右侧按钮的文字及模式
     */
    fun setRightBtnText(text: String) {
        binding.tvRight.text = text
        setRightBtnMode(BTN_MODE_TEXT)
    }

    /**
     * 设置右侧按钮的文字颜色
     */
    fun setRightBtnTextColor(color: String) {
        binding.tvRight.setTextColor(Color.parseColor(color))
    }

    /**
     * 设置右侧按钮的文字大小
     */
    fun setRightBtnTextFontSize(fontSize: Float) {
        binding.tvRight.textSize = fontSize
    }

    /**
     * 设置右侧按钮的可见性
     */
    fun setRightBtnVisible(visible: Boolean) {
        binding.btnRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置右上角的关闭按钮的监听
     */
    fun setRightCloseBtnClickListener(listener: OnClickListener) {
        attachNativeClick(WIDGET_RIGHT_CLOSE, binding.btnRightClose, listener)
    }

    /**
     * 设置右上角关闭按钮的可见性
     */
    fun setRightCloseBtnVisible(visible: Boolean) {
        binding.btnRightClose.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置辅标题
     */
    fun setSubTitleText(subTitle: String) {
        // An empty subtitle hides the view entirely so it takes no space; any other text shows it.
        if (subTitle.isEmpty()) {
            binding.tvSubTitle.text = ""
            binding.tvSubTitle.visibility = View.GONE
        } else {
            binding.tvSubTitle.text = subTitle
            binding.tvSubTitle.visibility = View.VISIBLE
        }
    }

    /**
     * 设置标题
     */
    fun setTitleText(title: String) {
        binding.tvTitle.text = title
        binding.tvTitle.visibility = View.VISIBLE
    }

    /**
     * 标题文字颜色
     */
    fun setTitleTextColor(color: String) {
        // An empty color leaves the current title color unchanged.
        if (color.isEmpty()) return
        binding.tvTitle.setTextColor(color.toColorOrDefault())
    }

    /**
     * 标题文字大小
     */
    fun setTitleTextSize(size: Float) {
        // The size is in raw pixels, so 16f gives 16 physical pixels regardless of screen density
        // or font scaling.
        binding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            size
        )
    }

    /**
     * 设置标题的可见性
     */
    fun setTitleTextVisibility(isShow: Boolean) {
        binding.tvTitle.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 点击当前窗口的监听回调
     */
    interface JsClickListener {
        /**
         * 回调
         */
        fun onJsWidgetClick(jsWidgetId: String)
    }

    /**
     * 对于一个特定的窗口，绑定native和js的主要回调类，
     * 如果客户强制处理js回调，则不回调native回调
     */
    class WidgetClickListener(
        var nativeListener: OnClickListener? = null,
        var jsWidgetId: String = "",
        var jsListener: JsClickListener? = null
    ) : OnClickListener {
        /**
         * Set by attachJsClick and reset by clearWidget. When true, the native handler is
         * suppressed while the script handler still runs.
         */
        var forceUsingJsListener = false

        override fun onClick(v: View?) {
            // Logs the full listener state on every click, before dispatch.
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "jsWidgetId:$jsWidgetId,nativeListener:$nativeListener,jsListener:$jsListener,forceUsingJsListener:$forceUsingJsListener",
                null,
                "WebViewNavBar.kt",
                "onClick",
                280
            )
            // The native handler runs first. Example: with both handlers set and force true, a
            // click calls only onJsWidgetClick; with force false it calls the native onClick and
            // then onJsWidgetClick.
            if (nativeListener != null) {
                if (!forceUsingJsListener) nativeListener?.onClick(v)
            }
            // The id passed to the script handler is the one stored at bind time, which is why
            // clearing it to empty disables the script call.
            if (jsWidgetId.isNotEmpty()) {
                jsListener?.onJsWidgetClick(jsWidgetId)
            }
        }
    }
}
