/*
 * Gives the AR avatar pay guide's bottom sheet its content view and lets the sheet size itself to
 * that content.
 */
package com.tencent.wemeet.module.aravatar.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.tencent.wemeet.module.aravatar.R
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment

/**
 * AR 形象付费引导: a bottom sheet whose content is AvatarGuideToPayFragmentView.
 */
class AvatarGuideToPayFragment : BottomSheetFragment() {

    /**
     * WRAP_CONTENT keeps the sheet only as tall as the inflated layout.
     */
    override fun getFixedHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * The view is returned unattached; the container only supplies layout params.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.wm_ar_avatar_fragment_avatar_guide_to_pay, container, false)
}
