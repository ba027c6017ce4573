/*
 * A meeting list with dragging enabled that zeroes a two-int offset array inside RecyclerView
 * whenever a nested scroll stops. Each instance looks up the field once by reflection, and both
 * stopNestedScroll overloads run the reset after the superclass call.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.uikit.recycleview.SwipeLinearRecycleView
import java.lang.reflect.Field

class MeetingRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : SwipeLinearRecycleView(context, attrs, defStyle) {
    // Two-element int array inside RecyclerView, looked up by its field name
    private val offsetField: Field? = try {
        val field = RecyclerView::class.java.getDeclaredField("A0")
        field.isAccessible = true
        field
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    init {
        setDragEnable(true)
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) when the layout manager is missing or is not a
     * LinearLayoutManager.
     */
    fun findFirstVisibleItemPosition(): Int =
        (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: NO_POSITION

    private fun resetScrollOffsets() {
        offsetField?.run {
            // runCatching swallows a failed read or cast, so a field of another type leaves the
            // list untouched.
            runCatching {
                val scrollOffset = get(this@MeetingRecyclerView) as IntArray
                scrollOffset[0] = 0
                scrollOffset[1] = 0
            }
        }
    }

    override fun stopNestedScroll(type: Int) {
        super.stopNestedScroll(type)
        resetScrollOffsets()
    }

    override fun stopNestedScroll() {
        super.stopNestedScroll()
        resetScrollOffsets()
    }
}
