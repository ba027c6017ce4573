/*
 * Measures the soft keyboard's height with a zero-width, full-height transparent popup that
 * resizes with the input method. Each global layout of the popup's content subtracts the bottom of
 * its visible frame from the screen height. It passes the difference, with the current
 * orientation, to the registered KeyboardHeightListener. Call show once the activity's content
 * view is attached to a window, and call release to drop the listener and dismiss the popup.
 */
package com.tencent.wemeet.sdk.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

@SuppressLint("InflateParams")
class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {
    private var popupContentView: View? = null

    private var landscapeKeyboardHeight = 0
    private var portraitKeyboardHeight = 0

    private var anchorView: View? = null
    private var heightObserver: KeyboardHeightListener? = null

    init {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupContentView =
            inflater.inflate(R.layout.keyboard_height_oberver_popupwindow, null, false)
        contentView = popupContentView

        // ADJUST_RESIZE lets the popup's window shrink above the keyboard, which the visible-frame
        // measurement in updateKeyboardHeight relies on.
        softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED

        anchorView = activity.findViewById(android.R.id.content)
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT

        popupContentView?.viewTreeObserver?.addOnGlobalLayoutListener { onGlobalLayout() }
    }

    private fun onGlobalLayout() {
        if (popupContentView != null) {
            updateKeyboardHeight()
        }
    }

    private fun getOrientation(): Int {
        return activity.resources.configuration.orientation
    }

    private fun updateKeyboardHeight() {

        val screenSize = Point()
        activity.windowManager.defaultDisplay.getSize(screenSize)

        val rect = Rect()
        popupContentView?.getWindowVisibleDisplayFrame(rect)

        val orientation = getOrientation()

        // For example, a screen height of 2400 and a visible frame bottom of 1500 give a keyboard
        // height of 900.
        val keyboardHeight = screenSize.y - rect.bottom

        // Zero is reported without touching the stored per-orientation heights, so they keep the
        // last nonzero value.
        if (keyboardHeight == 0) {
            notifyKeyboardHeightChanged(0, orientation)
        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                portraitKeyboardHeight = keyboardHeight
                notifyKeyboardHeightChanged(portraitKeyboardHeight, orientation)
            } else {
                landscapeKeyboardHeight = keyboardHeight
                notifyKeyboardHeightChanged(landscapeKeyboardHeight, orientation)
            }
        }
    }

    private fun notifyKeyboardHeightChanged(height: Int, orientation: Int) {
        heightObserver?.onKeyboardHeightChanged(height, orientation)
    }

    fun release() {
        // With the listener cleared, no further heights are delivered even if a layout pass runs
        // during or after the dismissal.
        heightObserver = null
        dismiss()
    }

    fun setHeightObserver(observer: KeyboardHeightListener?) {
        heightObserver = observer
    }

    fun show() {
        // The window token check skips showing before the content view is attached, because
        // showAtLocation needs an attached anchor. Repeated calls while the popup is showing do
        // nothing.
        if (!isShowing && anchorView?.windowToken != null) {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
        }
    }
}
