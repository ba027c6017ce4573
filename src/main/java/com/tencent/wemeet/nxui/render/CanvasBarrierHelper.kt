/*
 * Inserts a reorder or in-order barrier into a Canvas, choosing how by API level. On Q and later
 * it hands the call to ReorderBarrierApi29. Below that it looks up Canvas's insertReorderBarrier
 * and insertInorderBarrier by reflection once, caches the Method objects in this object's fields,
 * and on each call invokes the one that matches the flag. Failures of the caught exception kinds
 * are swallowed, and the call then does nothing.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.os.Build
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object CanvasBarrierHelper {
    private var reorderBarrierMethod: Method? = null
    private var inorderBarrierMethod: Method? = null
    /**
     * Set after the first lookup attempt, even one that failed, so later calls never retry and a
     * null method is simply skipped.
     */
    private var barrierLookedUp = false
    fun insertBarrier(canvas: Canvas, reorder: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ReorderBarrierApi29.insertBarrier(canvas, reorder)
            return
        }
        if (!barrierLookedUp) {
            try {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                    // On P the two methods are fetched by invoking Class.getDeclaredMethod itself
                    // reflectively rather than calling it directly.
                    val m = Class::class.java.getDeclaredMethod("getDeclaredMethod", String::class.java, arrayOfNulls<Class<*>>(0).javaClass)
                    reorderBarrierMethod = ReflectMonitor.invoke(m, Canvas::class.java, "insertReorderBarrier", arrayOfNulls<Class<*>>(0)) as Method?
                    inorderBarrierMethod = ReflectMonitor.invoke(m, Canvas::class.java, "insertInorderBarrier", arrayOfNulls<Class<*>>(0)) as Method?
                } else {
                    reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                    inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                }
                reorderBarrierMethod?.isAccessible = true
                inorderBarrierMethod?.isAccessible = true
            } catch (ex: IllegalAccessException) {
                // ignored
            } catch (ex: InvocationTargetException) {
                // ignored
            } catch (ex: NoSuchMethodException) {
                // ignored
            }
            barrierLookedUp = true
        }
        try {
            if (reorder) {
                reorderBarrierMethod?.let { ReflectMonitor.invoke(it, canvas) }
            }
            if (!reorder) {
                inorderBarrierMethod?.let { ReflectMonitor.invoke(it, canvas) }
            }
        } catch (ex: IllegalAccessException) {
            // ignored
        } catch (ex: InvocationTargetException) {
            // ignored
        }
    }
}
