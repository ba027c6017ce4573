/*
 * Shows a meeting's enrollment count, ticket price and member-limit rows, driven by a view model
 * through MVVMStatefulView. Data comes in through the VMProperty-annotated methods,
 * onStatelessInit and onStateChange, each of which reads optional keys from a Variant map. A
 * missing key yields empty text or a hidden view. User actions go back out as view model handle
 * calls: closing the guide tip and tapping the expansion entry. The binding is created in
 * onFinishInflate, so that must happen before any callback touches the views.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import schedule.binding.EnrollCountMeetingInfoViewBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.setVisible
import kotlin.jvm.JvmOverloads

@WemeetModule(name = "schedule_meeting")
class EnrollCountMeetingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), MVVMStatefulView {

    /**
     * Being lateinit, any callback that reads it before onFinishInflate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: EnrollCountMeetingInfoViewBinding

    /**
     * Set once the trial icon has been inflated and never reset, so the inflate runs at most once
     * for each view instance.
     */
    private var trialIconShown: Boolean = false

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(554174164)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout's children are already attached to this view, so the binding can bind to this
        // view as its root.
        binding = EnrollCountMeetingInfoViewBinding.bind(/* root = */ this)
        binding.ivCloseTips.setOnClickListener {
            onGuideClick(it)
        }
    }

    @VMProperty(name = 11126064)
    fun onVisibleChanged(visible: Boolean) {
        // Hiding the count block also hides the price row, but showing it does not bring the price
        // row back; onEnrollCountWithPayInfo decides that.
        binding.clMeetingRegisterCount.setVisible(visible)
        if (!visible) {
            binding.clMeetingTicketPrice.setVisible(false)
        }
    }

    @VMProperty(name = 993414712)
    fun onWebinarRegisterCountVisible(map: Variant.Map) {
        val enrollCount = "meeting_enroll_count_des"
        // This writes the same text view and key as onStateChange, so whichever of the two runs
        // last sets the shown count.
        binding.tvMeetingRegisterCount.text = if (map.has(enrollCount)) {
            map.getString(enrollCount)
        } else {
            ""
        }
    }

    @VMProperty(name = 337437018)
    fun onEnrollCountWithPayInfo(map: Variant.Map) {
        // The price row's visibility depends only on whether the price text key is present,
        // whether or not a title is given.
        val visible = map.has("meeting_info_ticket_price_text")
        binding.clMeetingTicketPrice.setVisible(visible)
        binding.tvMeetingTicketPricePromp.text = if (map.has("meeting_info_ticket_price_title")) {
            map.getString("meeting_info_ticket_price_title")
        } else {
            ""
        }
        binding.tvMeetingTicketPrice.text = if (map.has("meeting_info_ticket_price_text")) {
            map.getString("meeting_info_ticket_price_text")
        } else {
            ""
        }
    }

    private fun onGuideClick(v: View) {
        // Hides the guide on screen right away, before the view model is told through handle.
        binding.clMeetingGuide.gone()
        this.getViewModel().handle(661156710)
    }

    @VMProperty(name = 578199523)
    fun onEnrollMemberCountLimitInfo(map: Variant.Map) {
        // A missing "visible" key counts as false. For example, an empty map hides both the limit
        // row and the guide.
        val visible = if (map.has("visible")) map.getBoolean("visible") else false
        binding.clMeetingMemberLimitCount.setVisible(visible)
        binding.clMeetingGuide.setVisible(visible)
        // Returning early leaves texts and icons from an earlier call in place, so they show again
        // if a later call makes the row visible.
        if (!visible) return
        binding.tvMeetingMemberLimitCountPromp.text = if (map.has("meeting_enroll_limit_title")) {
            map.getString("meeting_enroll_limit_title")
        } else {
            ""
        }
        binding.tvMeetingMemberLimitCount.text = if (map.has("meeting_enroll_limit_content")) {
            map.getString("meeting_enroll_limit_content")
        } else {
            ""
        }
        binding.ivMeetingMemberLimitCountFree.setVisible(
            if (map.has("meeting_enroll_limit_show_free_icon")) {
                map.getBoolean("meeting_enroll_limit_show_free_icon")
            } else {
                false
            }
        )
        val limitTrialIconVisible = if (map.has("meeting_enroll_limit_show_trial_icon")) {
            map.getBoolean("meeting_enroll_limit_show_trial_icon")
        } else {
            false
        }
        binding.ivMeetingMemberLimitCountTrail.setVisible(limitTrialIconVisible)
        if (limitTrialIconVisible) {
            // The trial icon view is only inflated the first time it becomes visible
            if (!trialIconShown) {
                trialIconShown = true
                binding.ivMeetingMemberLimitCountTrail.inflateView(
                    "app::nxview::tag_icon_container",
                    Variant.ofMap("scene_path" to map.getString("meeting_enroll_limit_trial_icon_scene_path")).variant
                )
            }
        }

        binding.tvMeetingMemberLimitCountExpansion.setVisible(
            if (map.has("meeting_enroll_limit_show_expansion_title")) {
                map.getBoolean("meeting_enroll_limit_show_expansion_title")
            } else {
                false
            }
        )
        binding.tvMeetingMemberLimitCountExpansion.text = if (map.has("meeting_enroll_limit_expansion_entrance_title")) {
            map.getString("meeting_enroll_limit_expansion_entrance_title")
        } else {
            ""
        }
        // This replaces the guide visibility set just above: with the row visible, the guide shows
        // only if the expansion guide flag is true.
        binding.clMeetingGuide.setVisible(
            if (map.has("meeting_enroll_limit_show_expansion_guide")) {
                map.getBoolean("meeting_enroll_limit_show_expansion_guide")
            } else {
                false
            }
        )
        binding.tvMeetingMemberLimitCountExpansionGuide.text = if (map.has("meeting_enroll_limit_expansion_guide_title")) {
            map.getString("meeting_enroll_limit_expansion_guide_title")
        }else {
            ""
        }
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        // Reads the label without a has check, unlike the other handlers, so it relies on the key
        // being in the initial map.
        binding.tvMeetingRegisterCountPromp.text = value.getString("text_meeting_enroll_count")
        // The throttled listener keeps rapid repeated taps from sending the expansion action many
        // times.
        binding.tvMeetingMemberLimitCountExpansion.setOnThrottleClickListener { getViewModel().handle(707171040) }
    }

    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        // If there is no meeting_item map, the state change leaves the count text unchanged.
        val item = value.data.asMap().getMap("meeting_item") ?: return
        binding.tvMeetingRegisterCount.text = if (item.has("meeting_enroll_count_des")) {
            item.getString("meeting_enroll_count_des")
        } else {
            ""
        }
    }
}
