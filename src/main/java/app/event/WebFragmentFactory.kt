/*
 * Resolves a page scheme to an SdkEventListener fragment, reusing one already attached to the host
 * activity or else building a new one by reflection. createFragment requires the scheme in both
 * maps and a FragmentActivity host, then looks the scheme's tag up in the activity's fragment
 * manager, and calls loadController only when nothing is found. Each failed step logs and returns
 * null rather than throwing.
 */
package app.event

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object WebFragmentFactory {
    /**
     * Each class named here needs a public no-argument constructor and must implement
     * SdkEventListener, or loadController yields null.
     */
    private val schemeToClassName = mapOf(
        "wemeet://page/melvitro_ai_assistant/ask_melvitro" to "com.tencent.wemeet.module.yuanbaoaiassistant.fragment.AskMelvitroFragment",
        "wemeet://page/melvitro_ai_assistant/inmeeting_transcription_ask_melvitro" to "com.tencent.wemeet.module.yuanbaoaiassistant.fragment.InmeetingAskMelvitroFragment",
    )

    /**
     * A scheme must appear in this tag map as well as in the class map to be served.
     */
    private val schemeToTagName = mapOf(
        "wemeet://page/melvitro_ai_assistant/ask_melvitro" to "AskMelvitroFragment",
        "wemeet://page/melvitro_ai_assistant/inmeeting_transcription_ask_melvitro" to "InmeetingAskMelvitroFragment",
    )

    @JvmStatic
    fun createFragment(
        host: MeetingCallback,
        scheme: String,
    ): SdkEventListener? {

        if (!schemeToClassName.containsKey(scheme)) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "[WebFragmentFactory] unregistered scheme:$scheme",
                null, "IWebFragmentController.kt", "get", 90
            )
            return null
        }

        if (!schemeToTagName.containsKey(scheme)) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "[WebFragmentFactory] unregistered scheme tag:$scheme",
                null, "IWebFragmentController.kt", "get", 94
            )
            return null
        }

        // The host arrives as MeetingCallback, but its fragment manager is needed, so only hosts
        // that are also FragmentActivity instances pass.
        if (host !is FragmentActivity) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "[WebFragmentFactory] host is not fragmentActivity",
                null, "IWebFragmentController.kt", "get", 98
            )
            return null
        }

        // 查找WebFragment
        val tag = schemeToTagName[scheme]!!
        val fragment = host.supportFragmentManager.findFragmentByTag(tag)
        // A fragment under the tag that is not an SdkEventListener is left in place, and the call
        // gives null.
        if (fragment != null) {
            if (fragment is SdkEventListener) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "[WebFragmentFactory] find existed fragment by tag:$tag",
                    null, "IWebFragmentController.kt", "get", 108
                )
                return fragment
            }

            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "[WebFragmentFactory] unexpected child :$fragment",
                null, "IWebFragmentController.kt", "get", 105
            )
            return null
        }


        val clz = schemeToClassName[scheme]!!

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[WebFragmentFactory] load controller:$clz host:$host",
            null, "IWebFragmentController.kt", "get", 112
        )

        // A newly built instance is returned without being added to the fragment manager, so the
        // tag lookup above finds it later only if it is added under the same tag.
        return loadController(clz) ?: run {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "[WebFragmentFactory] new child failed: $scheme class:$clz",
                null, "IWebFragmentController.kt", "get", 115
            )
            return null
        }
    }

    private fun loadController(path: String): SdkEventListener? {
        // runCatching turns a missing class, a missing no-argument constructor, a throwing
        // constructor or a failed cast into null after logging the stack trace.
        return runCatching { Class.forName(path).getConstructor().newInstance() as SdkEventListener }.onFailure {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "[WebFragmentFactory] load child failed: ${
                    Log.getStackTraceString(
                        it
                    )
                }", null, "IWebFragmentController.kt", "loadController", 130
            )
        }.getOrNull()
    }
}
