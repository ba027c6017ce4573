/*
 * Shows a dialog fragment built from the loading dialog layout and bound through CancelTipBinding.
 * Tapping its cancel icon dismisses the dialog first and then hands the tapped view to the
 * optional click listener.
 */
package com.tencent.wemeet.sdk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding2.CancelTipBinding
import com.tencent.wemeet.sdk.R

class LoadingDialog : DialogFragment() {
    companion object  {
    }

    private lateinit var binding: CancelTipBinding
    private var clickListener: ((View) -> Unit)?= null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view:View = inflater.inflate(R.layout.layout_loading_dialog, container, false)
        // The binding is lateinit and assigned here, so reading it before onCreateView runs
        // throws.
        binding = CancelTipBinding.bind(view)
        binding.cancelIcon.setOnClickListener {
            onCloseClicked(it)
        }
        return view
    }

    private fun onCloseClicked(v:View){
        dismiss()
        // When no listener is set, a close tap only dismisses the dialog.
        clickListener?.invoke(v)
    }
}
