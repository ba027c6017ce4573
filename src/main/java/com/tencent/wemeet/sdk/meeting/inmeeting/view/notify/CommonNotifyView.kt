/*
 * Shows in-meeting notification cards that the view model pushes, inside a transparent PopupWindow
 * anchored to this view. A showNotification property update goes through showNotifyItem, which
 * builds the container and popup on first use (createNotifyContainer) and then adds and shows one
 * item per token. Item callbacks send user actions back through viewModel.handle.
 * contentContainerView and popupWindow are shared state: both are set together and cleared
 * together by doReset, either when the popup is dismissed or when its last item is removed.
 * Detaching hides the popup but keeps both fields, so that reattaching shows the same items again.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import app.torvirio.MVVMViewUtils
import app.provider.StateFlowHolderE
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_notification.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingHost
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watchShared
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 提供通用通知View
 */
@WemeetModule(name = "app")
class CommonNotifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle), MVVMView<StatefulViewModel>, CommonNotifyItemView.Callback,
    ViewGroup.OnHierarchyChangeListener, PopupWindow.OnDismissListener {

    override val viewModelType get(): Int {
        return 205
    }

    /**
     * 通用通知的容器 View, 内部持有多个通知项。
     */
    private var contentContainerView: CommonNotifyContainerView? = null
    /**
     * Set in createNotifyContainer and cleared only by doReset. It survives detach so that
     * onAttachedToWindow can show it again.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * 创建通知栏容器
     * @param token 向上滑动关闭时用于查找对应的通知项
     * @return CommonNotifyContainerView: 内部可以持有多个通知项
     */
    private fun createNotifyContainer(token: Int): CommonNotifyContainerView {
        // The container reports its own child changes to this view, so onChildViewRemoved can
        // close the popup once the last item is gone.
        val contentView = CommonNotifyContainerView(context)
        contentView.setOnHierarchyChangeListener(this)
        popupWindow = PopupWindow(context).apply {
            this.contentView = contentView
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The popup never takes focus or outside touches itself. Touches outside the cards are
            // passed on to the activity by interceptTouch.
            isFocusable = false
            isOutsideTouchable = false
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            PopupWindowCompat.setWindowLayoutType(this, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL)
            // Any dismissal of this popup, whatever the cause, ends in onDismiss and so in
            // doReset.
            setOnDismissListener(this@CommonNotifyView)
            val gestureDetector =
                GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onFling(
                        e1: MotionEvent?,
                        e2: MotionEvent,
                        velocityX: Float,
                        velocityY: Float
                    ): Boolean {
                        // An upward fling hides an item when the start rawY minus the end rawY
                        // exceeds 100, e.g. 600 to 450 gives 150. The token is the one captured
                        // when this container was created.
                        if (e1 != null && e1.rawY - e2.rawY > 100f) {
                            val item =
                                    contentContainerView?.getItemByToken(token)
                                            ?: run {
                                                LoggerHolder.log(
                                                        3,
                                                        LogTag.DEFAULT.name,
                                                        "can not find token: $token",
                                                        null,
                                                        "CommonNotifyView.kt",
                                                        "onFling",
                                                        216
                                                )
                                                // The fling is still consumed when no item has that
                                                // token.
                                                return true
                                            }
                            // hideByUser true marks a swipe, unlike the view-model-driven hide in
                            // showNotification, which passes false.
                            item.hide(hideByUser = true)
                            return true
                        }
                        return super.onFling(e1, e2, velocityX, velocityY)
                    }
                })
            // Every touch on the popup is fed to interceptTouch first. Returning true there
            // consumes the event.
            setTouchInterceptor { view, motionEvent ->
                interceptTouch(
                        gestureDetector,
                        this,
                        this@CommonNotifyView,
                        contentView,
                        view,
                        motionEvent
                )
            }
        }

        // The field is assigned before the attach check, so a later showNotifyItem reuses this
        // container even if the popup is not yet visible.
        this.contentContainerView = contentView
        if (isAttachedToWindow) {
            // The elvis fallback only satisfies nullability, since popupWindow was just assigned
            // above.
            val windowPopup = popupWindow ?: return contentView
            windowPopup.showPopup(this)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "show notify $this", null,
                "CommonNotifyView.kt", "createNotifyContainer", 251)
        } else {
            // While detached, the popup stays created but hidden until onAttachedToWindow shows
            // it.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "not show notify because not attach. $this", null,
                "CommonNotifyView.kt", "createNotifyContainer", 253)
        }
        return contentView
    }

    private fun doReset() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "reset notify: $this", null,
            "CommonNotifyView.kt", "doReset", 149)
        // Clearing both fields makes the next showNotifyItem build a fresh container and popup.
        popupWindow = null
        contentContainerView = null
    }

    /**
     * 消息通知 dismissed
     */
    override fun onDismissed(params: Variant.Map) {
        // Unlike the click callbacks below, which call handle at once, the dismiss result goes
        // through launchWhenAttached in viewModelScope.
        viewModelScope.launchWhenAttached { viewModel.handle(WRViewModel.Action_InmeetingNotification_kResultDismiss, params) }
    }

    /***
     * 点击卡片文本中的链接回调给vm
     */
    override fun onHybridLinkClick(params: Variant.Map) {
        viewModel.handle(WRViewModel.Action_InmeetingNotification_kMapResultHybridLink, params)
    }

    /**
     * 点击卡片按钮回调给vm
     */
    override fun onNegativeClick(params: Variant.Map) {
        viewModel.handle(WRViewModel.Action_InmeetingNotification_kResultNegative, params)
    }

    /**
     * 点击卡片的自定义内容回调给vm
     */
    override fun onCustomClick(params: Variant.Map) {
        viewModel.handle(WRViewModel.Action_InmeetingNotification_kStringResultCustomClick, params)
    }

    /**
     * 点击卡片回调给vm
     */
    override fun onPositiveClick(params: Variant.Map) {
        viewModel.handle(WRViewModel.Action_InmeetingNotification_kResultPositive, params)
    }

    override fun onDismiss() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dismiss notify : $this", null,
            "CommonNotifyView.kt", "onDismiss", 144)
        // This may run after onChildViewRemoved has already reset. doReset only nulls fields, so
        // running it twice has no further effect.
        doReset()
    }

    /**
     * @param map 包含 token、是否显示、类型及通知参数
     *
     * 如果没有指定 type，使用默认类型
     * 如果处于 pip 模式，交给 pip 控制器排队显示，否则直接显示
     */
    @VMProperty(name = WRViewModel.Prop_InmeetingNotification_kMapShowNotification)
    fun showNotification(map: Variant.Map) {
        val token = map.getInt("InmeetingNotificationShowNotificationFields_kIntegerToken")
        val isShow = map.getBoolean("InmeetingNotificationShowNotificationFields_kBooleanIsShow")

        // The hide path does nothing when there is no container or no item has this token.
        if (!isShow) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "hide notification token: $token, this: $this", null,
                "CommonNotifyView.kt", "showNotification", 166)
            contentContainerView?.getItemByToken(token)?.hide(hideByUser = false)
            return
        }

        // 没有 type 时使用默认类型
        val type = if (map.has("InmeetingNotificationShowNotificationFields_kIntegerType")) {
            // The type falls back to 1 when the key is absent.
            map.getInt("InmeetingNotificationShowNotificationFields_kIntegerType")
        } else {
            1
        }
        // 拷贝参数，因为下面的 runnable 可能被延后执行
        val payloadMap = map.get("InmeetingNotificationShowNotificationFields_kPtrParams").asMap().copy()
        // This runs either at once or later from the pip queue. In both cases it reads the current
        // container when it executes.
        val run = Runnable {
            showNotifyItem(this, token, type, payloadMap)
        }
        // The elvis branch runs the job immediately when the activity is not an InMeetingHost or
        // has no pipController. apply returns its non-null receiver, so run.run() is never reached
        // twice.
        val host = context.asActivity() as? InMeetingHost
        host?.pipController?.apply {
            if (this.isInPipMode()) {
                // 如果正在小窗模式
                enqueuePopupToastJob(run)
            } else {
                run.run()
            }
        } ?: run.run()
    }

    /**
     * 更新卡片数据
     * @param map 包含通知项的 token 与更新的值
     */
    @VMProperty(name = WRViewModel.Prop_InmeetingNotification_kMapUpdateNotification)
    fun onUiDataUpdate(map : Variant.Map) {
        // The updates map is applied immediately without a copy. It is ignored when no container
        // exists or no item has the token.
        val customToken = map.getInt("InmeetingNotificationUpdateNotificationFields_kIntegerToken")
        val updates = map.get("InmeetingNotificationUpdateNotificationFields_kPtrParams").asMap()
        contentContainerView?.getItemByToken(customToken)?.update(updates)
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // Only activities that are InMeetingHost subscribe to the shared state flow, resolved for
        // the base activity.
        if (context.asActivity() is InMeetingHost) {
            ProviderRegistry.Lookup(StateFlowHolderE::class.java).resolve(MVVMViewUtils.getBaseActivity(this)).watchShared(
                viewModelScope
            ) {
                if (it == true) {
                    // 结束所有通知项的动画
                    contentContainerView?.run {
                        // Every child of the container must be a CommonNotifyItemView here, or the
                        // cast throws.
                        repeat(childCount) {
                            getChildAt(it)?.run {
                                (this as CommonNotifyItemView).finishAnimation()
                            }
                        }

                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        popupWindow?.run {
            // This shows a popup kept from before detach, or one created while detached, and skips
            // one that is already showing.
            val window = takeIf { !isShowing } ?: return@run
            window.showPopup(this@CommonNotifyView)
        }
    }

    override fun onDetachedFromWindow() {
        popupWindow?.run {
            if (isShowing) {
                // Keep the popup and its items so onAttachedToWindow can show it again.
                setOnDismissListener(null)
                dismissSafe(this)
                setOnDismissListener(this@CommonNotifyView)
            }
        }
        super.onDetachedFromWindow()
    }

    /**
     * 最后一个通知项被移除后关闭 popup 并重置
     */
    override fun onChildViewRemoved(parent: View, child: View) {
        // This is called on every removal but acts only when the container becomes empty.
        if ((parent as? ViewGroup)?.childCount == 0) {
            popupWindow?.run {
                dismissSafe(this)
            }
            // The view resets directly as well, because dismiss on a popup that is not showing,
            // e.g. after detach, does not call its dismiss listener.
            doReset()
        }
    }

    override fun onChildViewAdded(parent: View, child: View) {
    }

    companion object {
        /**
         * Dismissing a popup whose window is no longer attached can throw
         * IllegalArgumentException, which is logged and swallowed here.
         */
        private fun dismissSafe(window: PopupWindow) {
            try {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "dismiss $window", null,
                    "CommonNotifyView.kt", "onChildViewRemoved\$dismissSafe", 126)
                window.dismiss()
            } catch (e: IllegalArgumentException) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, null, e,
                    "CommonNotifyView.kt", "onChildViewRemoved\$dismissSafe", 130)
            }
        }

        private fun showNotifyItem(
            receiver: CommonNotifyView,
            customToken: Int,
            type: Int,
            payload: Variant.Map
        ) {
            // Only the first notification after a reset creates the container, and its token
            // becomes the one the fling handler looks up.
            val notificationGroup =
                receiver.contentContainerView ?: receiver.createNotifyContainer(customToken)
            val notificationItem =
                notificationGroup.createItemByType(type, receiver.popupWindow).apply {
                    setCallback(receiver)
                }
            notificationItem.show(payload, customToken)
        }

        private fun interceptTouch(
            gestureDetector: GestureDetector,
            popupWindow: PopupWindow,
            owner: CommonNotifyView,
            result: CommonNotifyContainerView,
            view: View,
            motionEvent: MotionEvent
        ): Boolean {
            // The gesture detector sees every event before the bounds check, so flings are
            // detected whether or not the touch lands inside the cards.
            gestureDetector.onTouchEvent(motionEvent)
            // Left and top are the content view's window position plus horizontal padding and
            // paddingTop. Right and bottom are the measured size minus padding, without the
            // position offset. E.g. position (0, 0), width 1080 and padding 32 give an x range of
            // 32 to 1048.
            val viewLocationInWindow = popupWindow.contentView.locationInWindow
            val horizontalPaddingId = if (owner.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                R.dimen.common_notify_horizontal_padding_portrait
            } else {
                R.dimen.common_notify_horizontal_padding_landscape
            }
            // The padding dimension depends on orientation, so the allowed area narrows or widens
            // on rotation.
            val horizontalPadding = owner.resources.getDimensionPixelOffset(horizontalPaddingId)
            val paddingTop = result.paddingTop
            val viewLeft = viewLocationInWindow.x + horizontalPadding
            val viewTop = viewLocationInWindow.y + paddingTop
            val viewRight = popupWindow.contentView.measuredWidth - horizontalPadding
            val viewBottom = popupWindow.contentView.measuredHeight - result.paddingBottom
            val viewRect = Rect(viewLeft, viewTop, viewRight, viewBottom)
            // Only allow touch inside of the notification container.
            if (!viewRect.contains(motionEvent.x.toInt(), motionEvent.y.toInt())) {
                // Dispatch outside touch event
                motionEvent.setLocation(motionEvent.rawX, motionEvent.rawY)
                // Touches outside the card area are rewritten to raw screen coordinates and sent
                // to the activity's decor view, so views beneath the popup still respond.
                // Returning true stops the popup from handling them too.
                owner.context.asActivity()?.window?.decorView?.dispatchTouchEvent(motionEvent)
                return true
            }
            // False lets the popup deliver the touch normally to the notification items.
            return false
        }

        private fun PopupWindow.showPopup(anchor: View) {
            kotlin.runCatching {
                // The popup is placed at offset 0, 0 with no gravity in the anchor's window. Any
                // exception from showing is logged instead of thrown.
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
            }.onFailure {
                LoggerHolder.log(4, LogTag.DEFAULT.name, null, it, "CommonNotifyView.kt", "show", 269)
            }
        }
    }



}
