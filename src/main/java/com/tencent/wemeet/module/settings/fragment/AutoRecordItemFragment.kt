/*
 * Shows the auto-record detail bottom sheet through showIfAbsent under a fixed tag, and sizes the
 * sheet to its measured content height.
 */
package com.tencent.wemeet.module.settings.fragment

import android.view.View.MeasureSpec
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment.BottomSheetHost
import com.tencent.wemeet.sdk.giftcard.BuesinessBottomSheetFragment
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil

class AutoRecordItemFragment : BuesinessBottomSheetFragment() {
    override fun getLayoutId() = R.layout.wm_settings_fragment_auto_record_item
    /**
     * Measuring at exact screen width with unbounded height gives the content's real height, and
     * the return inside apply skips the fallback.
     */
    override fun getFixedHeight(): Int {
        view?.apply {
            // 以屏幕宽度精确测量，取内容实际高度
            measure(
                MeasureSpec.makeMeasureSpec(
                    DeviceUtil.instance.screenWidth, MeasureSpec.EXACTLY
                ),
                MeasureSpec.UNSPECIFIED
            )
            return measuredHeight
        }
        // Before the view exists there is nothing to measure, so 276dp converted to pixels is used
        // instead.
        return DimenUtil.dpToPx(276f)
    }
    
    companion object{
        fun show(host: BottomSheetHost): Boolean {
            // The tag and factory lambda go to showIfAbsent, whose Boolean is returned unchanged.
            return showIfAbsent("dialog_record_detail", host) {
                AutoRecordItemFragment()
            }
        }
    }
}
