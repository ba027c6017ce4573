/*
 * Shows a non-cancelable guide dialog with a transparent window background, built from a fixed
 * layout, and runs a caller-supplied callback each time it is dismissed. Callers show it through
 * showSafely, which adds the fragment in a transaction committed with state loss allowed and logs
 * any exception instead of throwing it.
 */
package com.tencent.wemeet.module.tordedex.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.sdk.util.log.logError

class GuideDialogFragment(private val onDismissCallback:()->Unit) : DialogFragment() {

    /**
     * The no-argument constructor lets the fragment framework recreate the dialog; an instance
     * built this way has an empty callback, so dismissing it runs no caller action.
     */
    constructor() : this({})

    fun showSafely(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().run {
                this.add(this@GuideDialogFragment, tag)
                // Committing with state loss allowed lets the add go through even after the host
                // has saved its state, but the transaction may then be lost when the host is
                // restored.
                this.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            logError(
                e, "[ai_sim_interpret] show android guide view fail",
                "AiTordeDexAppBoxIconView.kt", "showSafely", 119
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With isCancelable false, neither the back button nor a touch outside the dialog
        // dismisses it.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.wm_sim_interpret_ai_guide, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the superclass handles the dismissal.
        onDismissCallback()
        super.onDismiss(dialog)
    }
}
