/*
 * A bottom sheet that hosts the hands-up alert layout at a fixed 158dp height. Touches outside the
 * dialog do not cancel it.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.DimenUtil

class FloatingHandsUpAlertFragment : BottomSheetFragment() {

    companion object {
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_hands_up_alert, container, false)
    }

    override fun initViews() {
        super.initViews()
        // Before the fragment has created its dialog, dialog is null and the call is skipped.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getFixedHeight(): Int {
        return DimenUtil.dp2px(158f)
    }
}
