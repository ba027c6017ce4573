/*
 * Displays one red packet item as either a cover view or a detail view inside a ConstraintLayout,
 * driven by integer states pushed from a StatefulViewModel. onStateChange reads "state" and "data"
 * from each update. It picks which child is visible through switchCoverAndDetail and forwards the
 * data to the cover's updateUi or the detail's handleUiEvent. User actions flow the other way: the
 * child views call this class as their listener, and each callback, gallery selection or intent
 * ticket becomes a viewModel.handle call with an integer code. The intent ticket is read only
 * after the view model attaches.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.login.SessionManager

@WemeetModule(name = "app")
class RedPacketItemReceiver @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    RedPacketItemCoverView.OnRedPacketActionListener, RedPacketItemDetailView.ClickListener {

    companion object {}

    /**
     * Callback the owner supplies so this item can switch gallery scrolling off and on; it stays
     * null until assigned, and every invocation is null-safe.
     */
    var enableGalleryScroll: ((enable: Boolean) -> Unit)? = null
        set(value) {
            // A null assignment is logged but still stored, which turns later invocations into
            // no-ops.
            if (value == null) {
                WeMeetLog.fault("Log", "check $value")
            }
            field = value
        }

    override val viewModelType get(): Int {
        return 95
    }

    /**
     * "data" may be absent, so the states that use it skip the child update when it is null, while
     * their visibility switch still happens. States not listed are ignored.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        WeMeetLog.i("Log", "$value")
        val data = value.getMap("data")
        val status = value.getInt("state")
        when (status) {
            // State 3 shows the cover with its data and then starts the cover's loading indicator,
            // which state 4 stops.
            3 -> {
                switchCoverAndDetail(true)
                if (data != null) {
                    showCover(data, status)
                }
                findViewById<RedPacketItemCoverView>(R.id.rpItemCover).showLoading()
            }

            4 -> {
                findViewById<RedPacketItemCoverView>(R.id.rpItemCover).hideLoading()
            }

            5 -> {
                findViewById<RedPacketItemCoverView>(R.id.rpItemCover).startRotation()
                // Gallery scrolling is disabled while the cover rotates (5) and enabled again when
                // it stops (6).
                enableGalleryScroll?.invoke(false)
            }

            6 -> {
                findViewById<RedPacketItemCoverView>(R.id.rpItemCover).stopRotation()
                enableGalleryScroll?.invoke(true)
            }

            // States 100 and 101 send an empty map to the detail view without changing which child
            // is visible.
            100 -> {
                showDetail(Variant.CREATOR.newMap(), 100)
            }

            101 -> {
                showDetail(Variant.CREATOR.newMap(), 101)
            }

            10 -> {
                switchCoverAndDetail(true)
                if (data != null) {
                    showCover(data, status)
                }
            }

            7 -> {
                switchCoverAndDetail(true)
                if (data != null) {
                    showCover(data, status)
                }
            }

            8 -> {
                switchCoverAndDetail(true)
                if (data != null) {
                    showCover(data, status)
                }
            }

            9 -> {
                switchCoverAndDetail(true)
                if (data != null) {
                    showCover(data, status)
                }
            }

            // Only state 102 switches to the detail view and passes it the received data.
            102 -> {
                switchCoverAndDetail(false)
                if (data != null) {
                    showDetail(data, status)
                }
            }

            // Clears the cover's loading and rotation and the activity-level loading before
            // resetting the cover with an empty map. The host activity must be a BaseActivity or
            // the cast throws.
            11 -> {
                switchCoverAndDetail(true)
                findViewById<RedPacketItemCoverView>(R.id.rpItemCover).hideLoading()
                findViewById<RedPacketItemCoverView>(R.id.rpItemCover).stopRotation()
                (activity as BaseActivity).dismissLoading()
                showCover(Variant.CREATOR.newMap(), status)
            }

            // Same cleanup as state 11 but on the detail side, and without switching visibility.
            103 -> {
                findViewById<RedPacketItemCoverView>(R.id.rpItemCover).hideLoading()
                findViewById<RedPacketItemCoverView>(R.id.rpItemCover).stopRotation()
                (activity as BaseActivity).dismissLoading()
                showDetail(Variant.CREATOR.newMap(), status)
            }

            // Starts a session flow: closing reports code 6, retrying reports 7, and a completed
            // auth result reports 5 with its auth code and "from" set to 1.
            0 -> {
                val sessionService = SessionManager.from(this@RedPacketItemReceiver)
                sessionService.onClose {
                    viewModel.handle(6)
                }
                    .onRetry {
                        viewModel.handle(7)
                    }
                    .build()
                    .handleAuthResult { result ->
                        viewModel.handle(
                            5,
                            Variant.CREATOR.ofMap("auth_code" to result.authCode, "from" to 1)
                        )
                    }
            }
        }
    }


    /**
     * Returns early when the requested child is already visible; for example, with the cover
     * VISIBLE a call with true changes nothing. Otherwise the requested child becomes VISIBLE and
     * the other GONE, so the hidden one takes no layout space.
     */
    private fun switchCoverAndDetail(showCover: Boolean) {
        if ((findViewById<RedPacketItemCoverView>(R.id.rpItemCover).visibility == View.VISIBLE
                    && showCover)
            ||
            (findViewById<RedPacketItemDetailView>(R.id.rpItemDetail).visibility == View.VISIBLE
                    && !showCover)
        ) return
        findViewById<RedPacketItemCoverView>(R.id.rpItemCover).visibility =
            if (showCover) View.VISIBLE else View.GONE
        findViewById<RedPacketItemDetailView>(R.id.rpItemDetail).visibility =
            if (showCover) View.GONE else View.VISIBLE
    }


    /**
     * The listener is set again on every call, so detail clicks reach this instance even if
     * nothing registered it before.
     */
    private fun showDetail(data: Variant.Map, state: Int) {
        findViewById<RedPacketItemDetailView>(R.id.rpItemDetail).setClickListener(this)
        findViewById<RedPacketItemDetailView>(R.id.rpItemDetail).handleUiEvent(data, state)
    }

    private fun showCover(data: Variant.Map, state: Int) {
        findViewById<RedPacketItemCoverView>(R.id.rpItemCover).setClickListener(this)
        findViewById<RedPacketItemCoverView>(R.id.rpItemCover).updateUi(data, state)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        WeMeetLog.i("Log", "")
    }

    /**
     * Sends the selected item's ticket with code 8, the same code checkIntentTicket uses for a
     * ticket from the intent.
     */
    fun onGalleryItemSelected(item: RedPacketGalleryView.RedPacketItem) {
        val data = Variant.CREATOR.ofMap(
            "ticket" to item.ticket
        )
        viewModel.handle(8, data)
    }

    /**
     * checkIntentTicket calls viewModel.handle, so it runs here, once attachment has happened.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        checkIntentTicket()
    }


    // 从 intent 中读取红包 ticket，非空时请求数据
    fun checkIntentTicket() {
        // Extras, the converted bundle and its "data" map are each optional, and a missing one
        // ends the check silently. A "data" map without a non-empty "ticket" is logged as an error
        // instead.
        val intent = activity.intent

        val extras = intent.extras
        if (extras != null) {
            val variantBundle = extras.toVariant()
            if (variantBundle != null) {
                val data = variantBundle.getMap("data")
                if (data != null) {
                    if (data.has("ticket") && data.getString("ticket").isNotEmpty()) {
                        viewModel.handle(
                            8,
                            data
                        )
                    } else {
                        WeMeetLog.e("Log", "$variantBundle")
                    }
                }
            }
        }
    }

    override fun onDetailsClick() {
        viewModel.handle(11)
    }

    override fun onOpenAnimationStart() {
        viewModel.handle(10)
    }

    override fun onBackClick(ticket: String) {
        viewModel.handle(
            13,
            Variant.CREATOR.ofMap("ticket" to ticket)
        )
    }

    /**
     * Unlike the other callbacks, load-more requests are dropped with a log line when no view
     * model is attached.
     */
    override fun onLoadMore() {
        runIfViewModelAttached {
            viewModel.handle(12)
        }
    }

    var touchEnable = true // 是否可触摸

    /**
     * Returning true while touch is disabled keeps every touch from reaching the cover and detail
     * children; the events go to this layout's own onTouchEvent instead.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (!touchEnable) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Runs func only when a view model is attached, logging and returning otherwise.
     */
    private fun runIfViewModelAttached(func: () -> Unit) {
        if (!isViewModelAttached(this)) {
            WeMeetLog.e("Log", "viewModel not attached!")
            return
        }
        func()
    }
}
