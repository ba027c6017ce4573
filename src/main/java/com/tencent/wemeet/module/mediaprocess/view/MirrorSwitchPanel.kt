/*
 * A panel for a mirror switch and a row of perspective tabs, bound to a view model. Tab taps and
 * close taps are sent to the view model as `handle` calls launched in `viewModelScope`.
 * Mirror-switch taps go to a callback that the host sets. View-model properties push tab
 * visibility, tip text, the selected tab and the tab list down into the
 * `MultiPerspectiveMirrorView` child. The host sets the switch's checked state, enabled state,
 * visibility, text and text colour directly through public setters.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import mediaprocess.binding.MirrorSwitchPanelBinding
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlinx.coroutines.launch

@WemeetModule(name = "media_process")
class MirrorSwitchPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    /**
     * Inflates the layout with this panel as parent at construction, so the child views exist
     * before `onFinishInflate` wires their listeners.
     */
    private val binding = MirrorSwitchPanelBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until `setOnMirrorSwitchCallback` is called, and a switch tap made before then
     * does nothing.
     */
    private var callback: MirrorSwitchCallback? = null

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(1115422340)

    /**
     * Android calls `onFinishInflate` only when the view is inflated from XML, so a panel built in
     * code gets none of these listeners.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        with(binding) {
            mirrorPerspectiveTab.setOnTabClickListener(object : MultiPerspectiveMirrorView.TabClickListener {
                override fun onTabClick(itemId: Int) {
                    // Each tab click starts its own coroutine, and the tapped tab's id is passed
                    // on as an int `Variant`.
                    viewModelScope.launch {
                        viewModel.handle(1045645, Variant.ofInt(itemId))
                    }
                }
            })
            // Unlike tab and close taps, the switch tap never reaches the view model; only the
            // host callback hears it, and the throttled listener drops rapid repeat taps.
            mirrorSwitchLayout.setOnThrottleClickListener {
                callback?.onMirrorSwitchClick()
            }
            // Enlarges the close icon's hit area by 50 before its listener is set, so taps just
            // outside the icon still count.
            ivClose.expandTouchArea(50)
            ivClose.setOnThrottleClickListener {
                viewModelScope.launch {
                    viewModel.handle(410023)
                }
            }
        }
    }

    /**
     * Only the tab listener is cleared here; the switch and close listeners stay attached.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        with(binding) {
            mirrorPerspectiveTab.setOnTabClickListener(null)
        }
    }

    fun setOnMirrorSwitchCallback(callback: MirrorSwitchCallback?) {
        this.callback = callback
    }

    interface MirrorSwitchCallback {
        fun onMirrorSwitchClick()
    }

    @VMProperty(name = 127895)
    fun showPerspectiveTabVisible(visible: Boolean) {
        binding.mirrorPerspectiveTab.setTabsVisible(visible)
    }

    @VMProperty(name = 198478)
    fun showTipAboveMirrorSwitch(data: Variant.Map) {
        // When the flag is true, the popup is shown and its text is replaced. When it is false,
        // the popup goes `GONE`, so it takes no layout space and its old text is kept.
        if (data["MediaPerspectiveSwitchTabViewModelGuideTipsFields_kBooleanShowTips"].asBoolean()) {
            binding.tipPopup.visibility = View.VISIBLE
            binding.tipText.text = data["MediaPerspectiveSwitchTabViewModelGuideTipsFields_kStringText"].asString()
        } else {
            binding.tipPopup.visibility = View.GONE
        }
    }

    @VMProperty(name = 328130)
    fun updateSelectedMirrorPerspectiveTabId(selectedItemId: Int) {
        binding.mirrorPerspectiveTab.selectTab(selectedItemId)
    }

    @VMProperty(name = 1094178)
    fun updateUi(data: Variant.Map) {
        // The whole tab array is rebuilt on every update, and no other field of the map is read
        // here.
        updateTabItems(data["MediaPerspectiveSwitchTabViewModelUiDataFields_kArrayTabItems"].asList().copy())
    }

    private fun updateTabItems(list: Variant.List) {
        binding.mirrorPerspectiveTab.setTabItems(list)
    }


    /**
     * Reads the switch view's own state rather than any view-model value.
     */
    fun isMirrorSwitchChecked() = binding.mirrorSwitch.isChecked

    fun setMirrorSwitchChecked(isChecked: Boolean) {
        binding.mirrorSwitch.isChecked = isChecked
    }

    /** Keeps the switch from taking taps while a click is being handled; enable() lets it take them again. */
    fun disable() {
        binding.mirrorSwitchLayout.isEnabled = false
    }

    fun enable() {
        binding.mirrorSwitchLayout.isEnabled = true
    }

    fun setMirrorSwitchVisibility(visibility: Int) {
        binding.mirrorSwitchLayout.visibility = visibility
    }

    fun setMirrorText(mirrorText: String) {
        binding.mirrorSwitchText.text = mirrorText
    }

    fun updateMirrorTextColor(isMirrorOn: Boolean) {
        // The checked or unchecked colour resource is picked by the flag and resolved against this
        // view's context.
        val textColor = if (isMirrorOn) {
            ContextCompat.getColor(context, R.color.wm_media_process_user_select_pannel_switch_check_color)
        } else {
            ContextCompat.getColor(context, R.color.wm_media_process_user_select_pannel_switch_uncheck_color)
        }
        binding.mirrorSwitchText.setTextColor(textColor)
    }


}
