/*
 * Inspects the process's window list through reflection on the platform class WindowManagerGlobal,
 * to tell whether an Activity shares its window token with other windows. The class, its singleton
 * instance and its mViews and mParams fields are each resolved lazily. views and params read the
 * two lists, and isActivityWindowShared pairs their entries by index. A thrown reflection failure
 * is logged and becomes an empty list, while a value of another type gives null.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.reflect.Field
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import kotlin.collections.toList

object FloatWindowUtil {

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so a concurrent first access may run an
     * initializer more than once. A missing class gives null, and every lookup built on it is then
     * null.
     */
    private val windowManagerClass: Class<*>? by lazy(LazyThreadSafetyMode.NONE) {
        try {
            Class.forName("android.view.WindowManagerGlobal")
        } catch (throwable: Throwable) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "WindowManagerSpy, $throwable", null, "FloatWindowUtil.kt", "invoke", 51)
            null
        }
    }

    private val windowManagerInstance: Any? by lazy(LazyThreadSafetyMode.NONE) {
        windowManagerClass?.let {
            ReflectMonitor.invoke(it.getMethod("getInstance"), null)
        }
    }

    private val viewsField: Field? by lazy(LazyThreadSafetyMode.NONE) {
        windowManagerClass?.let {
            // getDeclaredField throws if the field is absent, and that throw escapes the lazy
            // block and is caught by the getter that reads it.
            it.getDeclaredField("mViews").apply {
                isAccessible = true
            }
        }
    }

    private val paramsField: Field? by lazy(LazyThreadSafetyMode.NONE) {
        windowManagerClass?.let {
            it.getDeclaredField("mParams").apply {
                isAccessible = true
            }
        }
    }

    val params: List<WindowManager.LayoutParams>?
        get() {
            try {
                windowManagerInstance?.let { instance ->
                    paramsField?.let { widgetsField ->
                        return widgetsField[instance] as? ArrayList<WindowManager.LayoutParams>
                    }
                }
            } catch (throwable: Throwable) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "WindowManagerSpy, $throwable", null, "FloatWindowUtil.kt", "getParams", 98)
            }
            // Reached when the instance or field is null or reflection threw, so callers see an
            // empty list rather than null.
            return arrayListOf()
        }

    val views: List<View>?
        get() {
            try {
                windowManagerInstance?.let { instance ->
                    viewsField?.let { widgetsField ->
                        return widgetsField[instance] as? ArrayList<View>
                    }
                }
            } catch (throwable: Throwable) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "WindowManagerSpy, $throwable", null, "FloatWindowUtil.kt", "getViews", 84)
            }
            return arrayListOf()
        }

    /**
     * 是否存在与该 Activity 共用窗口 token 的其他窗口
     */
    fun isActivityWindowShared(activity: Activity): Boolean {
        val decorView: View = activity.window.decorView
        val token: IBinder? = decorView.windowToken
        // toList copies the live list before searching it; a decor view that is not registered
        // gives -1 and a result of false.
        var index: Int = views?.toList()?.indexOf(decorView) ?: return false
        if (index == -1) return false
        val params: List<WindowManager.LayoutParams> = params ?: return false
        // The index found in views is used in params, so the check relies on the two lists being
        // kept in the same order.
        if (index < 0 || index >= params.size) return false
        val activityToken: IBinder? = params[index].token
        val paramsTokens: List<IBinder?> = params.map { it.token }
        val activityCommonTokenIndexes: MutableList<IBinder?> = mutableListOf()
        // Counts tokens equal to the decor view's window token, to the Activity's own params
        // token, or null. The Activity's own entry always matches, so more than one hit means
        // another window. Example: tokens [A, A, B] with Activity token A count 2 and return true.
        paramsTokens.forEach { paramToken: IBinder? ->
            if (paramToken == token || paramToken == null || paramToken == activityToken) activityCommonTokenIndexes.add(
                paramToken
            )
        }
        return activityCommonTokenIndexes.size > 1
    }
}
