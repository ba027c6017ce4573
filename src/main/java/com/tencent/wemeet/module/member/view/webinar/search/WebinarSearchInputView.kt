/*
 * Search box for webinar members that takes its hint text and input limit from view-model
 * parameters and reacts to input-state changes pushed by the view model. State 6 resets the box
 * fully, and state 2 only moves focus into it.
 */
package com.tencent.wemeet.module.member.view.webinar.search

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseSearchInputView
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
class WebinarSearchInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseSearchInputView(context, attrs, defStyleAttr) {

    /**
     * The base class handles the shared parameters first; both map keys are then read from the
     * same parameter map.
     */
    override fun bindParams(params: Variant) {
        super.bindParams(params)
        val map = params.asMap()
        val hintText = map.getString("WebinarMembersSearchUiDataFields_kStringEditDefaultText")
        val inputLimit = map.getInt("WebinarMembersSearchUiDataFields_kIntegerEditInputLimit")
        setSearchHintText(hintText)
        setMaxLength(inputLimit)
    }

    /**
     * Any state other than 6 or 2 is logged and otherwise ignored.
     */
    override fun onInputStateChanged(newState: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, newState.toString(), null, "WebinarSearchInputView.kt", "onInputStateChanged", 29)
        when (newState) {
            // The order clears the text and search result before dropping focus and hiding the
            // keyboard, so nothing typed survives the reset.
            6 -> {
                clearInput()
                setSearchNull()
                clearInputFocus()
                KeyboardUtil.hideKeyboard(this)
            }
            2 -> {
                focusInput()
            }
        }
    }

}
