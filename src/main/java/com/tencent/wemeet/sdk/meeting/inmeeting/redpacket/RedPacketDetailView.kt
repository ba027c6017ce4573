/*
 * A red packet detail screen built as a layout bound to a StatefulViewModel. Once the view model
 * attaches, it reads the hosting activity's intent extras, sets up the header back button and
 * passes the extras to the view model, then makes the status bar transparent on API 21 and above.
 * State updates come in through onStateChange. Only states 100 to 103 are passed on, with their
 * "data" map, to the child RedPacketItemDetailView, which also gets this view as its click
 * listener. The child's back and load-more callbacks become view model actions.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.redpacket

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket.RedPacketItemDetailView

@WemeetModule(name = "app")
internal class RedPacketDetailView : ConstraintLayout, MVVMView<StatefulViewModel>,
    RedPacketItemDetailView.ClickListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * bindFromIntent uses both activity and viewModel, so it runs here, after super has finished
     * attaching the view model.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        bindFromIntent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor(activity, android.R.color.transparent)
        }
    }

    override val viewModelType: Int
        get() = 95

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // debug-only logging, never taken in the release flavor
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", value.toString())
        }
        val data = value.getMap("data")
        val redPacketDetailState = value.getInt("state")
        // For example, state 101 is sent to the detail child, while state 99 or a missing state is
        // dropped and the screen is left as it was.
        if (redPacketDetailState == 100
            || redPacketDetailState == 101
            || redPacketDetailState == 102
            || redPacketDetailState == 103) {
            // A missing "data" map is replaced with an empty one, so the child always gets a
            // non-null map.
            showItemDetail(data ?: Variant.CREATOR.newMap(), redPacketDetailState)
        } else {
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "state error")
            }
        }

    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    private fun showItemDetail(data: Variant.Map, redPacketState: Int) {
        // The listener is set again on every accepted state change, which repeats the same
        // assignment.
        findViewById<RedPacketItemDetailView>(R.id.rpItemDetail).setClickListener(this)
        findViewById<RedPacketItemDetailView>(R.id.rpItemDetail).handleUiEvent(data, redPacketState)
    }

    override fun onBackClick(ticket: String) {
        // The ticket from the child is sent as action 13. This call goes straight to the view
        // model without the attachment check that onLoadMore uses.
        viewModel.handle(13, Variant.CREATOR.ofMap("ticket" to ticket))
    }

    override fun onLoadMore() {
        runIfAttached {
            viewModel.handle(12)
        }
    }

    /**
     * Runs the block only when a view model is attached; otherwise it logs an error and the
     * request is dropped.
     */
    private fun runIfAttached(function: () -> Unit) {
        if (!isViewModelAttached) {
            WeMeetLog.e("Log", "viewModel not attached!")
            return
        }
        function()
    }


    /**
     * Reads the hosting activity's intent extras and, when a ticket is present,
     * sets up the header and passes the extras to the view model.
     */
    @Suppress("DEPRECATION")
    fun bindFromIntent() {
        val intent = activity.intent
        val bundle = intent.extras
        if (bundle != null) {
            // If the extras cannot be converted to a Variant, nothing is bound and the view model
            // gets no action.
            val param = bundle.toVariant()
            if (param != null) {
                if ("publish_release" != "publish_release") {
                    WeMeetLog.d("Log", "onBind: $param")
                }
                // A ticket key holding an empty string counts as no ticket.
                if (param.has("ticket") && !param.getString("ticket").isEmpty()) {
                    val redpoketHeaderView: HeaderView? =
                        findViewById(R.id.redPacketDetailHeaderView)
                    // If the layout has no header with this id, the header setup is skipped but
                    // the extras are still sent.
                    redpoketHeaderView?.let {
                        it.setLeftClickListener(View.OnClickListener {
                            if ("publish_release" != "publish_release") {
                                WeMeetLog.d("Log", "left click")
                            }
                            // Action 20 is sent before finish, so the view model is told before
                            // the activity starts closing.
                            viewModel.handle(20)
                            activity.finish()
                        })
                        it.setLeftText(R.string.meet_header_left_back)
                    }
                    // This is the only place the view model receives the intent extras, and only
                    // when there is a non-empty ticket.
                    viewModel.handle(8, param)
                } else {
                    // Without a usable ticket, the extras are only logged and the screen gets no
                    // data from the intent.
                    WeMeetLog.i("Log", param.toString())
                }
            }
        }
    }

}
