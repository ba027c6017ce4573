/*
 * On versions below M, uses reflection to set the AudioManager instance's private context field to
 * null; on M and above it does nothing.
 */
package app.audio2

import android.content.Context
import android.os.Build
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.reflect.Field

object AudioManagerLeakFix {

    /**
     * Android M 以下，AudioManager 内部持有 Context 会造成泄漏，所以只能通过反射强制将 mContext 置空避免内存泄漏，
     * 这里使用 try-catch，失败时只打日志
     */
    fun fixAudioManagerLeak(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return
        try {
            // The !! throws on a null service, and the catch below turns that into a log entry.
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE)!!
            val mContextField: Field = audioManager.javaClass.getDeclaredField("mContext")
            mContextField.isAccessible = true
            // The indexed set calls Field.set, writing null into this manager instance's field.
            mContextField[audioManager] = null
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "QAPMController.kt", "fixAudioManagerLeak", 21)
        }
    }
}
