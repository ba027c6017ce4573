/*
 * A view that drives a corner button in the meeting screen, with its state set by the view model
 * through the annotated methods. showIcon stores the wanted visibility in iconVisible, and
 * setVisibleByImmersiveState combines it with an immersive flag. showIcon passes the immersive
 * field, while setState passes the enter value it is given. showTips does not show its bubble at
 * once: it saves the data in pendingData and adds a global-layout listener. onGlobalLayout then
 * takes that data once and builds the bubble. setButtonType only has an effect after
 * registerButton has stored the corner button.
 */
package com.tencent.wemeet.module.breakoutroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import app.torvirio.MVVMViewUtils
import com.tencent.wemeet.module.breakoutroom.R
import com.tencent.wemeet.module.breakoutroom.fragment.BreakoutRoomListFragment
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "breakout_room")
class BreakoutRoomIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
),
    MVVMStatefulView,
    View.OnClickListener, BaseBottomSheetFragment.BottomSheetHost,
    ViewTreeObserver.OnGlobalLayoutListener, InMeetingCornerButtonProvider,
    InMeetingCornerButtonProvider.ButtonVisibility {


    /**
     * Stays null until registerButton runs, so setButtonType calls made earlier change nothing.
     */
    private var buttonEntry: InMeetingCornerButtonProvider.CornerButton? = null

    // 等待布局完成后显示的提示数据
    private var pendingData: Variant.Map? = null

    /**
     * Written only by setMode and read only by showIcon; changing it does not update visibility
     * until the next showIcon call.
     */
    private var immersive: Boolean = false

    /**
     * Last value from showIcon, reapplied by setState while an immersive transition is unfinished.
     */
    private var iconVisible: Boolean = false

    init {
        // Every click is forwarded to the view model in onClick.
        setOnClickListener(this)
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(1206873809)

    override fun getBaseActivity(): BaseActivity {
        return MVVMViewUtils.getBaseActivity(this)
    }

    /**
     * Maps types 1, 2 and 3 to selector drawables; any other type yields 0.
     */
    private fun iconForType(type: Int): Int {
        return when (type) {
            1 -> R.drawable.breakout_room_icon_btn_show_rooms_selector
            2 -> R.drawable.breakout_room_icon_btn_help_request_selector
            3 -> R.drawable.breakout_room_icon_btn_help_cancel_selector
            else -> 0
        }
    }

    override fun onGlobalLayout() {
        // 安全移除监听器
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        // also returns the old value before the field is cleared, so a later layout pass finds
        // null and shows nothing.
        pendingData.also { pendingData = null }?.let { data ->
            // 显示气泡
            val bubble = ToolBarTipsHelper.createArrowTipsBubbleToolbar(
                data,
                {
                    // Both callbacks send the same event through doOnAttach; the second one also
                    // closes the bubble if it is still showing.
                    doOnAttach {
                        viewModel.handle(150930596)
                    }
                },
                { _ ->
                    doOnAttach {
                        viewModel.handle(150930596)
                        if (ToolBarTipsHelper.isBubbleShowing(this)) {
                            ToolBarTipsHelper.dismissPopupWindows()
                        }
                    }
                }
            )
            ToolBarTipsHelper.setupArrowTipsBubble(bubble, this)
            ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
        }
    }


    private fun setVisibleByImmersiveState(showButton: Boolean, toImmersive: Boolean): Boolean {
        // Visible only when the button should show and immersion is off, e.g. (true, true) hides
        // the view and returns false.
        val visible = showButton && !toImmersive
        ViewUtils.setVisible(this, visible)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "update visible to : ${ViewUtils.isVisible(this)}, by origin visible : $showButton, enter: $toImmersive",
            null, "BreakoutRoomIconView.kt", "setVisibleByImmersiveState", 154
        )
        // Returns the visibility read back after setting it, and showIcon uses it to decide on
        // cleanup.
        return ViewUtils.isVisible(this)
    }

    @VMCall(name = 1154329219)
    fun showTips(data: Variant.Map): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showTips：$data", null, "BreakoutRoomIconView.kt", "showTips", 60)
        val tips = ToolBarTipsHelper.shouldShowTips(this, data)
        // When tips are not wanted, any pending listener is removed, but pendingData keeps its old
        // value.
        if (!tips) {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        // Tips are deferred only when the view is already VISIBLE; otherwise the method returns
        // false and nothing is queued.
        if (tips && visibility == VISIBLE) {
            // 标记需要处理的数据
            requestLayout()  // 触发重新布局
            pendingData = data.copy()
            // Removing before adding keeps a single registration even when showTips runs again
            // before layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            viewTreeObserver.addOnGlobalLayoutListener(this)
            return true
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "icon show:$visibility", null, "BreakoutRoomIconView.kt", "showTips", 66)
        return false
    }

    @VMProperty(name = 213113169)
    fun showIcon(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showIcon:${show}", null, "BreakoutRoomIconView.kt", "showIcon", 105)
        // show && showing --> update visible
        // !show && showing --> hide
        iconVisible = show
        // When the icon ends up hidden, the list fragment and any showing bubble are dismissed as
        // well.
        if (!setVisibleByImmersiveState(show, immersive)) {
            BreakoutRoomListFragment.show(this)
            if (ToolBarTipsHelper.isBubbleShowing(this)) {
                ToolBarTipsHelper.dismissPopupWindows()
            }
        }
    }

    @VMProperty(name = 29281684)
    fun showBreakoutRoom(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showBreakoutRoom:$show", null, "BreakoutRoomIconView.kt", "showBreakoutRoom", 130)
        // true opens the list, which returns early if it is already showing; false dismisses it by
        // tag.
        if (show) BreakoutRoomListFragment.openList(this)
        else BreakoutRoomListFragment.show(this)
    }

    @VMProperty(name = 1217493384)
    fun setButtonType(type: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "button:${type}, visibility:${visibility}", null, "BreakoutRoomIconView.kt", "setButtonType", 124)
        // The icon changes only after a button is registered; an unknown type sets 0.
        buttonEntry?.setIcon(iconForType(type))
    }

    override fun registerButton(cornerButton: InMeetingCornerButtonProvider.CornerButton) {
        buttonEntry = cornerButton
    }

    override fun setMode(active: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUpdateImmersiveState: $active", null, "BreakoutRoomIconView.kt", "onUpdateImmersiveState", 141)
        immersive = active
    }

    override fun setState(enter: Boolean, finished: Boolean) {
        // Applied only while the transition is unfinished, using enter rather than the stored
        // immersive flag.
        if (!finished) {
            setVisibleByImmersiveState(iconVisible, enter)
        }
    }

    override fun onClick(v: View?) {
        viewModel.handle(959566899)
    }
}
