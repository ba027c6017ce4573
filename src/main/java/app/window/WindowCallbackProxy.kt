/*
 * Forwards each Window.Callback call to the wrapped callback through ReflectMonitor.invoke, first
 * telling SilentCallMonitor of user interaction whenever the call is dispatchTouchEvent.
 */
package app.window

import android.view.Window
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.qmethod.pandoraex.monitor.SilentCallMonitor
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * [Window.Callback]的代理类，用户静默调用监控
 */
class WindowCallbackProxy(private val callback: Window.Callback?) : InvocationHandler {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any? {
        if (method.name == "dispatchTouchEvent") {
            SilentCallMonitor.onUserInteraction()
        }
        // A null callback makes every call return null; args is null for methods without
        // parameters, so that case invokes with no arguments.
        return if (callback == null) null
        else if (args == null) ReflectMonitor.invoke(method, callback)
        else ReflectMonitor.invoke(method, callback, *args)
    }

}
