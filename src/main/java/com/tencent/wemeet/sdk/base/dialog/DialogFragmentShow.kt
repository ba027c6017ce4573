package com.tencent.wemeet.sdk.base.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Adds the dialog to the manager under the tag, so that it can later be found by that tag;
 * state loss is allowed as in replaceDialogFragment.
 */
fun DialogFragment.showDialog(manager: FragmentManager, tag: String?) {
    manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
}
