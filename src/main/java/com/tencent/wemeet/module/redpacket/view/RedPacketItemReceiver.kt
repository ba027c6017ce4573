/*
 * Renders one red packet page as either a cover child or a detail child, driven by states pushed
 * from a stateful view model. Each state map carries an int "state" and an optional "data" map;
 * onStateChange uses the state to pick which child is visible, what it is bound with, and whether
 * to run cover wishing or animation, open a login dialog, or notify the gallery scroll callback.
 * Clicks from both children come back through their ClickListener interfaces and are forwarded to
 * the view model as handle calls, some carrying a ticket. When the view model attaches, launch
 * extras from the host activity's intent are forwarded if they hold a non-empty ticket.
 */
package com.tencent.wemeet.module.redpacket.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket.RedPacketItemDetailView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "red_packet")
class RedPacketItemReceiver @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView,
        RedPacketItemCoverView.ClickListener,
        RedPacketItemDetailView.ClickListener {

    /**
     * Backing store for enableGalleryScroll; it is only invoked from states 5 and 6 of
     * onStateChange.
     */
    private var galleryScrollListener: ((Boolean) -> Unit)? = null

    var enableGalleryScroll: ((Boolean) -> Unit)?
        get() = galleryScrollListener
        set(value) {
            // A null value is still stored after logging, so later animation states simply skip
            // the gallery callback.
            if (value == null) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "check $value", null,
                        "RedPacketItemReceiver.kt", "setEnableGalleryScroll", 48)
            }
            galleryScrollListener = value
        }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(173871497)

    override fun onFinishInflate() {
        super.onFinishInflate()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null,
                "RedPacketItemReceiver.kt", "onFinishInflate", 197)
    }

    /**
     * The child is looked up on every bind, and this view is registered as its click listener
     * before data is handed over, so its clicks always route back here.
     */
    private fun bindCoverView(uiData: Variant.Map, state: Int) {
        val coverView = findViewById<RedPacketItemCoverView>(R.id.rpItemCover)
        coverView.setClickListener(this)
        coverView.onUiDataAttached(uiData, state)
    }

    private fun bindDetailView(uiData: Variant.Map, state: Int) {
        val detailView = findViewById<RedPacketItemDetailView>(R.id.rpItemDetail)
        detailView.setClickListener(this)
        detailView.onUiDataChanged(uiData, state)
    }

    /**
     * Returns early when the requested child is already visible and leaves the other child
     * untouched. For example, with the cover visible and true requested, nothing changes even if
     * the detail is also visible.
     */
    private fun setCoverVisible(coverViewVisible: Boolean) {
        val coverView: View = findViewById<RedPacketItemCoverView>(R.id.rpItemCover)
        val detailView: View = findViewById<RedPacketItemDetailView>(R.id.rpItemDetail)
        if ((coverView.isVisible && coverViewVisible) || (detailView.isVisible && !coverViewVisible)) {
            return
        }
        coverView.isVisible = coverViewVisible
        detailView.isVisible = !coverViewVisible
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LoggerHolder.log(6, LogTag.DEFAULT.name, value.toString(), null,
                "RedPacketItemReceiver.kt", "onStateChange", 76)
        // When data is absent, the binding branches still switch visibility but skip binding;
        // states 11, 100, 101 and 103 ignore data and bind an empty map.
        val data = value.getMap("data")
        val coverView = findViewById<RedPacketItemCoverView>(R.id.rpItemCover)
        // Any state value not listed here is ignored.
        when (value.getInt("state")) {
            7 -> {
                setCoverVisible(true)
                data?.let { bindCoverView(it, 7) }
            }
            8 -> {
                setCoverVisible(true)
                data?.let { bindCoverView(it, 8) }
            }
            9 -> {
                setCoverVisible(true)
                data?.let { bindCoverView(it, 9) }
            }
            10 -> {
                setCoverVisible(true)
                data?.let { bindCoverView(it, 10) }
            }
            // Unlike 7 to 10, state 3 also starts the wishing display after binding.
            3 -> {
                setCoverVisible(true)
                data?.let { bindCoverView(it, 3) }
                coverView.showWishing()
            }
            // Only hides wishing and does not change which child is visible.
            4 -> {
                coverView.hideWishing()
            }
            5 -> {
                coverView.startAnimation()
                // The gallery callback is told false when the cover animation starts and true when
                // it stops, so the gallery does not scroll while the cover animates.
                galleryScrollListener?.invoke(false)
            }
            6 -> {
                coverView.stopAnimation()
                galleryScrollListener?.invoke(true)
            }
            0 -> {
                // Login is required before the red packet can be opened
                InviteDialogFactory.create(this)
                        .cancelClickCallback {
                            getViewModel().handle(808779096)
                        }
                        .onClickCallback {
                            getViewModel().handle(88149287)
                        }
                        .getWeChatAuthDialog()
                        .onAuthSucceedCallback { auth2Param ->
                            getViewModel().handle(928738529, Variant.ofMap(
                                    "auth_code" to auth2Param.authCode,
                                    "from" to 1
                            ))
                        }
            }
            // Resets the cover: shows it, clears wishing and animation, dismisses loading and
            // binds an empty map. The host activity must be a BaseActivity, or the cast throws.
            11 -> {
                setCoverVisible(true)
                coverView.hideWishing()
                coverView.stopAnimation()
                (getActivity() as BaseActivity).dismissLoading()
                bindCoverView(Variant.newMap(), 11)
            }
            // States 100 and 101 rebind the detail child without changing visibility, so it stays
            // hidden if the cover is showing.
            100 -> {
                bindDetailView(Variant.newMap(), 100)
            }
            101 -> {
                bindDetailView(Variant.newMap(), 101)
            }
            // The only state that switches from the cover to the detail child.
            102 -> {
                setCoverVisible(false)
                data?.let { bindDetailView(it, 102) }
            }
            // Mirrors state 11, but it binds the detail child and leaves visibility as it is.
            103 -> {
                coverView.hideWishing()
                coverView.stopAnimation()
                (getActivity() as BaseActivity).dismissLoading()
                bindDetailView(Variant.newMap(), 103)
            }
        }
    }

    override fun onOpenClick() {
        getViewModel().handle(608699626)
    }

    /**
     * The ticket is passed under the key "ticket".
     */
    override fun onBackClick(ticket: String) {
        getViewModel().handle(851964340, Variant.ofMap("ticket" to ticket))
    }

    /**
     * Sends the same handle id as the launch-data path, but with a map holding only the ticket.
     */
    fun onGalleryItemClick(item: RedPacketGalleryView.RedPacketItem) {
        getViewModel().handle(897705926, Variant.ofMap("ticket" to item.ticket))
    }

    /**
     * This handler is guarded by withViewModel; the other click handlers call getViewModel
     * directly.
     */
    override fun onLoadNextPage() {
        withViewModel {
            getViewModel().handle(1190663796)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {  // 在此方法中可以获取viewModel中的数据来对UI进行初始化
        super.onViewModelAttached(vm)
        handleLaunchData()
    }

    /**
     * Forwards the whole "data" map, not just the ticket. A missing or empty ticket logs the full
     * variant, while extras without a "data" map do nothing.
     */
    fun handleLaunchData() {
        val extras = getActivity().intent.extras
        if (extras != null) {
            val variant = extras.toVariant()
            if (variant != null) {
                val data = variant.getMap("data")
                if (data != null) {
                    if (data.has("ticket") && data.getString("ticket").isNotEmpty()) {
                        getViewModel().handle(897705926, data)
                    } else {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, variant.toString(), null,
                                "RedPacketItemReceiver.kt", "onBind", 214)
                    }
                }
            }
        }
    }

    /**
     * Runs [block] only when a view model is attached.
     */
    private fun withViewModel(block: () -> Unit) {
        if (!isViewModelAttached) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "viewModel not attached!", null,
                    "RedPacketItemReceiver.kt", "withViewModel", 258)
            return
        }
        block()
    }

    /**
     * When false, onInterceptTouchEvent claims every event, so no child receives touches; the
     * events go to this view's own onTouchEvent.
     */
    var touchEnable: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!touchEnable) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onDetailsClick() {
        getViewModel().handle(569892566)
    }
}
