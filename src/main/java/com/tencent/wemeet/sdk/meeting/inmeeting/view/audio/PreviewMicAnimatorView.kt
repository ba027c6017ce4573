/*
 * Keeps all MicAnimatorView behaviour and only overrides the view model type, so the same
 * animation binds to model type 447.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.audio

import android.content.Context
import android.util.AttributeSet

class PreviewMicAnimatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MicAnimatorView(context, attrs, defStyle) {

    override val viewModelType get(): Int {
        return 447
    }

}
