/*
 * Wraps a TextWatcherAdapter and forwards each text-change callback to it only while enabled is
 * true. Callers can turn enabled off around changes they make to the text themselves, so those
 * edits are not reported.
 */
package com.tencent.wemeet.sdk.base.widget.edittext

import android.text.Editable
import android.text.TextWatcher

class EnableTextWatcher(private val impl: TextWatcherAdapter) : TextWatcher {
    var enabled = true

    private fun dispatch(function: TextWatcherAdapter.() -> Unit) {
        // A disabled watcher drops events, it does not queue them. They are not replayed when
        // enabled is set back to true.
        if (!enabled) return
        impl.function()
    }

    override fun afterTextChanged(s: Editable) {
        dispatch { afterTextChanged(s) }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        dispatch { beforeTextChanged(s, start, count, after) }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        dispatch { onTextChanged(s, start, before, count) }
    }
}
