/*
 * Progress dialog on WmOldDialog whose content is the inflated layout_progress_bar view. content
 * and showTextContent forward to the text and visibility of the binding's tvContent. view and
 * binding are field initializers, so both exist before init passes the view to setContentView.
 */
package com.tencent.wemeet.sdk.uikit.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import binding2.PropDelegates
import binding2.TextProperty
import binding2.VisibilityProperty
import com.tencent.wemeet.sdk.util.R
import meeting.ui.binding.ProgressTextBinding

class WmProgressDialog (context: Context, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT) : WmOldDialog(context, width) {

    private val view = View.inflate(context, R.layout.layout_progress_bar, null)

    private val binding: ProgressTextBinding = ProgressTextBinding.bind(view)

    var content: CharSequence by PropDelegates.asDelegate(TextProperty { binding.tvContent })

    var showTextContent: Boolean by PropDelegates.asDelegate(VisibilityProperty { binding.tvContent })

    init {
        setContentView(view)
        // Skipped when the dialog has no window; otherwise it centres the content and clears the
        // window background so only the layout draws.
        window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
