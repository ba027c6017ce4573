/*
 * Shows a raised-hand notice card during a meeting and keeps it bound to a view model. The view
 * model pushes three maps: one toggles the card's visibility, one supplies its text as a prefix
 * and a suffix, and one reports immersive mode. Immersive mode, together with the orientation
 * tracked from configuration changes, decides the bottom margin, which is recomputed after either
 * changes. Tapping the card opens the meeting activity on its hand-raise page and then reports
 * that route to the view model.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.raise_hand_notify_tips.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.binding2.HandupTipsViewBinding

@WemeetModule(name = "app")
class InMeetingHandupTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Inflated and attached to this layout at construction, so the card exists before
     * onFinishInflate attaches its click listener.
     */
    val binding: HandupTipsViewBinding =
        HandupTipsViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Seeded from the current configuration so the margin is correct even before any configuration
     * change arrives.
     */
    private var orientation = resources.configuration.orientation
    /**
     * Starts false, so no immersive offset is applied until the view model reports immersive mode.
     */
    private var immersive = false

    companion object {
        private fun openHandupPage(handupTipsView: InMeetingHandupTipsView, v: View) {
            val intent = Intent(handupTipsView.context, InMeetingActivity::class.java).apply {
                putExtra("child_view_page", "handup")
            }
            ContextCompat.startActivity(handupTipsView.context, intent, null)
            // Sent only after the activity start has been requested.
            handupTipsView.viewModel.handle(WRViewModel.Action_RaiseHandNotifyTips_kRouteToRaiseHandListPage)
        }
    }

    @VMProperty(name = WRViewModel.Prop_RaiseHandNotifyTips_kMapUpdateLayout)
    fun onImmersiveStateChange(data: Variant.Map) {
        val isImmersive =
            data.getBoolean("RaiseHandNotifyTipsUpdateLayoutFields_kBooleanImmersiveMode")
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "data = $data isImmersive = $isImmersive",
            null,
            "InMeetingHandupTipsView.kt",
            "onImmersiveStateChange",
            54
        )
        if (immersive != isImmersive) {
            immersive = isImmersive
        }
        // Runs on every layout update, even when the immersive flag did not change.
        updateBottomMargin()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null config keeps the previous orientation, which starts as the current one.
        newConfig?.let {
            orientation = it.orientation
        }
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "mOrientation = $orientation",
            null,
            "InMeetingHandupTipsView.kt",
            "onConfigurationChanged",
            76
        )
        updateBottomMargin()
    }

    @VMProperty(name = WRViewModel.Prop_RaiseHandNotifyTips_kMapVisible)
    fun onBindTipsVisible(data: Variant.Map) {
        val visible =
            data.getBoolean("RaiseHandNotifyTipsVisibleFields_kBooleanVisible")
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "data = $visible",
            null,
            "InMeetingHandupTipsView.kt",
            "onBindTipsVisible",
            47
        )
        // GONE rather than INVISIBLE, so a hidden card takes no space in its parent.
        binding.rootCard.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = WRViewModel.Prop_RaiseHandNotifyTips_kMapSummaryInfo)
    fun onBindTipsTxt(data: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "data = $data",
            null,
            "InMeetingHandupTipsView.kt",
            "onBindTipsTxt",
            38
        )
        // The two parts are joined with no separator, so any spacing must come from the strings
        // themselves; for example, "3 " and "raised hands" give "3 raised hands".
        val tipsTxt =
            data.getString("RaiseHandNotifyTipsSummaryInfoFields_kStringSummaryPrefix") + data.getString(
                "RaiseHandNotifyTipsSummaryInfoFields_kStringSummarySuffix"
            )

        binding.handupTipsCount.text = tipsTxt
    }

    override val viewModelType get(): Int {
        return 179
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.rootCard.setOnClickListener {
            openHandupPage(this, it)
        }
    }

    fun updateBottomMargin() {
        // The parent must supply RelativeLayout.LayoutParams, otherwise this cast throws a
        // ClassCastException.
        val params = (layoutParams as RelativeLayout.LayoutParams)
        var bottomMargin =
            resources.getDimension(R.dimen.handup_tips_margin_bottom).toInt()
        // The offset applies only in landscape while immersive. For example, a base of 40 and an
        // offset of 16 give 24, while portrait keeps 40. Each dimension is truncated to an integer
        // separately.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && immersive) {
            bottomMargin -= resources.getDimension(R.dimen.handup_tips_margin_bottom_Immersive_offset)
                .toInt()
        }
        // Only the bottom margin is replaced; the other three margins are passed through
        // unchanged.
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin)
    }


}
