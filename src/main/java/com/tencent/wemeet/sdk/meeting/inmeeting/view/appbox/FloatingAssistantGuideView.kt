/*
 * A ConstraintLayout with a transparent background that shows or hides itself through
 * setGuideVisible, using GONE so that the hidden guide takes no layout space.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.appbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class FloatingAssistantGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    init {
        setBackgroundResource(android.R.color.transparent)
    }

    fun setGuideVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
