/*
 * Header bar for the in-meeting safety settings screen. Its title comes from a string resource at
 * creation and is later replaced through a view model property.
 */
package com.tencent.wemeet.module.member.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import viewbinding.SafetySettingHeaderBinding

@WemeetModule(name = "member")
class InMeetingSafetySettingsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), MVVMView<StatefulViewModel> {
    private val binding: SafetySettingHeaderBinding =
        SafetySettingHeaderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Construction fails unless the context resolves to an Activity, which the title string and
     * the header's default action are given.
     */
    private val activity: Activity =
        requireNotNull(context.asActivity()) { "context must be a activity for dialog!" }

    init {
        binding.headerView.apply {
            setMiddleText(activity.getString(R.string.safety_meeting_setting_title))
            setDefaultAction(activity)
        }
        // The background starts fully transparent; callers raise it through setBackgroundAlpha,
        // using the Drawable range 0–255.
        setBackgroundAlpha(0)
    }

    fun setBackgroundAlpha(alphaValue: Int) {
        // mutate() keeps this alpha change from reaching other views that share the drawable's
        // state.
        background.mutate().alpha = alphaValue
    }

    @VMProperty(name = 896909952)
    fun updateMiddleText(prop: Variant) {
        binding.headerView.apply {
            this.setMiddleText(prop.asString())
        }
    }

    /**
     * This is the same view model type id that InMeetingSafetySuspendParticipantsView returns in
     * its metadata.
     */
    override val viewModelType get(): Int {
        return 1138021665
    }
}
