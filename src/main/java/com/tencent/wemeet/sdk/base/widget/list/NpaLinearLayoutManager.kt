/*
 * LinearLayoutManager with pass-through constructors that turns off predictive item animations, so
 * RecyclerView skips their pre-layout pass.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class NpaLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Same as passing null attrs and zero style values, which gives a vertical, non-reversed
     * layout.
     */
    constructor(context: Context) : this(context, null)

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
