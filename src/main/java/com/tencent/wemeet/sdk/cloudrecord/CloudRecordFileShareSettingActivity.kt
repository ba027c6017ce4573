/*
 * Hosts the cloud record file share settings screen and shifts its content up when an offset
 * reported through CloudRecordStateListener would reach the focused section. CloudRecordHelper is
 * started once the content view has been laid out, and the activity listens only between onResume
 * and onPause. onOffsetChanged picks the password error block when it is visible, otherwise the
 * valid period header, and animates the content so that the block's anchor plus height meets
 * screen height minus offset. Activity results are forwarded to the embedded settings view.
 */
package com.tencent.wemeet.sdk.cloudrecord

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity

@WemeetModule(name = "app")
class CloudRecordFileShareSettingActivity(
    private val layoutId: Int = R.layout.activity_cloud_record_file_share_setting
) : BaseActivity(), CloudRecordStateListener {

    override fun getContentLayoutId(): Int {
        return layoutId
    }

    var mView: View? = null;

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        findViewById<CloudRecordFileShareSettingView>(R.id.cloudRecordFileShareSettingView).onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    override fun initView() {
        super.initView()
        mView = findViewById(R.id.svContent)
        // Posted so that start runs after the content view is attached and laid out.
        mView?.post {
            CloudRecordHelper.start(this)
        }
    }


    override fun onResume() {
        super.onResume()
        CloudRecordHelper.register(this, this)
    }

    override fun onPause() {
        super.onPause()
        CloudRecordHelper.unregister(this)
    }

    /**
     * Replaced on every run by animateTranslation and kept so that the running animation can be
     * cancelled.
     */
    private var animatorSet: AnimatorSet = AnimatorSet()

    /**
     * Last offset handled, used to skip repeats; it starts at 0, so a first report of 0 changes
     * nothing.
     */
    private var currentOffset: Int = 0

    private var anchorHeight: Int = 0

    override fun onOffsetChanged(offset: Int, state: Int) {
        // Only state 1 is handled; other states leave the translation as it is.
        if (state == 1) {
            // Refreshed before the repeat check, so it follows the current layout even when the
            // offset repeats.
            anchorHeight = if (findViewById<ConstraintLayout>(R.id.clPasswordError).visibility == View.GONE) {
                CloudRecordHelper.getLocationY(findViewById<ConstraintLayout>(R.id.clValidPeriodItemHeader))
            } else {
                CloudRecordHelper.getLocationY(findViewById<ConstraintLayout>(R.id.clPasswordError))
            }
            if (currentOffset == offset) {
                return
            }
            currentOffset = offset
            if (currentOffset <= 0) {
                animateTranslation(0)
            } else {
                // Example: screen 2000 and offset 800 give 1200; with anchor 1100 and block height
                // 200 the block ends at 1300, so the content moves by -100.
                val newOffset = CloudRecordHelper.getScreenHeight(this) - currentOffset
                val focusViewHeight =
                    if (findViewById<ConstraintLayout>(R.id.clPasswordError).visibility == View.GONE) {
                        findViewById<ConstraintLayout>(R.id.clValidPeriodItemHeader).height
                    } else {
                        findViewById<ConstraintLayout>(R.id.clPasswordError).height
                    }
                // The block already ends above this edge, so no shift is needed and the current
                // translation is kept.
                if (newOffset > (anchorHeight + focusViewHeight)) {
                    return
                }
                animateTranslation(newOffset - (anchorHeight + focusViewHeight))
            }
        }
    }

    private fun animateTranslation(translationY: Int) {
        mView?.let { view ->
            // A fresh set per run, so animators of earlier runs do not play again toward their
            // old targets.
            animatorSet.cancel()
            animatorSet = AnimatorSet()
            ObjectAnimator.ofFloat(
                view,
                "translationY",
                view.translationY,
                translationY.toFloat()
            ).also { animatorSet.play(it) }
            // Runs for 200 ms from the current translationY, so an interrupted move continues from
            // where it stopped.
            animatorSet.duration = 200
            animatorSet.start()
        }
    }

}
