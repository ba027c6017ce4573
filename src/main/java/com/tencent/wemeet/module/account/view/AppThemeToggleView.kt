/*
 * Shows a tappable toggle whose icon and visibility come from its view model and whose taps go
 * back to the view model as a toggle event. The binding is inflated into the frame when the view
 * is built. A throttled click listener on the whole frame logs the tap and sends the event id to
 * the view model. New UI data arrives as a map in onUiDataUpdate, which sets visibility and picks
 * the icon. The view never changes its own icon after a tap; only the next data update does.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import account.binding.AppThemeToggleBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible

@WemeetModule(name = "account")
internal class AppThemeToggleView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), MVVMStatefulView {

    companion object {
        private const val kViewBinScene = 319735
        private const val KEvtIdAccountTriggerToggleAppTheme = 122767
    }

    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata.of(972002863)

    /**
     * Passing this as parent attaches the inflated layout straight into the frame, so appThemeIcon
     * exists before any data update arrives.
     */
    private val binding = AppThemeToggleBinding.inflate(LayoutInflater.from(context), this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The listener is on the frame itself, not on the icon, so a tap anywhere in the view
        // starts the toggle.
        setOnThrottleClickListener {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[app_theme], AppThemeToggleView onclick",
                null, "AppThemeToggleView.kt", "invoke", 29
            )
            // Only the event id is sent; the icon stays as it is until onUiDataUpdate runs with
            // new data.
            getViewModel().handle(KEvtIdAccountTriggerToggleAppTheme)
        }
    }

    /**
     * Receives the map for the kViewBinScene property; the key strings read below must match the
     * keys in that map exactly.
     */
    @VMProperty(name = kViewBinScene)
    @Suppress("UNUSED")
    fun onUiDataUpdate(data: Variant.Map) {
        this.visible = data.getBoolean("AppThemeToggleUiDataFields_kBooleanVisible")
        val currentAppTheme = data.getInt("AppThemeToggleUiDataFields_kIntegerCurrentAppTheme")
        // For example, a value of 2 shows the light icon, while 1 or 3 or any other value shows
        // the dark one.
        when (currentAppTheme) {
            2 -> binding.appThemeIcon.setImageResource(R.drawable.wm_account_icon_app_theme_light)
            else -> binding.appThemeIcon.setImageResource(R.drawable.wm_account_icon_app_theme_dark)
        }
    }

}
