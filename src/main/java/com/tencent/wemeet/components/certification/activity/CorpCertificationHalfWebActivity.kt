/*
 * A browser activity whose page view comes from inflating CorpCertificationHalfWebBinding. It
 * slides up when it is created and slides down when it finishes. One creator lambda serves both
 * the browserViewCreator property and createBrowserView, so both give the same kind of view.
 */
package com.tencent.wemeet.components.certification.activity

import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import com.tencent.wemeet.components.webcore.activity.CommonBrowserActivity
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.R
import corp.certification.ui.CorpCertificationHalfWebBinding

class CorpCertificationHalfWebActivity : CommonBrowserActivity() {
    /**
     * Each call of the lambda inflates a new binding and returns its root, so the view is built
     * only when the base class asks for it.
     */
    override val browserViewCreator: () -> CorpCertificationHalfBrowserView = {
        CorpCertificationHalfWebBinding.inflate(layoutInflater).root
    }

    override fun isSplitWindow(): Boolean {
        // Split window is reported on every API level except the O release.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        // slide_up is passed for the incoming side and 0 for the outgoing side.
        transitionWithVersionCheck(TransitionType.OPEN, R.anim.slide_up, 0)
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish(), so slide_down is given as the exit animation for the
        // closing transition, with 0 for the incoming side.
        transitionWithVersionCheck(TransitionType.CLOSE, 0, R.anim.slide_down)
    }

    override fun createBrowserView(): (() -> CorpCertificationHalfBrowserView)? {
        return browserViewCreator
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}
