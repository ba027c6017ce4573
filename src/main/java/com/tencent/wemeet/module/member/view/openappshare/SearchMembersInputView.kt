/*
 * Search field for the member search screen that reacts to input-state changes from its base
 * class. State 2 shows the input. State 6 hides it, clears the search, drops focus and closes the
 * keyboard. Every state change is logged, and states other than 2 and 6 change nothing.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseSearchInputView
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
class SearchMembersInputView @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseSearchInputView(context, attrs, defStyleAttr) {

    override fun onInputStateChanged(newState: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, newState.toString(), null,
            "SearchMembersInputView.kt", "onInputStateChanged", 14)
        when(newState) {
            // input state
            2 -> {
                showSearchInput()
            }
            // finish state
            6 -> {
                hideSearchInput()
                setSearchNull()
                clearInputFocus()
                KeyboardUtil.hideKeyboard(this)
            }
        }
    }
}
