/*
 * Clickable span for the detail link appended to the last row of the upgrade dialog. A tap sends
 * action 21 to the view model of the owning view, and the text is drawn underlined in the primary
 * color taken from the dialog's context.
 */
package com.tencent.wemeet.sdk.upgrade

import android.app.Dialog
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.R

class DetailClickSpan(
    private val dialog: Dialog,
    private val view: PackageUpgradeView
) : ClickableSpan() {

    override fun onClick(widget: View) {
        view.viewModel.handle(21)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = dialog.context.getColorCompat(R.color.wm_color_primary)
        ds.isUnderlineText = true
    }
}
