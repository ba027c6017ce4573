/*
 * Keeps four private lists of open activities, dialogs, dialog fragments and popup windows, and
 * dismissAll closes all of them and empties each list; hasDialogs checks only the plain dialogs
 * list.
 */
package com.tencent.wemeet.sdk.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment

/**
 * Keeps the open dialogs, dialog fragments, popup windows and activities so that
 * they can all be dismissed together.
 */
@SuppressLint("StaticFieldLeak")
class DialogManager {

    private val dialogFragments = mutableListOf<DialogFragment>()
    private val dialogs = mutableListOf<Dialog>()
    private val activities = mutableListOf<Activity>()
    private val popupWindows = mutableListOf<PopupWindow>()

    fun hasDialogs() = dialogs.isNotEmpty()

    /**
     * Activities are finished first, then dialogs, then fragments, then popups. Fragments use
     * dismissAllowingStateLoss so dismissing does not throw after the host has saved its state.
     */
    fun dismissAll() {
        activities.forEach { it.finish() }
        activities.clear()
        dialogs.forEach { it.dismiss() }
        dialogs.clear()
        dialogFragments.forEach { it.dismissAllowingStateLoss() }
        dialogFragments.clear()
        popupWindows.forEach { it.dismiss() }
        popupWindows.clear()
    }

    companion object {
        /**
         * LazyThreadSafetyMode.NONE takes no lock, so the first access must come from a single
         * thread.
         */
        val instance by lazy(LazyThreadSafetyMode.NONE) { DialogManager() }
    }
}
