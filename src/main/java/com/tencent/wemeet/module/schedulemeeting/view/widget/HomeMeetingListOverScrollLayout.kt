/*
 * Keeps a date header above a meeting list in step with the over-scroll gesture of the base
 * OverScrollLayout. onFinishInflate finds the header, its text, its shadow and the list, then
 * installs a ScrollListener whose callbacks set the scrolling flag, change visibility and report
 * pull-down, pull-up and reset events to overScrollListener. Between over-scrolls, each touch
 * event resets the header's visibility from its text. The lateinit views are assigned only in
 * onFinishInflate, so a touch or query before then throws.
 */
package com.tencent.wemeet.module.schedulemeeting.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
// aliased: the SDK jar's View has a hidden getLocationOnScreen(): IntArray member that would win
import com.tencent.wemeet.ktextensions.getLocationOnScreen as getScreenLocation
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "schedule_meeting")
class HomeMeetingListOverScrollLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : OverScrollLayout(context, attrs, defStyleAttr) {
    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface OverScrollListener {
        fun onScrollTop() {}
        fun onPullDown() {}
        fun onPullUp() {}
    }

    private lateinit var mDecoration: View
    private lateinit var mDecorationText: TextView
    private lateinit var mDecorationShadow: ImageView
    private lateinit var mHomeMeetingList: RecyclerView
    /**
     * True from the first onOverScroll until onOverScrollReset; while it is true,
     * dispatchTouchEvent leaves the header's visibility alone.
     */
    private var scrolling = false

    var overScrollListener: OverScrollListener? = null
    /**
     * When null, isDecorationAboveIncomingView answers true for any header that has text.
     */
    var incomingDecorationView: View? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!scrolling) {
            //下拉状态置空
            if (mDecorationText.text.isEmpty()) {
                // INVISIBLE rather than GONE keeps the header's height in the layout, so an empty
                // header still takes up its space.
                mDecoration.visibility = INVISIBLE
            } else {
                mDecoration.visibility = VISIBLE
            }

        }

        return super.dispatchTouchEvent(ev)
    }
    /**
     * HomeMeetingList 是否回到顶部
     */
    fun isHomeMeetingListAtTop(): Boolean {
        val layoutManager = mHomeMeetingList.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Returns false only for a LinearLayoutManager whose first fully visible item is past
            // index 0. Position 0, -1 when no item is fully visible, or any other manager all
            // count as at the top; a first fully visible position of 3 gives false.
            if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                return false
            }
        }
        return true
    }

    /**
     * decorationView 是否在传入的视图上方
     */
    fun isDecorationAboveIncomingView() : Boolean {
        //空值过滤
        if (mDecorationText.text.isEmpty()) {
            return false
        }

        if (incomingDecorationView != null) {
            // Compares screen y values: with the incoming view at y 500, a header 40 tall and the
            // header at y 470, 500 - 40 = 460 <= 470 gives true, while a header at y 450 gives
            // false. measuredHeight is 0 before the header is measured.
            return incomingDecorationView!!.getScreenLocation().y - mDecoration.measuredHeight <=  mDecoration.getScreenLocation().y
        }
        //没有传，默认为会议列表边界
        return true
    }

    /**
     * homeMeetingList 第一个 item 是否有 dateDecorationView 分割视图
     */
    fun hasDecorationText():Boolean {
        return mDecorationText.text.isNotEmpty()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mDecoration = findViewById(R.id.decorationLayout)
        mDecorationText = mDecoration.findViewById(R.id.tvDateDecoration)
        mDecorationShadow = findViewById(R.id.ivDecorationShadow)
        mHomeMeetingList = findViewById(R.id.rvMeetingList)
        scrollListener = object : ScrollListener {
            override fun onOverScrollReset() {
                scrolling = false
                //松手后，置空状态的高度 View 要隐藏
                if (mDecorationText.text.isEmpty()) {
                    mDecoration.visibility = INVISIBLE
                } else {
                    mDecoration.visibility = VISIBLE
                    //文字置底状态才能隐藏阴影
                    if (isHomeMeetingListAtTop()) {
                        // When the list is not at the top, the shadow keeps whatever visibility it
                        // already had.
                        mDecorationShadow.visibility = INVISIBLE
                    }
                }

                overScrollListener?.onScrollTop()
            }

            override fun onOverScroll(isDragging: Boolean) {
                scrolling = true
                /*
                    下拉刷新过程中，判断 decorationText 是否有内容
                    如果没有，无论是否可以刷新，一定会被会议列表滚动收起，不需要动画
                    如果有，则判断刷新是否可见，即 decorationLayout 是否在传入的视图上方
                     */
                if (canScrollDown() && !isDragging && isDecorationAboveIncomingView()) {
                    // Reached only when not dragging, when the base class reports canScrollDown(),
                    // and when the header has text and passes the position check.
                    mDecoration.visibility = VISIBLE
                    mDecorationShadow.visibility = VISIBLE
                    overScrollListener?.onPullDown()
                } else if (canScrollUp() && isDragging && this@HomeMeetingListOverScrollLayout.hasDecorationText()) {
                    mDecoration.visibility = VISIBLE
                    //上拉过程中，如果有高度视图要显示，就显示动画
                    overScrollListener?.onPullUp()
                } else {
                    //空状态的高度 View，只能隐藏，不能删除
                    if (mDecorationText.text.isEmpty()) {
                        mDecoration.visibility = INVISIBLE
                    } else {
                        mDecoration.visibility = VISIBLE
                    }
                }
            }

        }
    }
}
