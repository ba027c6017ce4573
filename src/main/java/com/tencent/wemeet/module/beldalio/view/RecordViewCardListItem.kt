/*
 * Shows one record as a compact list row. refreshUi copies fields of the inherited record into the
 * inflated binding views and hides the controls this row type does not use. The row's more button
 * passes rename and redirect requests back through the base class's notify methods. Text colours
 * captured at construction let a row return to the layout's colours after a record has supplied
 * its own. The callback that refreshUi registers is cleared when the view detaches.
 */
package com.tencent.wemeet.module.beldalio.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.view.ViewUtils
import beldalio.binding.RecordViewBinding

@WemeetModule(name = "quick_record")
class RecordViewCardListItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    override val record_type: RecordType = RecordType.DetailListItem
) : MeetlogRecordView(context, attributeSet, defStyle) {

    /**
     * attachToRoot is true, so the layout becomes this view's children. The binding must be
     * declared before the colour fields, because property initializers run in declaration order.
     */
    val binding = RecordViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These are captured once, before any record colour is applied, so they hold the layout's own
     * ColorStateList. refreshUi uses them to undo a custom colour when a later record gives none.
     */
    private val defaultProcessStatusColors = binding.processStatus.textColors
    private val defaultPermissionTextColors = binding.permissionText.textColors

    init {
        binding.videoLayout.setSmallMode(true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewTreeObserver.addOnGlobalLayoutListener {
            logDebug("height  $height")
        }
    }

    override fun refreshUi() {
        binding.videoLayout.setVideoTimeInfo(record.videoTimeInfo)
        binding.videoLayout.setRecordTypeAndInternalMeeting(record.recordType, record.isInternalMeeting)
        binding.videoLayout.setVideoCount(record.videoCount)
        setShowRecordCount(record.showRecordCount)
        if (record.hasCover) {
            binding.videoLayout.setRecordCoverUrl(record.coverUrl, record.coverExtra)
        } else {
            binding.videoLayout.setRecordCoverUrl("")
        }
        binding.videoLayout.updateCoverState(false, record.coverPlayerStatus)
        binding.recordTitle.text = record.title
        binding.dateInfo.text = record.dateInfo
        binding.processStatus.text = record.processStatus
        // The colour is set when one is given. When this string is empty, the layout's own
        // colour is restored. Color.parseColor throws on a malformed
        // string.
        if (record.processStatusColor.isNotEmpty()) {
            binding.processStatus.setTextColor(Color.parseColor(record.processStatusColor))
        } else {
            binding.processStatus.setTextColor(defaultProcessStatusColors)
        }
        // The dot between date and status shows only when both are non-empty. For example, a date
        // with an empty status hides it.
        ViewUtils.setVisible(
            binding.statusDot,
            record.dateInfo.isNotEmpty() && record.processStatus.isNotEmpty()
        )
        // When permission is not shown, the text is cleared rather than the view being hidden.
        binding.permissionText.text = if (record.showPermission) record.permissionText else ""
        if (record.permissionTextColor.isNotEmpty()) {
            binding.permissionText.setTextColor(Color.parseColor(record.permissionTextColor))
        } else {
            binding.permissionText.setTextColor(defaultPermissionTextColors)
        }

        // The permission dot needs at least one of date or status before it, plus permission text
        // that is shown and non-empty. For example, an empty date, status "Done" and a shown
        // "Private" make it visible.
        ViewUtils.setVisible(
            binding.permissionDot,
            (record.dateInfo.isNotEmpty() || record.processStatus.isNotEmpty()) && record.permissionText.isNotEmpty() && record.showPermission
        )

        binding.moreButton.visibility = if (record.showMoreButton) View.VISIBLE else View.GONE
        // This row type always hides the share link, access button and arrow.
        binding.shareLink.visibility = View.GONE
        binding.accessButton.visibility = View.GONE
        binding.rightArrow.visibility = View.GONE
        binding.moreButton.setOnClickListener {
            doNothing()
        }
        binding.moreButton.updateRecordData(record_data)
        // The callback is replaced on every refresh. The more button's rename, access and
        // copy-link requests go to notifyTitleUpdate, notifyIndexAction and
        // notifyIndexTitleAction.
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
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, the more button stops forwarding requests into this view until refreshUi
        // registers the callback again.
        binding.moreButton.clearCallback()
    }

    /** A tap on the row sends the bound record, as a tap on the detail and after-meeting cards does. */
    fun onItemClick() {
        notifyRecordDataAction()
    }

    fun setMoreBtnBackground(resId: Int) {
        binding.moreButton.setBackground(resId)
    }

    /**
     * refreshUi also calls this. It toggles both cover stack views together with the video
     * layout's own count flag.
     */
    fun setShowRecordCount(show: Boolean) {
        binding.videoLayout.setShowRecordCount(show)
        ViewUtils.setVisible(binding.coverStack1, show)
        ViewUtils.setVisible(binding.coverStack2, show)
    }
}
