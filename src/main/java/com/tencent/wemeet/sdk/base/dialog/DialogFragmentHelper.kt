/*
 * Dismisses the still-visible dialog of any fragment already added under this tag, without
 * removing that fragment, then adds this one, committing even after state is saved.
 */
package com.tencent.wemeet.sdk.base.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.replaceDialogFragment(manager: FragmentManager, tag: String) {
    manager.findFragmentByTag(tag)?.let { fragment ->
        (fragment as DialogFragment).dialog?.run {
            if (this.isShowing) dismiss()
        }
    }
    manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
}
