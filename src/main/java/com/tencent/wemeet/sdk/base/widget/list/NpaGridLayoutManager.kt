/*
 * GridLayoutManager that keeps the superclass constructors and returns false from
 * supportsPredictiveItemAnimations, so RecyclerView skips the predictive pre-layout pass.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class NpaGridLayoutManager : GridLayoutManager {
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) : super(
        context,
        spanCount,
        orientation,
        reverseLayout
    )
    /**
     * Always false, whatever item animator is set.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
