/*
 * Shows upgrade information in a bottom dialog whose options are written into its arguments at
 * construction. Once the view exists, onViewCreated binds it, converts the "data" bundle to a
 * variant for the upgradeInfoDisplay view and keeps the binding, and back presses go to that view
 * from then on.
 */
package com.tencent.wemeet.sdk.upgrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.UpgradeInfoDisplayBinding
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.dialog.BottomDialogFragment

class UpgradeInfoDisplayFragment : BottomDialogFragment() {

    private var binding: UpgradeInfoDisplayBinding? = null

    init {
        // Keeps any arguments already present and writes the merged bundle back so the dialog keys
        // travel with it.
        val args = arguments ?: Bundle()
        args.putBoolean("canceled_on_touch_outside", false)
        args.putInt(
            "dialog_theme",
            com.tencent.wemeet.sdk.util.R.style.WmTheme_Light_BottomDialog_TableCompat
        )
        arguments = args
        isCancelable = true
    }

    override fun getDimAmount(): Float {
        return 0.50f
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_upgrade_info_display, container, false)
    }

    override fun onBackPressed(): Boolean {
        // Before onViewCreated stores the binding, the chain is null and super.onBackPressed()
        // decides.
        return binding?.upgradeInfoDisplay?.onBackPressed() ?: super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = UpgradeInfoDisplayBinding.bind(view)
        arguments?.getBundle("data")?.toVariant()?.apply {
            binding.upgradeInfoDisplay.bindData(this)
        }
        this.binding = binding
    }
}
