/*
 * Declares an abstract CoordinatorLayout behavior for a bottom sheet, leaving subclasses to
 * implement the state, peek height, collapsed offset and hideability setters, and to report
 * movement through BottomSheetCallback. State is a source-only marker for the integer state values
 * passed to setState and onStateChanged.
 */
package com.tencent.wemeet.sdk.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RestrictTo
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

abstract class BottomSheetBehavior<V : View> : CoordinatorLayout.Behavior<V> {
    constructor()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    @Retention(AnnotationRetention.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    annotation class State

    abstract fun setState(@State state: Int)

    abstract fun setPeekHeight(collapsedOffset: Int)

    abstract fun setBottomSheetCallback(bottomSheetCallback: BottomSheetCallback?)

    abstract fun setHideable(hideable: Boolean)

    abstract fun setCollapsedOffset(collapsedOffset: Int)

    interface BottomSheetCallback {
        fun onStateChanged(bottomSheet: View, @State newState: Int, isAnimating: Boolean)

        fun onSlide(bottomSheet: View, slideOffset: Float)

        fun onHidden()

        // Called once a settle animation has come to rest.
        fun onSettled() {}
    }

    companion object
}
