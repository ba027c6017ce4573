/*
 * Text view that shows the selected-member count exactly as the view model formats it. The
 * property handler writes the received string straight into the text, and no number formatting
 * happens here. viewModelType fixes which view model this view binds to.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "member")
class SelectMembersCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    @VMProperty(name = 323570953)
    fun handSelectedCountInfo(countInfo: String){
        text = countInfo
    }

    override val viewModelType get(): Int {
        return 525868290
    }
}
