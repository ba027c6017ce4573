/*
 * A bottom-sheet assistant fragment for the thought panel. show() builds it in the shared sheet
 * host under a fixed tag, always setting "scene_flag" to zero in its arguments. When it is
 * dismissed during destruction and the web container reports the thought view closed, it skips the
 * normal dismiss. Instead it asks the in-meeting host, resolved from the activity, to restore
 * state with the thought source.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingHost
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logError

class TortaRaThoughtFragment : TortaRaAssistantFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[TortaRaThought] $this", null, "TortaRaThoughtFragment.kt", "onViewCreated", 21)
    }

    /**
     * Only a destroy-time dismiss with the thought view closed takes the diverted path; every
     * other case reaches the base dismiss below.
     */
    override fun onDismiss(fromDestroy: Boolean) {
        if (fromDestroy) {
            if (binding.webContainer.isThoughtClosed()) {
                try {
                    val activity = activity as? BaseActivity
                    if (activity != null) {
                        val bundle = Bundle()
                        // onRestoreState receives thoughtSource under "thought_source" so the host
                        // knows which source to reopen.
                        bundle.putLong("thought_source", thoughtSource)
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "[TortaRaThought] open TortaRaAssistant.", null, "TortaRaThoughtFragment.kt", "onDismiss", 35)
                        (ProviderRegistry.ServiceLocator(InMeetingHost::class.java).resolve(activity) as InMeetingHost).onRestoreState(bundle)
                    }
                } catch (e: Exception) {
                    // Any failure in resolving or casting the host is logged and swallowed rather
                    // than rethrown.
                    logError(e, "[TortaRaThought] open TortaRaAssistant failed.", "TortaRaThoughtFragment.kt", "onDismiss", 39)
                }

                // Returning here skips super.onDismiss on this path, even when the activity is not
                // a BaseActivity or the restore call failed.
                return
            }
        }
        super.onDismiss(fromDestroy)
    }

    companion object {
        fun show(containerId: Int, host: BaseBottomSheetFragment.BottomSheetHost, bundle: Bundle?) {
            MeetingBaseBottomSheetFragment.show(
                containerId,
                "melvitro_ai_thought_fragment",
                host
            ) {
                TortaRaThoughtFragment().apply {
                    // A non-null caller bundle is changed in place, so the caller's own bundle
                    // also gains "scene_flag".
                    val params = bundle ?: Bundle()
                    params.putLong("scene_flag", 0L)
                    arguments = params
                }
            }
        }
    }

    override fun isDismissible(): Boolean = false

}
