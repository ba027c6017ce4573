/*
 * Wraps the context given to a Toast so that asking it for the application context and then the
 * window service yields a WindowManager whose addView catches failures instead of letting them
 * escape. getApplicationContext returns a SafeContext, whose getSystemService returns a
 * SafeWindowManager only for WINDOW_SERVICE and the normal service for any other name. The other
 * window calls go straight to the real manager. On a BadTokenException the callback set through
 * setCallback, if any, receives the wrapped toast; any other throwable is only logged.
 */
package com.tencent.wemeet.sdk.uikit.toast

import android.content.Context
import android.content.ContextWrapper
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 包装Toast使用的Context，拦截WindowManager.addView时抛出的异常
 */
class BadTokenContextWrapper(context: Context?, private val toast: Toast) : ContextWrapper(context) {
    /**
     * Null until setCallback is called; while null, a bad token is logged and nothing else
     * happens.
     */
    private var callback: BadTokenListener? = null

    fun setCallback(callback: BadTokenListener?) {
        this.callback = callback
    }

    override fun getApplicationContext(): Context {
        // A new SafeContext is built on each call, around the base context's own application
        // context.
        return SafeContext(baseContext.applicationContext)
    }

    private inner class SafeContext(base: Context) : ContextWrapper(base) {
        override fun getSystemService(name: String): Any? {
            return if (Context.WINDOW_SERVICE.equals(name)) {
                SafeWindowManager(baseContext.getSystemService(name) as WindowManager)
            } else {
                super.getSystemService(name)
            }
        }
    }

    private inner class SafeWindowManager(private val base: WindowManager) : WindowManager by base {

        override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
            try {
                base.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
                // Only this branch hands the toast to the callback; the Throwable branch below
                // logs without notifying anyone.
                LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "SafeToastContext.kt", "addView", 49)
                callback?.onToast(toast)
            } catch (t: Throwable) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, t.message, null, "SafeToastContext.kt", "addView", 52)
            }
        }

        override fun getDefaultDisplay(): Display {
            return base.defaultDisplay
        }

        override fun removeView(view: View?) {
            base.removeView(view)
        }

        override fun removeViewImmediate(view: View?) {
            base.removeViewImmediate(view)
        }

        override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) {
            base.updateViewLayout(view, params)
        }

    }
}
