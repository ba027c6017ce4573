/*
 * A navigation bar for a web view screen, inflated from a layout, with a title, a subtitle and
 * three clickable widgets keyed "0" (right button), "1" (close) and "2" (refresh). Each key owns
 * one WidgetClickListener kept in a map, so native click handlers and JS handlers attach to the
 * same object and binding one never removes the other. On click the native handler runs unless JS
 * is forced, and then the JS callback receives the widget key if one is set. resetWidget drops
 * only the JS side, and the other setters change text, images and visibility.
 */
package com.tencent.wemeet.sdk.webview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class WebViewNavBar : FrameLayout {
    @WemeetModule(name = "app")
    companion object {
        /**
         * The keys bindJsListener accepts, matching the keys the native setters use.
         */
        val widgetIds: ArrayList<String> = arrayListOf<String>("0", "1", "2")
    }

    /**
     * Filled lazily: the first bind of a key creates its listener, and later binds reuse and
     * update it.
     */
    private val widgetListeners: MutableMap<String, WidgetClickListener> = HashMap()

    /**
     * Only this constructor exists, so the view must be built with an AttributeSet (which may be
     * null); the layout's children are inflated directly into this frame.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(getContext(), R.layout.webview_header_view, this)
    }

    fun setCloseBtnClickListener(listener: OnClickListener) {
        bindNativeListener("1", findViewById<ImageView>(R.id.btnClose), listener)
    }

    fun setRightBtnClickLister(listener: OnClickListener) {
        bindNativeListener("0", findViewById<RelativeLayout>(R.id.btnRight), listener)
    }

    fun setRefreshBtnClickListener(listener: OnClickListener) {
        bindNativeListener("2", findViewById<ImageView>(R.id.btnRefresh), listener)
    }

    fun bindJsListener(
        widgetId: String, forceUsingJsListener: Boolean, jsListener: JsListener
    ) {
        val view: View?
        when (widgetId) {
            "0" -> view = findViewById<RelativeLayout>(R.id.btnRight)
            "1" -> view = findViewById<ImageView>(R.id.btnClose)
            "2" -> view = findViewById<ImageView>(R.id.btnRefresh)
            else -> view = null
        }
        // An unknown key leaves view null, so nothing is bound and no map entry is created.
        view?.let {
            bindJsWidget(widgetId, forceUsingJsListener, view, jsListener)
        }
    }

    fun resetWidget(widgetId: String) {
        // Clears only the JS binding, so any native click handler on that widget keeps working.
        clearWidget(widgetId)
    }

    fun setTitleText(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
    }

    fun setSubTitleText(subTitle: String) {
        findViewById<TextView>(R.id.tvSubTitle).text = subTitle
        findViewById<TextView>(R.id.tvSubTitle).visibility = View.VISIBLE
    }

    fun setRightBtnImageRes(ivRes: Int) {
        findViewById<ImageView>(R.id.imgBtnRight).setImageResource(ivRes)
        // Mode 2 also hides the text view, so the right button shows whichever of image or text
        // was set last.
        setRightBtnMode(2)
    }

    fun setRightBtnText(text: String) {
        findViewById<TextView>(R.id.textBtnRight).text = text
        setRightBtnMode(1)
    }

    /**
     * @param fontSize 字体以 sp 为单位
     */
    fun setRightBtnTextFontSize(fontSize: Float) {
        findViewById<TextView>(R.id.textBtnRight).textSize = fontSize
    }

    fun setRightBtnTextColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // an empty string.
        var c = Color.parseColor(color)
        findViewById<TextView>(R.id.textBtnRight).setTextColor(c)
    }

    /**
     * 设置标题字体大小
     * @param size 字体以 px 为单位
     */
    fun setTitleTextSize(size: Float) {
        // Unlike setRightBtnTextFontSize, this passes an explicit pixel unit, so callers must
        // convert sp or dp first.
        findViewById<TextView>(R.id.tvTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setCloseBtnImageRes(ivRes: Int) {
        findViewById<ImageView>(R.id.btnClose).setImageResource(ivRes)
        findViewById<ImageView>(R.id.btnClose).visibility = View.VISIBLE
    }

    fun setRefreshBtnImageRes(ivRes: Int) {
        findViewById<ImageView>(R.id.btnRefresh).setImageResource(ivRes)
        findViewById<ImageView>(R.id.btnRefresh).visibility = View.VISIBLE
    }

    fun setRightBtnMode(mode: Int) {
        //0: no right button (default), 1: text, 2: image
        findViewById<ImageView>(R.id.imgBtnRight).visibility = if (mode == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<TextView>(R.id.textBtnRight).visibility = if (mode == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setRefreshBtnVisible(visible: Boolean) {
        findViewById<ImageView>(R.id.btnRefresh).visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setRightBtnVisible(visible: Boolean) {
        findViewById<RelativeLayout>(R.id.btnRight).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun bindNativeListener(key: String, view: View, listener: OnClickListener) {
        // Reusing the listener keeps any JS binding already on it; setting it on the view again is
        // harmless because it is the same object.
        widgetListeners[key]?.let {
            it.setNativeListener(listener)
            view.setOnClickListener(widgetListeners[key])
            return
        }
        // An empty jsWidgetId keeps the JS branch of onClick off until bindJsWidget gives this
        // listener a key.
        WidgetClickListener(jsListener = null, nativeListener = listener, jsWidgetId = "").let {
            widgetListeners[key] = it
            view.setOnClickListener(it)
        }
    }

    private fun bindJsWidget(
        key: String, forceUsingJsListener: Boolean, view: View, listener: JsListener
    ) {
        // The existing native handler is kept; with forceUsingJsListener true it is skipped on
        // click but stays stored.
        widgetListeners[key]?.let {
            it.setJsListener(listener)
            it.setJsWidgetId(key)
            it.setForceUsingJsListener(forceUsingJsListener)
            view.setOnClickListener(widgetListeners[key])
            return
        }
        WidgetClickListener(jsListener = listener, nativeListener = null, jsWidgetId = key).let {
            widgetListeners[key] = it
            it.setForceUsingJsListener(forceUsingJsListener)
            view.setOnClickListener(it)
        }
    }

    private fun clearWidget(key: String) {
        // A key never bound is a no-op; resetting the force flag lets the native handler run
        // again.
        widgetListeners[key]?.let {
            it.setJsListener(null)
            it.setJsWidgetId("")
            it.setForceUsingJsListener(false)
        }
    }

    @WemeetModule(name = "app")
    interface JsListener {
        fun onWidgetClick(targetBtn: String)
    }

    @WemeetModule(name = "app")
    class WidgetClickListener(
        private var nativeListener: OnClickListener? = null,
        private var jsWidgetId: String = "",
        private var jsListener: JsListener? = null
    ) : OnClickListener {
        private var forceUsingJsListener: Boolean = false

        fun setNativeListener(listener: OnClickListener?) {
            nativeListener = listener
        }

        fun setJsWidgetId(forWhichTabBar: String) {
            this.jsWidgetId = forWhichTabBar
        }

        fun setJsListener(listener: JsListener?) {
            this.jsListener = listener
        }

        fun setForceUsingJsListener(isForce: Boolean) {
            this.forceUsingJsListener = isForce
        }

        override fun onClick(v: View?) {
            WeMeetLog.i("Log", "jsWidgetId:$jsWidgetId,nativeListener:$nativeListener,jsListener:$jsListener,forceUsingJsListener:$forceUsingJsListener")
            // Example: native set, force true, jsWidgetId "2" means only the JS callback runs,
            // with "2". With force false both run, native first.
            if (nativeListener != null && !forceUsingJsListener) {
                nativeListener?.onClick(v)
            }
            if (jsWidgetId.isNotEmpty()) {
                jsListener?.onWidgetClick(jsWidgetId)
            }
        }
    }
}
