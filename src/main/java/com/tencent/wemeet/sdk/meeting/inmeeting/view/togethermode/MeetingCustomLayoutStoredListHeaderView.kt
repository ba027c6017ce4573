/*
 * A LinearLayout subclass that can be built from XML or code through the generated overloaded
 * constructors. Its inflation and insets hooks only call up to LinearLayout.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.togethermode

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class MeetingCustomLayoutStoredListHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Returns LinearLayout's own result, so this view neither consumes nor changes the insets.
     */
    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        return super.onApplyWindowInsets(insets)
    }

}
