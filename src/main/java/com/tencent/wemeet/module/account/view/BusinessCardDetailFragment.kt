/*
 * Presents the business card detail layout as a panel in the stacked bottom sheet. Its own back
 * arrow closes it, and the companion function lets code that only holds a host close it by tag.
 */
package com.tencent.wemeet.module.account.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class BusinessCardDetailFragment() : PanelStackBottomSheetFragment() {
    override fun getPanelLayoutId(): Int = layoutId
    private val layoutId = R.layout.fragment_business_card_detail
    companion object {
        fun dismissBusinessCardDetail(host: BaseBottomSheetFragment.BottomSheetHost) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[business_card]: CloseBusinessCardDetail",
                null, "BusinessCardDetailFragment.kt", "dismiss", 35
            )
            // Only a fragment registered under this exact tag is targeted, so whoever shows this
            // panel must use the same string.
            dismissByTag("dialog_business_card_detail", host)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val iv_finish_info = view.findViewById<ImageView>(R.id.ivBusinessCardDetailPageBack)
        // The back arrow closes the panel through dismissPanel, the same way the list dialog's
        // confirm callback closes its panel.
        iv_finish_info.setOnClickListener(::onBackClick)
    }

    private fun onBackClick(view: View) {
        dismissPanel()
    }

    /**
     * Turns off the vertical indicator for this panel.
     */
    override fun showVerticalIndicator(): Boolean {
        return false
    }
}
