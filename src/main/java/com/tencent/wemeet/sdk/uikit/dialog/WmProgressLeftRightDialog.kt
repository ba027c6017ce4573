/*
 * Same flow as the plain progress dialog, but it inflates layout_left_right_progress_bar through
 * ProgressWithTextBinding. content sets the text of tvContent and showTextContent toggles its
 * visibility. Both properties become usable once construction finishes, because the binding is
 * made before init runs.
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
import meeting.ui.binding.ProgressWithTextBinding

class WmProgressLeftRightDialog (context: Context, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT) : WmOldDialog(context, width) {

    private val view = View.inflate(context, R.layout.layout_left_right_progress_bar, null)

    private val binding: ProgressWithTextBinding = ProgressWithTextBinding.bind(view)

    var content: CharSequence by PropDelegates.asDelegate(TextProperty { binding.tvContent })

    var showTextContent: Boolean by PropDelegates.asDelegate(VisibilityProperty { binding.tvContent })

    init {
        setContentView(view)
        // Centres the dialog and replaces the window background with a transparent one; nothing
        // happens if window is null.
        window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
