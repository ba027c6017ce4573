package com.tencent.wemeet.module.schedulemeeting.view

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * "Learn more" of the AI hosting guide tips on the meeting info page, run from the page's view-model
 * scope. The view-model action it stands for is not named anywhere in the tree, so it records the
 * click only.
 */
class LearnMoreAction(private val view: MeetingInfoRefactorView) {
    fun execute() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "learn more attached=${view.isAttachedToWindow}", null,
            "LearnMoreAction.kt", "execute", 0)
    }
}
