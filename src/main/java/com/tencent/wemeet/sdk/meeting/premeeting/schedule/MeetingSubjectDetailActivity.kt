/*
 * Full-screen translucent page that shows a meeting subject passed in the intent, lets the user
 * copy it to the clipboard, and closes when the content area is tapped. initViewBinding inflates
 * the binding that initView and the layout listener both read, so those depend on it having run
 * first. initView fills in the text and wires the clicks, and finish detaches the layout listener
 * and plays a fade transition.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import app.binding2.MeetingSubjectDetailBinding

class MeetingSubjectDetailActivity(private val layoutId: Int = R.layout.activity_meeting_subject_detail) :
    BaseActivity() {
    override fun getLayoutId(): Int = layoutId

    private lateinit var binding: MeetingSubjectDetailBinding
    private var swipeBackEnabled = true
    /**
     * Line count is only known after layout, so gravity is re-chosen on every layout pass: one
     * line, or zero lines for empty text, is centered, and anything longer is left-aligned.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (binding.subjectDetail.lineCount <= 1) {
                binding.subjectDetail.gravity = Gravity.CENTER
            } else {
                binding.subjectDetail.gravity = Gravity.LEFT
            }
        }

    override fun shouldSetStatusBarColor(): Boolean {
        return false
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    /**
     * After the base window setup, paints the decor view white and hides the navigation bar.
     */
    override fun initWindow(savedInstanceState: Bundle?) {
        super.initWindow(savedInstanceState)
        window.decorView.setBackgroundResource(
            com.tencent.wemeet.uikit.R.color.white
        )
        NavigationBarUtil.setNavigationBarVisible(this, false)
    }

    override fun shouldSkipSystemUi(): Boolean {
        return false
    }

    override fun isSwipeBackEnabled(): Boolean {
        return swipeBackEnabled
    }

    override fun initView() {
        super.initView()
        // The subject comes from the "meeting_subject" extra, and this TextView's text is what the
        // copy button later puts on the clipboard.
        binding.subjectDetail.text = intent.extras?.get("meeting_subject").toString()
        binding.subjectDetail.addOnLayoutChangeListener(layoutChangeListener)
        // A tap anywhere on the content layout closes the page.
        binding.contentLayout.setOnClickListener(this::onCloseClick)
        // Throttled so rapid taps do not log, copy and toast repeatedly; each accepted tap records
        // the statistic, copies the shown text, then shows the confirmation toast.
        binding.subjectDetailCopy.setOnThrottleClickListener {
            Statistics.stat("e#title_copy_button_copy_click", mapOf())
            ClipboardUtil.copyTextToClipboard(
                this@MeetingSubjectDetailActivity,
                binding.subjectDetail.text.toString()
            )
            WmToast.makeTextFromResource(
                this,
                com.tencent.wemeet.sdk.R.string.meeting_subject_detail_copy_tips
            )
                .show()


        }
    }

    override fun isViewBindingEnabled(): Boolean = true

    override fun initViewBinding() {
        super.initViewBinding()
        binding = MeetingSubjectDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun finish() {
        super.finish()
        // finish can run before initViewBinding has assigned the lateinit binding, and reading it
        // then would throw UninitializedPropertyAccessException, so the listener is removed only
        // when it exists.
        if (::binding.isInitialized) {
            binding.subjectDetail.removeOnLayoutChangeListener(layoutChangeListener)
        }
        // Runs after super.finish() and swaps the close animation for a fade.
        transitionWithVersionCheck(TransitionType.CLOSE, android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun shouldAutoExitPip(): Boolean {
        return true
    }


    private fun onCloseClick(view: View) {
        finish()
    }
}
