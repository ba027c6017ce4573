package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RestrictTo
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior as MaterialBottomSheetBehavior
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 底部弹窗的 [CoordinatorLayout.Behavior] 抽象，只声明部分 public 方法。
 */
abstract class BottomSheetBehavior<V : View> : CoordinatorLayout.Behavior<V> {

    /**
     * Marks Int values that carry a bottom sheet state; kept only in source, so no runtime check
     * applies.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(AnnotationRetention.SOURCE)
    annotation class State;

    /**
     * The states and peek height marker, the same values as material's bottom sheet uses.
     */
    companion object {
        const val STATE_DRAGGING = MaterialBottomSheetBehavior.STATE_DRAGGING
        const val STATE_SETTLING = MaterialBottomSheetBehavior.STATE_SETTLING
        const val STATE_EXPANDED = MaterialBottomSheetBehavior.STATE_EXPANDED
        const val STATE_COLLAPSED = MaterialBottomSheetBehavior.STATE_COLLAPSED
        const val STATE_HIDDEN = MaterialBottomSheetBehavior.STATE_HIDDEN
        const val STATE_HALF_EXPANDED = MaterialBottomSheetBehavior.STATE_HALF_EXPANDED
        const val PEEK_HEIGHT_AUTO = MaterialBottomSheetBehavior.PEEK_HEIGHT_AUTO
    }

    /**
     * The two-argument constructor lets the behavior be inflated from layout attributes as well as
     * built in code.
     */
    constructor() : super()
    constructor(
        context: Context?,
        attrs: AttributeSet?,
    ) : super(context, attrs)

    /**
     * Callback for monitoring events about bottom sheets.
     */
    interface BottomSheetCallback {
        /**
         * Called when the bottom sheet changes its state.
         *
         * @param bottomSheet The bottom sheet view.
         * @param newState    The new state.
         */
        fun onStateChanged(bottomSheet: View, @State newState: Int, isTouchingScrollingChild: Boolean)

        /**
         * Called when the bottom sheet is being dragged.
         *
         * @param bottomSheet The bottom sheet view.
         * @param slideOffset The new offset of this bottom sheet.
         */
        fun onSlide(bottomSheet: View, slideOffset: Float)

        /**
         * Called when the Bottom Sheet is hidden.
         */
        @Suppress("UNUSED")
        fun onBottomSheetHidden()
    }

    // 对外暴露的设置方法
    abstract fun setBottomSheetCallback(bottomSheetCallback: BottomSheetCallback?)
    /**
     * Subclasses decide how these settings affect the sheet; this class only declares them.
     */
    abstract fun setHideable(hideable: Boolean)
    abstract fun setState(@State state: Int)
    abstract fun setCollapsedOffset(collapsedOffset: Int)
}
