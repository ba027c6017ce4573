/*
 * Shows a lock toggle image driven by its view model: each property update sets the button's
 * visibility and its locked or unlocked background, and a click sends handle(9) back.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.video

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

@WemeetModule(name = "app")
class LockButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    @VMProperty(name = 240022)
    fun onButtonInfoChanged(param: Variant.Map) {
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        visibility = if (param.getBoolean("visible")) VISIBLE else GONE
        setBackgroundResource(
            if (param.getBoolean("locked")) R.drawable.video_lockvideo else R.drawable.video_unlockvideo
        )
    }

    init {
        setOnClickListener {
            viewModel.handle(9)
        }
    }

    override val viewModelType: Int
        get() = 190

}
