/*
 * Shows a bottom sheet that passes its argument Bundle to RoomsCastIntroduceView, which fills in
 * the texts. It also gives that view a close action. Without arguments, the sheet keeps its
 * default height and the view is never bound.
 */
package com.tencent.wemeet.module.screenshare.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.activity.RoomsMeetingSettingActivity
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.logInfo

class RoomsCastIntroduceFragment : BottomSheetFragment() {
    private val introduceArguments: Bundle?
        get() = arguments

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(
            R.layout.wm_screen_share_fragment_rooms_cast_introduce, container, true
        )
    }

    override fun initViews() {
        super.initViews()
        // Taps outside the sheet do not close it; closing goes through the view's skip button.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getDimAmount(): Float {
        return 0.5F
    }

    override fun getFixedHeight(): Int {
        return DimenUtil.getPixelSize(com.tencent.wemeet.module.base.R.dimen.home_cast_fragment_height)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logInfo("init")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = introduceArguments
        bundle
            ?.let {
                // Unlike the guide sheet, no navigation bar height is added here.
                setSheetHeight(getFixedHeight())
                // The lambda becomes the view's dismiss callback. It closes the sheet, tolerating
                // saved state, then asks a RoomsMeetingSettingActivity host to request focus.
                view.findViewById<RoomsCastIntroduceView>(R.id.roomsCastIntroduceView).bindData(it) {
                    dismissAllowingStateLoss()
                    (activity as? RoomsMeetingSettingActivity)?.onRequestFocus()
                }
            }
        super.onViewCreated(view, savedInstanceState)
    }
}
