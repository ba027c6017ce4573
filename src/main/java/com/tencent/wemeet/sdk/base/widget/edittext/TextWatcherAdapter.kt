/*
 * Implements every TextWatcher callback as a no-op, so subclasses override only the events they
 * need. SimpleTextWatcher is another name for the same class.
 */
package com.tencent.wemeet.sdk.base.widget.edittext

import android.text.Editable
import android.text.TextWatcher

abstract class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
    }
}

typealias SimpleTextWatcher = TextWatcherAdapter
