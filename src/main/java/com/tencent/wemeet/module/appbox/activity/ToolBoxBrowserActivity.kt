/*
 * Browser page for toolbox web apps, built on GestureBrowserActivity. It supplies its own browser
 * view and reports an elapsed time that is set to 1 when the page is about to leave. Finishing
 * also removes the task. A new intent reloads content only when it carries a non-empty url and
 * does not name the same open app as the current intent. Otherwise the intent is ignored.
 */
package com.tencent.wemeet.module.appbox.activity

import android.content.Intent
import appbox.binding.ToolBoxBrowserBinding
import app.screenshare.callback.ElapsedTimeProvider
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.module.advertisements.modules.AdvertisementsModuleRuntime
import com.tencent.wemeet.module.appbox.view.ToolBoxBrowserView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ToolBoxBrowserActivity : GestureBrowserActivity(), ElapsedTimeProvider {

    init {
        // Referencing the object makes sure the advertisements module runtime is loaded
        AdvertisementsModuleRuntime
    }

    /**
     * Starts at 0 and is set to 1 in onBeforeLeave. getElapsedTime returns it.
     */
    private var elapsedTime = 0L

    override fun getElapsedTime(): Long = elapsedTime

    override fun finish() {
        // finishAndRemoveTask ends the activity and also removes its task from the recent tasks
        // list.
        super.finishAndRemoveTask()
    }

    /**
     * The base activity uses this to build the browser view from the toolbox browser layout.
     */
    override val browserViewCreator = {
        ToolBoxBrowserBinding.inflate(layoutInflater).root
    }

    /**
     * Marks elapsed time as 1 on every call, whatever the value of openPage. Only the false case
     * produces an extra log entry.
     */
    override fun onBeforeLeave(webVmPtr: Long, openPage: Boolean) {
        elapsedTime = 1L
        LoggerHolder.log(6, LogTag.DEFAULT.name, "hold on separate window web app, openPage = $openPage", null,
            "ToolBoxBrowserActivity.kt", "handleHoldOnBeforeLeave", 21)
        if (!openPage) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal call, unfinished logic", null,
                "ToolBoxBrowserActivity.kt", "handleHoldOnBeforeLeave", 26)
        }
    }

    override fun onNewIntent(intent: Intent) {
        // A missing extra and an empty string are both treated as having no url, and the intent is
        // then ignored.
        val newUrl = if (intent.hasExtra("url")) {
            intent.getStringExtra("url")
        } else {
            null
        }
        if (newUrl.isNullOrEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "url is null, no need to handle new intent", null,
                "ToolBoxBrowserActivity.kt", "onNewIntent", 33)
            return
        }

        // getIntent() still returns the intent the activity was started with, because the new
        // intent has not been applied yet at this point.
        val oldIntent = getIntent()
        // The check is skipped when either intent lacks an app id. A repeat is detected only when
        // both ids are present, non-empty and equal.
        if (oldIntent.hasExtra("open_app_id") && intent.hasExtra("open_app_id")) {
            val oldAppId = oldIntent.getStringExtra("open_app_id")
            val newAppId = intent.getStringExtra("open_app_id")
            if (!oldAppId.isNullOrEmpty() && oldAppId == newAppId) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "this same app:$oldAppId, no need to handle new intent", null,
                    "ToolBoxBrowserActivity.kt", "onNewIntent", 41)
                return
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "open app open from new intent", null,
            "ToolBoxBrowserActivity.kt", "onNewIntent", 46)
        // Forwards the intent only if the browser view is a ToolBoxBrowserView. Any other view
        // type is skipped by the safe cast.
        super.onNewIntent(intent)
        (browserView as? ToolBoxBrowserView)?.handleNewIntent(intent)
    }
}
