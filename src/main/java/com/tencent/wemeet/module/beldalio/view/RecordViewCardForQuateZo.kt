/*
 * Shows one record as a card: a video area with two cover layers behind it, a title, permission
 * tips and an access button. The binding is inflated into this view at construction, and init sets
 * the layout and small mode. Attaching sets the processing drawable. refreshUi copies the
 * inherited record's fields into the views, then defers sizing until the video area has a measured
 * width. Clicks on the access button and on the card go to two separate inherited notify methods.
 */
package com.tencent.wemeet.module.beldalio.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.beldalio.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.setLayoutHeight
import com.tencent.wemeet.sdk.view.setVisible
import beldalio.binding.SingleRecordViewForAfterBinding

@WemeetModule(name = "quick_record")
class RecordViewCardForQuateZo
/**
 * recordType defaults to QuateZo and is what getRecord_type reports.
 */
@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0,
    private val recordType: RecordType = RecordType.QuateZo
) : MeetlogRecordView(context, attributeSet, defStyle) {
    // Declared above init, so it is initialized first and init can use it; with this view as
    // parent, the inflated children become children of the card.
    val binding = SingleRecordViewForAfterBinding.inflate(LayoutInflater.from(context), this)

    override val record_type: RecordType get() {
        return recordType
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs again on every attach, so the drawable is set anew after a detach and
        // reattach.
        binding.videoLayout.setProcessDrawable(
            getDrawable(
                R.drawable.wm_quick_record_after_record_cover_processing
            )
        )
    }

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL

        binding.videoLayout.setSmallMode(true, true)
    }

    // Heights come from the measured width, so this only gives a real size after layout. For
    // example, a width of 320 px gives 180 px, and integer division makes a width of 100 give 56.
    private fun layoutVideoAndCovers() {
        // 根据videoView的实际宽度，设置其高度为16:9
        val videoHeight = binding.videoLayout.width * 9 / 16
        binding.videoLayout.setLayoutHeight(
            videoHeight
        )

        // 设置coverStack1, coverStack2的高度略低于videoLayout
        binding.coverStack1.setLayoutHeight(
            videoHeight - DimenUtil.dip2px(6.0F)
        )
        binding.coverStack2.setLayoutHeight(
            videoHeight - DimenUtil.dip2px(3.0f)
        )
    }

    override fun refreshUi() {
        binding.videoLayout.setVideoTimeInfo(record.videoTimeInfo)
        binding.videoLayout.setRecordTypeAndInternalMeeting(
            record.recordType,
            record.isInternalMeeting
        )
        if (record.hasCover) {
            binding.videoLayout.setRecordCoverUrl(
                record.coverUrl,
                record.coverExtra
            )
        } else {
            // The URL is still set here, so a cover from an earlier refresh is replaced rather
            // than kept.
            binding.videoLayout.setRecordCoverUrl("")
        }
        binding.videoLayout.updateCoverState(record.hasCover, record.coverPlayerStatus)
        // This comes after updateCoverState, so for recordType 5 the play control stays hidden
        // whatever that call set.
        if (record.recordType == 5) {
            binding.videoLayout.setCoverPlayVisible(false)
        }
        binding.videoLayout.setCoverPlayerStatus(record.coverPlayerStatus)
        // Posted so the sizing reads the width after the pending layout pass; called directly, it
        // could see a width of 0.
        binding.videoLayout.post { layoutVideoAndCovers() }
        binding.videoLayout.setCoverStatusInfo(record.coverStatusText, record.showCoverStatus)

        binding.videoLayout.setVideoCount(record.videoCount)
        setShowRecordCount(record.showRecordCount)

        binding.recordTitle.text = record.title
        binding.permissionTips.text = record.permissionText
        binding.permissionTips.setVisible(record.permissionText.isNotEmpty() && record.showPermission)
        setAccessButtonState(binding.accessButton)
        binding.accessButton.text = record.accessButtonText
        binding.accessButton.setVisible(record.showAccessButton)
        binding.accessButton.setOnThrottleClickListener {
            notifyIndexAction()
        }

        // The whole card uses a 1000 ms throttle and reports record data, while the access button
        // reports an index action.
        setOnThrottleClickListener(clickInterval = 1000) {
            notifyRecordDataAction()
        }
        // Posted with zero delay so the button is laid out again after the text and visibility
        // changes above.
        binding.accessButton.postDelayed(
            {
                requestAccessButtonLayout()
            }, 0L
        )
    }

    private fun requestAccessButtonLayout() {
        binding.accessButton.requestLayout()
    }

    // The same flag drives both cover layers, so the stacked look shows only when the count is
    // shown.
    fun setShowRecordCount(show: Boolean) {
        binding.videoLayout.setShowRecordCount(show)
        binding.coverStack1.setVisible(show)
        binding.coverStack2.setVisible(show)
    }
}
