package com.tencent.wemeet.sdk.base.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.replaceDialogFragment(manager: FragmentManager, tag: String) {
    manager.k0(tag)?.let { fragment ->
        (fragment as DialogFragment).dialog?.run {
            if (this.isShowing) dismiss()
        }
    }
    manager.q().e(this,tag).j()
}
