/*
 * Click callback that makes the wrapped PrivacyDialog's positive button clickable exactly when its
 * checked() returns true.
 */
package com.tencent.wemeet.sdk.privacy

import android.content.DialogInterface

internal class PositiveButtonUpdater(private val dialog: PrivacyDialog) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        // The DialogInterface and which arguments are ignored; only the wrapped dialog is read and
        // updated.
        this.dialog.updatePositiveBtnClickable(this.dialog.checked())
    }
}
