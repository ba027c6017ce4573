/*
 * Wraps InputMethodManager calls behind many Java-callable aliases, each of which forwards to
 * hideKeyboard, showKeyboard or isKeyboardShown, so all behaviour lives in those three. A null
 * view or activity turns every call into a no-op or false. toggle and hideKeyboardIfShown combine
 * the visibility check with the show and hide paths.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers. Hiding works from any view of the window (or the activity's focused
 * view); showing asks for focus on the given view first. The keyboard counts as shown when the
 * visible part of the window is more than a quarter shorter than the window.
 */
object KeyboardUtil {

    @JvmStatic
    val instance: KeyboardUtil
        get() = this

    /**
     * A context without an input method service gives null, and the callers then do nothing.
     */
    private fun imm(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        // Any view of the window works, since hiding goes by the window token rather than by the
        // view's focus.
        imm(view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available.
        val view = activity.currentFocus ?: activity.window?.decorView
        hideKeyboard(view)
    }

    @JvmStatic
    fun hideSoftInput(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun hideSoftInput(activity: Activity?) = hideKeyboard(activity)

    @JvmStatic
    fun hideSoftKeyboard(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity?) = hideKeyboard(activity)

    @JvmStatic
    fun hide(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun hideSoftInputFromView(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun hideKeyboardFrom(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun closeKeyboard(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun hidePanelKeyboard(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun hideKeyboardIfShown(activity: Activity?) {
        if (isKeyboardShown(activity)) hideKeyboard(activity)
    }

    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        // Focus comes first, because showSoftInput acts on the view that holds input focus.
        view.requestFocus()
        imm(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showSoftInput(view: View?) = showKeyboard(view)

    @JvmStatic
    fun show(view: View?) = showKeyboard(view)

    /** Shows the keyboard when it is hidden, hides it when it is shown. */
    @JvmStatic
    fun toggle(view: View?) {
        view ?: return
        // A view whose context is not an Activity, such as a wrapped context, counts as hidden, so
        // toggle then always shows the keyboard.
        val activity = view.context as? Activity
        if (activity != null && isKeyboardShown(activity)) hideKeyboard(view) else showKeyboard(view)
    }

    @JvmStatic
    fun isKeyboardShown(activity: Activity?): Boolean {
        val decor = activity?.window?.decorView ?: return false
        val rect = Rect()
        decor.getWindowVisibleDisplayFrame(rect)
        val height = decor.rootView.height
        // Example: a root 2000px tall with a visible bottom at 1400 leaves a gap of 600, which
        // exceeds 500, so the keyboard counts as shown; a zero height, before layout, gives false.
        return height > 0 && height - rect.bottom > height / 4
    }

    @JvmStatic
    fun isKeyboardShowing(activity: Activity?): Boolean = isKeyboardShown(activity)

    @JvmStatic
    fun isKeyboardVisible(activity: Activity?): Boolean = isKeyboardShown(activity)

    @JvmStatic
    fun isSoftKeyboardShow(activity: Activity?): Boolean = isKeyboardShown(activity)

    @JvmStatic
    fun isSoftKeyboardVisible(activity: Activity?): Boolean = isKeyboardShown(activity)

    @JvmStatic
    fun isShowing(activity: Activity?): Boolean = isKeyboardShown(activity)

    @JvmStatic
    fun isSoftInputShown(activity: Activity?): Boolean = isKeyboardShown(activity)
}
