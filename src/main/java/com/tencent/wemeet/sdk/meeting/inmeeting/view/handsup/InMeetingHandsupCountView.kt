/*
 * Shows a small floating badge with the number of raised hands, visible only to the host while the
 * count is above zero, and opens HandsupListActivity when tapped. The view model pushes hand-raise
 * data through onBindHandsupInfo, which records the wanted visibility in shouldShow. A global
 * layout listener registered in each constructor applies that visibility and re-centres the badge
 * over the members container on every layout pass. Because the data can arrive before the first
 * layout, laidOut decides whether onBindHandsupInfo may set visibility directly. The listener is
 * removed in onDetachedFromWindow.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.HandsupListActivity
import com.tencent.wemeet.sdk.util.DensityUtil

@WemeetModule(name = "app")
class InMeetingHandsupCountView : ConstraintLayout, MVVMView<StatefulViewModel> {

    /**
     * Each of the three constructors repeats the same setup: inflate the badge layout, open the
     * hand-raise list on click, size the view to 49 dp square, set the background, and register
     * the layout listener.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.popup_handsup, this)

        setOnClickListener {
            val intent = Intent(this.context, HandsupListActivity::class.java)
            this.context.startActivity(intent)
        }

        layoutParams =
            LayoutParams(DensityUtil.dpToPx(49f), DensityUtil.dpToPx(49f))
        setBackgroundResource(R.drawable.in_meeting_popup_hands)

        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.popup_handsup, this)
        setOnClickListener {
            val intent = Intent(this.context, HandsupListActivity::class.java)
            this.context.startActivity(intent)
        }
        layoutParams =
            LayoutParams(DensityUtil.dpToPx(49f), DensityUtil.dpToPx(49f))
        setBackgroundResource(R.drawable.in_meeting_popup_hands)

        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        View.inflate(context, R.layout.popup_handsup, this)
        setOnClickListener {
            val intent = Intent(this.context, HandsupListActivity::class.java)
            this.context.startActivity(intent)
        }
        layoutParams =
            LayoutParams(DensityUtil.dpToPx(49f), DensityUtil.dpToPx(49f))
        setBackgroundResource(R.drawable.in_meeting_popup_hands)

        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Looks up a child by id once and caches it; an id with no child stores null, which reads back
     * as a miss, so the lookup is retried on the next call.
     */
    fun findChildView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()

        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    private var laidOut = false
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Records that a layout pass has happened, so later onBindHandsupInfo calls can set
            // visibility themselves.
            laidOut = true
            visibility = if (shouldShow) View.VISIBLE else View.GONE

            // 水平居中于成员列表容器
            val activity = getActivity()
            // The result is the container's left edge plus half the spare width, using integer
            // division: container left 20, container width 300 and badge width 98 give x = 20 +
            // 101 = 121.
            this@InMeetingHandsupCountView.x =
                activity.findViewById<RelativeLayout>(R.id.containerInMeetingMembers).left.toFloat() +
                (
                    activity.findViewById<RelativeLayout>(R.id.containerInMeetingMembers).width - this@InMeetingHandsupCountView.width
                    ) / 2
        }
    }

    private var shouldShow: Boolean = false
    @VMProperty(name = 170166)
    fun onBindHandsupInfo(info: Variant.Map) {
        // 仅在非 publish_release 构建时输出
        if ("publish_release" != "publish_release")
            WeMeetLog.d("Log", "handsup_info = $info")
        val count = info["count"].asInt()
        val isHost = info["host"].asBoolean()
        val tvHandsupCount = findChildView(R.id.tvHandsupCount) as TextView
        tvHandsupCount.text = "$count"
        shouldShow = count > 0 && isHost
        // Before the first layout the visibility change is deferred; the layout listener applies
        // shouldShow when it runs.
        if (!laidOut) {
            WeMeetLog.i("Log", "wait for relayout")
            return
        }
        visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    override val viewModelType get(): Int = 24

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    companion object
}
