/*
 * Looks up, through the package manager, which process an activity class is declared to run in,
 * and tells whether that is the web process. Each class's name is cached after its first
 * successful lookup. isWebProcess turns a lookup failure into false instead of throwing.
 */
package process

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object Processes {

    private const val PROCESS_NAME_WEB = ":wemeet.web"

    /**
     * Filled only by getProcessName; a lookup that throws stores nothing, so the same class is
     * queried again on the next call.
     */
    private val processNameCache = HashMap<Class<*>, String>()

    private fun queryProcessName(clazz: Class<*>): String {
        val context = AppGlobals.application
        val componentName = ComponentName(context, clazz)
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getActivityInfo(
                componentName,
                PackageManager.ComponentInfoFlags.of(131072L)
            )
        } else {
            context.packageManager.getActivityInfo(
                componentName,
                0
            )
        }
        return info.processName
    }

    fun getProcessName(component: Class<*>): String {
        return processNameCache[component] ?: run {
            val processName = queryProcessName(component)
            processNameCache[component] = processName
            processName
        }
    }

    fun isWebProcess(component: Class<*>): Boolean {
        val processName = try {
            getProcessName(component)
        } catch (e: PackageManager.NameNotFoundException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "Processes.kt", "isWebProcess", 42)
            return false
        }
        // This is a suffix match only: for instance "pkg:wemeet.web" gives true, while
        // "pkg:wemeet" or the plain package process name gives false.
        return isWebProcessName(processName)
    }

    fun isWebProcessName(processName: String): Boolean {
        return processName.endsWith(PROCESS_NAME_WEB)
    }

}
