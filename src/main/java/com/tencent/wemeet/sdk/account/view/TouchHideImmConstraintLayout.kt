/*
 * On each ACTION_DOWN the layout checks whether the focused view is an EditText and whether the
 * touch falls outside its visible rectangle. If both hold, it hides the keyboard and clears the
 * focus. The event is then dispatched as usual, so the touched child still gets it. getCachedView
 * keeps a per-id cache of findViewById lookups.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.util.KeyboardUtil

/**
 * Root layout of the sign-in pages: a tap outside the focused input field hides the soft keyboard
 * (the input method, "IMM") and clears that field's focus.
 */
open class TouchHideImmConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val cachedViews = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getCachedView(id: Int): T {
        var view = cachedViews.get(id)
        if (view == null) {
            view = findViewById(id)
            cachedViews.put(id, view)
        }
        // The cast is unchecked, so the caller's type argument must match the view that has this
        // id.
        return view as T
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focused = findFocus()
            if (focused is EditText) {
                val rect = Rect()
                focused.getGlobalVisibleRect(rect)
                // Raw coordinates are screen-based, like the global visible rect, so the two are
                // compared in the same space.
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    KeyboardUtil.hideKeyboard(focused)
                    focused.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
