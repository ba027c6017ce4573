/*
 * Shows the translator settings in a bottom-sheet panel whose height is 360 dp plus a height
 * reported by the settings view. In onViewCreated, the back button calls dismissPanel and the
 * settings view's exit callback calls dismiss. Its height callback stores the extra height and
 * resizes the sheet, but only in portrait.
 */
package com.tencent.wemeet.module.tordedex.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.module.tordedex.view.InMeetingTranslatorSettingView
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.view.DensityUtil

class SimultaneousTranslatorSettingFragment : PanelStackBottomSheetFragment() {
    /**
     * Extra height from the settings view's callback, 0 until the first call.
     */
    private var selectedHeight = 0

    private val peekHeight: Int = DensityUtil.dp2px(280 + 80)

    override fun getFixedHeight(): Int {
        // For example, a reported height of 200 makes this peekHeight + 200.
        return peekHeight + selectedHeight
    }

    @LayoutRes
    override fun getPanelLayoutId(): Int {
        return R.layout.sim_interpret_fragment_translator_setting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnBack).setOnClickListener {
            dismissPanel()
        }
        val settingView: InMeetingTranslatorSettingView = view.findViewById(R.id.settingView)
        settingView.exitCallback = {
            dismiss()
        }
        settingView.updateHeightCallback = { newHeight ->
            selectedHeight = newHeight
            if (settingView.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                setSheetHeight(getFixedHeight())
            }
        }
    }

    override fun showVerticalIndicator(): Boolean {
        return false
    }
}
