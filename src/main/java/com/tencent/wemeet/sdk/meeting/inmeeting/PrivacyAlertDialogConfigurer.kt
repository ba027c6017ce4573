/*
 * Fills a WmDialog with a privacy alert. The title comes from one map, and the body text is built
 * from a second map with a link handler. The two buttons report their clicks to the view model
 * through the click classes.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.R as UtilR

internal class PrivacyAlertDialogConfigurer(
        private val params: Variant.Map,
        private val view: InMeetingView,
        private val paramsCopy: Variant.Map,
        private val negativeContent: String,
        private val positiveContent: String
) : (WmDialog) -> Unit {
    override fun invoke(dialog: WmDialog) {
        dialog.title(params.getString("title"))
        dialog.content(
                InMeetingView.generatePrivacyContentOf(view, dialog.context, paramsCopy, PrivacyAlertLinkClick(view, paramsCopy))
        )
        dialog.setContentTextSize(BaseR.dimen.textSize14dp)
        dialog.setContentTextColor(view.getColor(UtilR.color.wm_k9))
        dialog.negativeBtn(negativeContent, function = PrivacyAlertNegativeClick(view))
        dialog.positiveBtn(positiveContent, function = PrivacyAlertPositiveClick(view))
    }
}
