/*
 * Limits how much text an EditText accepts, choosing MaxBytesTextWatcher or MaxCharInputFilter by
 * device model checks.
 */
package com.tencent.wemeet.sdk.view

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.DeviceModelChecker

object InputLimiter {
    fun applyTo(editTextView: EditText, limit: Int) {
        if (DeviceModelChecker.isHonorOrHuawei() || DeviceModelChecker.isListedModel(Privacy.MODEL)) {
            // ORing keeps the existing input type flags and only adds the no-suggestions flag.
            editTextView.inputType = editTextView.inputType or EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            MaxBytesTextWatcher(limit, editTextView)
        } else {
            MaxCharInputFilter(limit).addTo(editTextView)
        }
    }
}
