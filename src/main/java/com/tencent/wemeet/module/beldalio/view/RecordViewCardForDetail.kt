/*
 * Renders one record as a detail card: a 16:9 video area with cover, a title, a status row, and
 * access, copy-link and more buttons. refreshUi reads the inherited record to fill the bound views
 * and turns each tap into one of the base view's notify calls. The card itself, the access button,
 * copy-link button and the more-button callback each lead to a separate action. Because refreshUi
 * re-registers every listener, it can be called again when the record changes. The more-button
 * callback it installs is cleared when the view is detached, so it only returns on the next
 * refreshUi.
 */
package com.tencent.wemeet.module.beldalio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.ViewUtils
import beldalio.binding.SingleRecordViewForDetailBinding

@WemeetModule(name = "quick_record")
class RecordViewCardForDetail @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0,
    override val record_type: RecordType = RecordType.DetailSingle
) : MeetlogRecordView(context, attributeSet, defStyle) {

    /**
     * Assigned once in init; every other member reads it, so nothing may touch the views before
     * construction ends.
     */
    val binding: SingleRecordViewForDetailBinding

    init {
        orientation = LinearLayout.VERTICAL
        binding = SingleRecordViewForDetailBinding.inflate(LayoutInflater.from(context), this)
    }

    // Keeps the video area at a 16:9 aspect ratio of its current width.
    private fun adjustVideoHeight() {
        // Integer math rounds down: a width of 1080 gives 1080 * 9 / 16 = 607.
        val videoHeight = binding.videoLayout.width * 9 / 16
        ViewUtils.setHeight(binding.videoLayout, videoHeight)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun refreshUi() {

        binding.videoLayout.setVideoTimeInfo(record.videoTimeInfo)
        binding.videoLayout.setRecordTypeAndInternalMeeting(record.recordType, record.isInternalMeeting)
        if (record.hasCover) {
            binding.videoLayout.setRecordCoverUrl(record.coverUrl, record.coverExtra)
        } else {
            binding.videoLayout.setRecordCoverUrl("")
        }
        binding.videoLayout.updateCoverState(record.hasCover, record.coverPlayerStatus)
        binding.videoLayout.setCoverPlayerStatus(record.coverPlayerStatus)
        // Posted rather than run directly, so the width is read after layout; before the first
        // layout the width can still be 0, which would set the height to 0.
        binding.videoLayout.post {
            adjustVideoHeight()
        }

        binding.recordTitle.text = record.title
        binding.dateInfo.text = record.dateInfo
        binding.processStatus.text = record.processStatus
        // This dot separates date and status, so it only shows when both texts are non-empty.
        ViewUtils.setVisible(
            binding.statusDot,
            record.dateInfo.isNotEmpty() && record.processStatus.isNotEmpty()
        )
        // When showPermission is false the label is blanked, which also makes the enabled check
        // and the status-row check below treat it as absent.
        binding.permissionText.text = if (record.showPermission) record.permissionText else ""
        ViewUtils.setVisible(
            binding.permissionDot,
            (record.dateInfo.isNotEmpty() || record.processStatus.isNotEmpty()) && record.permissionText.isNotEmpty() && record.showPermission
        )

        // Uses the displayed text, so a hidden permission label is never clickable even if
        // permissionClickable is true.
        binding.permissionText.isEnabled = record.permissionClickable && binding.permissionText.text.isNotEmpty()
        if (binding.permissionText.isEnabled) {
            binding.permissionText.setOnThrottleClickListener {
                notifyIndexTitleShareAction()
            }
        }

        // Reads the texts just assigned above, so it must stay after them; the whole row collapses
        // only when date, status and permission are all empty.
        binding.statusLayout.visibility =
            if (binding.dateInfo.text.isEmpty() && binding.processStatus.text.isEmpty() && binding.permissionText.text.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.accessButton.setAccessButtonState()
        binding.accessButton.text = record.accessButtonText
        binding.accessButton.setOnThrottleClickListener {
            notifyIndexAction()
        }

        ViewUtils.setVisible(binding.copyLinkButton, record.showCopyLink)
        binding.copyLinkButton.setOnThrottleClickListener {
            notifyIndexTitleAction()
        }
        binding.copyLinkButton.setCopyButtonIconState()

        ViewUtils.setVisible(binding.moreButton, record.showMoreButton)
        // Menu actions reuse the same notify calls as the visible buttons: access goes to
        // notifyIndexAction and copy link to notifyIndexTitleAction.
        binding.moreButton.setMeetlogContentRequestCallback(object : RecordViewCardMoreButtonForDetail.MeetlogContentRequestCallback {
            override fun onRename(name: String) {
                notifyTitleUpdate(name)
            }

            override fun onAccessRedirect() {
                notifyIndexAction()
            }

            override fun onCopyLinkRedirect() {
                notifyIndexTitleAction()
            }
        })
        binding.moreButton.updateRecordData(record_data)

        // The whole card's tap goes to notifyRecordDataAction, with a throttle argument of 1000
        // between accepted taps.
        this@RecordViewCardForDetail.setOnThrottleClickListener(1000) {
            notifyRecordDataAction()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the callback set in refreshUi.
        binding.moreButton.clearCallback()
    }


}
