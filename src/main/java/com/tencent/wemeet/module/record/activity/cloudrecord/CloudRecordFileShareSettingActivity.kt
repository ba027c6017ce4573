/*
 * Moves the share-setting screen's content clear of the soft keyboard. Keyboard observation starts
 * once the content view is ready, the listener is added on resume, and observing stops on pause.
 * On each keyboard height change in portrait, the code measures where the bottom target sits on
 * screen. The target is the password-error row when it is visible, otherwise the valid-period
 * header. If the space above the keyboard is too small for it, the scroll content is shifted up by
 * the overlap, and it slides back when the keyboard closes.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.cloudrecord.CloudRecordFileShareSettingView
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.KeyboardHeightHelper
import com.tencent.wemeet.sdk.util.KeyboardHeightListener
import com.tencent.wemeet.sdk.util.SoftInputKeyboardHelper

@Suppress("unused")
class CloudRecordFileShareSettingActivity(private val layoutId: Int = R.layout.activity_cloud_record_file_share_setting) : BaseActivity(), KeyboardHeightListener {
    companion object {
        /**
         * Starts keyboard-height observation for the given activity.
         */
        private fun scrollToContent(`$self`: CloudRecordFileShareSettingActivity) {
            SoftInputKeyboardHelper.startObserving(`$self`)
        }
    }

    /**
     * Last keyboard height handled in portrait; a report with the same height returns early.
     */
    private var keyboardHeight: Int = 0
    /**
     * Holds the screen Y of the current target view, not a height, and is refreshed on every
     * portrait report.
     */
    private var headerHeight: Int = 0
    private var animatorSet: AnimatorSet = AnimatorSet()

    override fun getLayoutId(): Int {
        return layoutId
    }
    lateinit var mCloudRecordFileShareSettingView: CloudRecordFileShareSettingView
    var mView: View? = null

    override fun initView() {
        super.initView()
        mCloudRecordFileShareSettingView = findViewById(R.id.cloudRecordFileShareSettingView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mCloudRecordFileShareSettingView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onContentViewCreated(savedInstanceState: Bundle?) {
        super.onContentViewCreated(savedInstanceState)
        mView = findViewById(R.id.svContent)
        // Posted so observing begins after the current content-creation pass rather than inside
        // it.
        mView?.post { scrollToContent(this) }
    }

    override fun onResume() {
        super.onResume()
        SoftInputKeyboardHelper.addListener(this, this)
    }

    override fun onPause() {
        super.onPause()
        SoftInputKeyboardHelper.stopObserving(this)
    }

    /**
     * Landscape reports are ignored, so the stored height and position keep their portrait values.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            headerHeight = if (mCloudRecordFileShareSettingView.findViewById<View>(R.id.clPasswordError).visibility == View.GONE) {
                KeyboardHeightHelper.getViewScreenY(mCloudRecordFileShareSettingView.findViewById<View>(R.id.clValidPeriodItemHeader))
            } else {
                KeyboardHeightHelper.getViewScreenY(mCloudRecordFileShareSettingView.findViewById<View>(R.id.clPasswordError))
            }
            // The target position above is refreshed even when this duplicate check returns.
            if (keyboardHeight == height) {
                return
            }
            keyboardHeight = height
            // A zero or negative height means the keyboard is gone, so the content animates back
            // to its resting position.
            if (height <= 0) {
                animateContentTranslation(0)
                return
            }
            // Example: screen 2000 and keyboard 800 give 1200; with the target at Y 1100 and
            // height 150, the bottom is 1250, so the content moves by -50.
            val contentHeight = DensityUtil.getScreenHeight(this) - keyboardHeight
            val summaryInfoHeight = if (mCloudRecordFileShareSettingView.findViewById<View>(R.id.clPasswordError).visibility == View.GONE) {
                mCloudRecordFileShareSettingView.findViewById<View>(R.id.clValidPeriodItemHeader).height
            } else {
                mCloudRecordFileShareSettingView.findViewById<View>(R.id.clPasswordError).height
            }
            // If the target already fits, no animation starts and any earlier translation stays as
            // it is.
            if (contentHeight > summaryInfoHeight + headerHeight) {
                return
            }
            animateContentTranslation((contentHeight - (summaryInfoHeight + headerHeight)))
        }
    }

    private fun animateContentTranslation(translationY: Int) {
        // This replaces the previous AnimatorSet and starts from the current translation, so the
        // motion continues from wherever the view is. Each run lasts 200 ms.
        mView?.let {
            val translationYCurrent = it.translationY
            val animator = ObjectAnimator.ofFloat(it, "translationY", translationYCurrent, translationY.toFloat())
            animatorSet.cancel()
            animatorSet = AnimatorSet()
            animatorSet.play(animator)
            animatorSet.duration = 200
            animatorSet.start()
        }
    }
}
