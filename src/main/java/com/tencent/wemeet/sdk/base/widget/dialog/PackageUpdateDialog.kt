/*
 * Shows package update details in a CustomDialog. The setContentView override hides the generic
 * title, reveals the update section and makes the feature text scrollable. The setters return
 * this, so calls can be chained.
 */
package com.tencent.wemeet.sdk.base.widget.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class PackageUpdateDialog(ctx: Context, themeResId: Int) : CustomDialog(ctx, themeResId) {

    override fun getBackgroundColorId() = R.color.dialog_gaussian_blur_background

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        findViewById<TextView>(R.id.tvDialogTitle)!!.visibility = View.GONE
        findViewById<View>(R.id.dialogContentPackageUpdateInclude)!!.visibility = View.VISIBLE

        // Lets a long description scroll inside its TextView instead of enlarging the dialog.
        findViewById<TextView>(R.id.tvFeatureDescription)!!.movementMethod = ScrollingMovementMethod.getInstance()
    }

    /**
     * Needs setContentView to have loaded a layout with this view first; otherwise the !! throws.
     */
    fun setVersionText(text: String): PackageUpdateDialog {
        findViewById<TextView>(R.id.tvPackageVersion)!!.text = text
        return this
    }

    fun setFeatureDescription(text: String): PackageUpdateDialog {
        findViewById<TextView>(R.id.tvFeatureDescription)!!.text = text
        return this
    }
}
