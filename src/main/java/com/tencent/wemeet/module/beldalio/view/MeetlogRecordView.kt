/*
 * An abstract Android LinearLayout that shows one record item. bindData copies a Variant.Map into
 * a shared RecordSettings object and then calls the subclass's refreshUi, which draws from those
 * fields. The notify methods send the item's index, title or whole map back to the
 * StatefulViewModel under fixed numeric codes. bindData must run before any notify method, because
 * vm and record_data are lateinit and reading them earlier throws
 * UninitializedPropertyAccessException. The two button helpers style a subclass's widgets from the
 * same RecordSettings fields.
 */
package com.tencent.wemeet.module.beldalio.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.module.beldalio.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.DensityUtil

@WemeetModule(name = "quick_record")
abstract class MeetlogRecordView : LinearLayout {
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int = 0) : super(
        context,
        attributeSet,
        defStyle
    )

    /**
     * Assigned only in bindData; every notify method reads it.
     */
    lateinit var vm: StatefulViewModel
    /**
     * A single instance is kept for the view's lifetime, and each bindData call overwrites the
     * fields it assigns.
     */
    val record = RecordSettings()
    /**
     * The item's position, sent as the index in every action payload except
     * notifyRecordDataAction, which sends record_data instead.
     */
    var mIndex: Int = 0
    /**
     * Holds the map given to bindData plus the added index entry; notifyRecordDataAction sends it
     * back whole.
     */
    lateinit var record_data: Variant.Map

    /**
     * Subclasses declare their kind; setAccessButtonState gives RecordType.QuateZo its own
     * background, selection and share icon.
     */
    abstract val record_type: RecordType

    /**
     * Called as the last step of bindData, so implementations can read a fully populated record.
     */
    abstract fun refreshUi()

    fun bindData(data: Variant.Map, index: Int, viewModel: StatefulViewModel) {
        record_data = data
        // Stores the position inside the map itself so that notifyRecordDataAction's payload
        // carries it without extra work.
        record_data.set("index", index)
        this.vm = viewModel
        this.mIndex = index
        // Keys read without a has() check are treated as required, while guarded keys fall back to
        // an empty string, false or 0.
        record.title = data["record_title"].asString()
        record.permissionText = data["permission_tip"].asString()
        record.permissionTextColor = if (data.has("permission_tip_text_color")) {
            data["permission_tip_text_color"].asString()
        } else {
            ""
        }
        record.showPermission = data["is_allow_permission_visible"].asBoolean()
        record.accessButtonText = if (data.has("access_tip")) {
            data["access_tip"].asString()
        } else {
            ""
        }
        // Later compared with AccessType ordinals, so a missing access_type acts like whichever
        // AccessType has ordinal 0.
        record.index = if (data.has("access_type")) {
            data["access_type"].asInt()
        } else {
            0
        }
        record.autoStart = data["access_btn_enable"].asBoolean()
        record.coverPlayerStatus = data["record_status"].asInt()
        record.coverUrl = data["url"].asString()
        record.coverExtra = data["cover_cache_key"].asString()
        // An empty cache key falls back to the URL; for example, cover_cache_key "" with url "u"
        // gives coverExtra "u".
        if (record.coverExtra.isEmpty()) {
            record.coverExtra = record.coverUrl
        }
        record.processStatus = if (data.has("record_bottom_title")) {
            data["record_bottom_title"].asString()
        } else {
            ""
        }
        record.processStatusColor = if (data.has("record_bottom_title_text_color")) {
            data["record_bottom_title_text_color"].asString()
        } else {
            ""
        }
        record.permissionClickable = data["permission_arrow_visible"].asBoolean()
        record.recordType = data["record_type"].asInt()
        record.hasCover = data["play_video_enable"].asBoolean()
        record.dateInfo = data["record_start_time"].asString()
        record.videoTimeInfo = data["record_totoal_time"].asString()
        record.visible = data["copy_link_enable"].asBoolean()
        record.message = if (data.has("copy_link_btn_tip")) {
            data["copy_link_btn_tip"].asString()
        } else {
            ""
        }
        record.pinned = if (data.has("copy_link_btn_visible")) {
            data["copy_link_btn_visible"].asBoolean()
        } else {
            false
        }
        record.showMoreButton = if (data.has("show_more")) {
            data["show_more"].asBoolean()
        } else {
            false
        }
        record.showAccessButton = if (data.has("access_btn_visible")) {
            data["access_btn_visible"].asBoolean()
        } else {
            false
        }
        record.locked = if (data.has("is_rooms")) {
            data["is_rooms"].asBoolean()
        } else {
            false
        }
        record.showRecordCount = if (data.has("show_record_count")) {
            data["show_record_count"].asBoolean()
        } else {
            false
        }
        record.videoCount = if (data.has("record_count_tips")) {
            data["record_count_tips"].asString()
        } else {
            ""
        }
        record.coverStatusText = if (data.has("record_status_text")) {
            data["record_status_text"].asString()
        } else {
            ""
        }
        record.showCoverStatus = if (data.has("status_text_visible")) {
            data["status_text_visible"].asBoolean()
        } else {
            false
        }

        record.isInternalMeeting = if (data.has("is_internal_meeting")) {
            data["is_internal_meeting"].asBoolean()
        } else {
            false
        }
        record.selected = data["copy_link_visible"].asBoolean()
        // Runs only after every record field is set, so the UI never sees values from a mix of two
        // binds.
        refreshUi()
    }

    /*
     Item actions forwarded to the view model
     */
    fun notifyIndexAction() {
        // The payload carries only the item index.
        vm.handle(
            1078170,
            Variant.CREATOR.ofMap("index" to mIndex)
        )
    }

    fun notifyIndexTitleAction() {
        // Sends the index together with the title stored by the last bindData.
        vm.handle(
            133018,
            Variant.CREATOR.ofMap(
                "index" to mIndex,
                "title" to (record.title)
            )
        )
    }

    fun notifyRecordDataAction() {
        // Passes the bound map, which includes the index added in bindData.
        vm.handle(
            642981,
            record_data
        )
    }

    fun doNothing() {
    }

    /**
     * Builds the same payload as notifyIndexTitleAction but uses a different action code.
     */
    fun notifyIndexTitleShareAction() {
        vm.handle(
            531449,
            Variant.CREATOR.ofMap(
                "index" to mIndex,
                "title" to (record.title)
            )
        )
    }

    /**
     * Sends the given name, not record.title, and leaves record.title unchanged until the next
     * bindData.
     */
    fun notifyTitleUpdate(name: String) {
        vm.handle(
            492245,
            Variant.CREATOR.ofMap(
                "MeetlogRecordContentUpdateTitleFields_kIntegerIndex" to mIndex,
                "MeetlogRecordContentUpdateTitleFields_kStringTitle" to name
            )
        )
    }

    /**
     * Sets enabled state, selection, background, icon and text colour of the access button from
     * record.hasCover, record.index (compared with AccessType ordinals), record.autoStart and the
     * record type.
     */
    fun setAccessButtonState(button: TextView) {
        // Clears selection and icons first because a rebound view may still carry them from an
        // earlier call; each branch below then sets the enabled state, background and text colour
        // again.
        button.isSelected = false
        button.setCompoundDrawables(null, null, null, null)
        if (record.hasCover) {
            // With a cover, a waiting-approval index disables the button, while autoStart false
            // with any other index keeps it enabled but uses the waiting background.
            if (record.index == AccessType.kWaitApproval.ordinal || !record.autoStart) {
                button.isEnabled = record.index != AccessType.kWaitApproval.ordinal
                button.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.wm_quick_record_share_button_bg_waiting, null)
                // For QuateZo the waiting background is replaced, and the button is selected
                // exactly when autoStart is false.
                if (record_type == RecordType.QuateZo) {
                    button.isSelected = !record.autoStart
                    button.background = ResourcesCompat
                        .getDrawable(resources, R.drawable.wm_quick_record_after_meeting_share_button_bg, null)
                }
                button.setTextColor(Color.WHITE)
            } else {
                button.isEnabled = true
                if (record_type == RecordType.QuateZo) {
                    button.background = ResourcesCompat
                        .getDrawable(resources, R.drawable.wm_quick_record_after_meeting_share_button_bg, null)
                    // Only the share access type gets an icon; its bounds must be set because
                    // setCompoundDrawables uses the drawable's own bounds, here 16dp square.
                    if (record.index == AccessType.kShare.ordinal) {
                        val drawable =
                            (getDrawable(R.drawable.wm_quick_record_share))
                        drawable?.setBounds(
                            0,
                            0,
                            DensityUtil.dp2px(16),
                            DensityUtil.dp2px(16)
                        )
                        button.setCompoundDrawables(drawable, null, null, null)
                    }
                } else {
                    button.background =
                        ResourcesCompat.getDrawable(resources, R.drawable.wm_quick_record_share_button_bg, null)
                }
                button.setTextColor(Color.WHITE)
            }
        } else {
            // When record.hasCover is false the button stays enabled but uses the waiting background.
            button.isEnabled = true
            button.background =
                ResourcesCompat.getDrawable(resources, R.drawable.wm_quick_record_share_button_bg_waiting, null)
            button.setTextColor(Color.WHITE)
        }
    }

    fun setCopyButtonIconState(button: ImageView) {
        // record.visible comes from copy_link_enable and picks the background for the copy button.
        if (record.visible) {
            button.setBackgroundResource(R.drawable.wm_quick_record_round_more_icon_back)
        } else {
            button.setBackgroundResource(R.drawable.wm_quick_record_share_button_bg_waiting)
        }
    }
}
