/*
 * Positions a chat message menu popup next to an anchor view and places its arrow. showMenu
 * measures the content and then takes one of two paths. With an arrow, it runs showMessageMenu,
 * which computes contentWidth from the item titles, picks an x position and a locationMode from
 * orientation, width fit and isSelf, and picks a y position and an arrowDirection from bounds read
 * off the message list view. It then shows the window and calls adjustArrowPosition, which uses
 * both fields. Without an arrow, it runs showAvatarMenu and shows the window just below the
 * anchor.
 */
package com.tencent.wemeet.module.chat.view.menu

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.ktextensions.locationOnScreen as screenLocation
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.component.AllowReAttachRootView
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMPopupWindow
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

internal class ChatMessageMenuPopupWindow(context: Context, private val sourceType: Int) :
    MVVMPopupWindow(context) {

    /**
     * 需要弹窗的vm指定source type
     */

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        // With clipping off, the window may be placed partly outside the screen bounds.
        isClippingEnabled = false
    }

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * arrowDirection 1 shows the up arrow, used when the menu sits below the anchor, and 0 shows
     * the other arrow. For example, with contentWidth 222 and an arrow measuredWidth of 30, modes
     * 2/4/6/8 centre it at a margin of (222-30)/2 = 96.
     */
    private fun adjustArrowPosition(view: View) {
        var leftMargin = 0
        val upArrow = view.findViewById<View>(R.id.chatMsgMenuUpArrow)
        val menuArrow = view.findViewById<View>(R.id.chatMsgMenuArrow)
        val arrowView: View
        if (arrowDirection == 1) {
            arrowView = upArrow
            ViewUtils.setVisible(upArrow, true)
            ViewUtils.setVisible(menuArrow, false)
        } else {
            arrowView = menuArrow
            ViewUtils.setVisible(upArrow, false)
            ViewUtils.setVisible(menuArrow, true)
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "msgMenuLocationMode $locationMode", null,
            "ChatMessageMenuPopupWindow.kt", "autoAdjustArrowPos", 250
        )
        when (locationMode) {
            // Modes 1 and 5 are left-aligned menus, so the arrow sits 26dp from the left edge.
            // Modes 3 and 7 are right-aligned and mirror this from the right edge.
            1, 5 -> leftMargin = DimenUtil.dpToPx(26F)
            2, 4, 6, 8 -> leftMargin = (contentWidth - arrowView.measuredWidth) / 2
            3, 7 -> leftMargin =
                contentWidth - arrowView.measuredWidth - DimenUtil.dpToPx(26F)
        }
        (arrowView.layoutParams as FrameLayout.LayoutParams).leftMargin = leftMargin
        arrowView.requestLayout()
    }

    /**
     * 菜单高度：箭头高度加上88dp
     */
    private fun getMenuHeight(): Int {
        // Used as the space needed to fit the menu above or below the anchor.
        return DimenUtil.getDimenInPixel(R.dimen.chat_menu_arrow_height) + DimenUtil.dpToPx(88F)
    }

    private var contentWidth = 0

    /**
     * 测量整个菜单的宽度，获取菜单内容
     */
    private fun measureMenuWidth(screenWidth: Int, actions: Variant.List) {
        val sb = StringBuilder()
        repeat(actions.size()) {
            val item = actions[it]
            item.asMap().also { map ->
                if (map.has("title")) {
                    sb.append(map.getString("title"))
                }
            }
        }
        val mbWidth = sb.toString()
        val paint = Paint()
        paint.textSize = DimenUtil.getDimenInPixel(R.dimen.chat_menu_item_text_size).toFloat()
        val textWidth = paint.measureText(mbWidth)
        val paddingWidth = actions.sizeDeprecated() * DimenUtil.getDimenInPixel(R.dimen.chat_menu_item_horizontal_padding) +
            actions.sizeDeprecated() * DimenUtil.getDimenInPixel(R.dimen.chat_menu_item_horizontal_padding) + textWidth
        contentWidth = if (paddingWidth > screenWidth) {
            screenWidth
        } else {
            paddingWidth.toInt()
        }
    }

    private var arrowDirection = 0
    private val tempRect = Rect()

    private var locationMode = 1

    companion object {}

    private var showArrow: Boolean = true

    /**
     * 在view下方显示
     */
    private fun showAvatarMenu(anchorView: View) {
        // Places the window 13dp left of the anchor and overlapping its bottom edge by 8dp. The
        // arrow is not repositioned here.
        val showY = anchorView.locationInWindow.y + anchorView.measuredHeight - DensityUtil.dpToPx(8F)
        val showX = anchorView.locationInWindow.x - DensityUtil.dpToPx(13F)

        try {
            showAtLocation(anchorView, Gravity.TOP or Gravity.START, showX, showY)
        } catch (e: Exception) {
            e.printStackTrace()
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, null, e,
                "ChatMessageMenuPopupWindow.kt", "showAvatarMenuWithAnchor", 102
            )
        }
    }

    fun showMenu(anchorView: View, items: Variant.List, showArrow: Boolean, isSelf: Boolean) {
        this.showArrow = showArrow
        val contentView = contentView
        // Measures with unspecified specs so that arrow and content measured widths exist before
        // positioning.
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        if (showArrow) {
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                adjustArrowPosition(contentView)
            }
        }
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = false
        // The showArrow flag alone picks the path; the items are used only by the message menu.
        if (showArrow) {
            showMessageMenu(anchorView, items, isSelf)
        } else {
            showAvatarMenu(anchorView)
        }
    }

    /**
     * 在view上方或下方显示消息菜单
     */
    private fun showMessageMenu(anchorView: View, actions: Variant.List, isSelf: Boolean) {
        measureMenuWidth(anchorView.resources.displayMetrics.widthPixels, actions)
        val showX: Int
        val orientation = anchorView.resources.configuration.orientation
        // 根据菜单buttons宽度决定是否居中，如果anchorView比菜单buttons宽度还宽，则居中；如果anchorView更窄，则要注意宽度溢出的问题
        val pendingWindowX = anchorView.locationInWindow.x + (anchorView.measuredWidth - contentWidth) / 2
        // A single item is always centred, even when it is wider than the anchor.
        val canCenterShow = anchorView.measuredWidth >= contentWidth || actions.sizeDeprecated() == 1
        when (orientation) {
            // 竖屏模式
            Configuration.ORIENTATION_PORTRAIT -> {
                showX = if (canCenterShow) {
                    // Self messages get the even modes 4 and 8, others 2 and 6. Portrait uses
                    // modes 1-4 and landscape uses 5-8.
                    locationMode = if (isSelf) 4 else 2
                    pendingWindowX
                } else {
                    if (!isSelf) {
                        locationMode = 1
                        // Not centred and not self: starts 13dp left of the anchor. The self
                        // branch instead ends 13dp right of the anchor's right edge.
                        anchorView.locationInWindow.x - DimenUtil.dpToPx(13F)
                    } else {
                        locationMode = 3
                        anchorView.locationInWindow.x + anchorView.measuredWidth - contentWidth +
                            DimenUtil.dpToPx(13F)
                    }
                }
            }
            // 横屏模式
            Configuration.ORIENTATION_LANDSCAPE -> {
                showX = if (canCenterShow) {
                    locationMode = if (isSelf) 8 else 6
                    // 横屏下使用locationOnScreen
                    anchorView.screenLocation.x + (anchorView.measuredWidth - contentWidth) / 2
                } else {
                    if (!isSelf) {
                        locationMode = 5
                        val x = anchorView.screenLocation.x - DimenUtil.dpToPx(13F)
                        x
                    } else {
                        locationMode = 7
                        val x = anchorView.screenLocation.x + anchorView.measuredWidth - contentWidth +
                            DimenUtil.dpToPx(13F)
                        x
                    }
                }
            }
            else -> {
                // locationMode keeps its previous value here.
                showX = pendingWindowX // 默认使用竖屏的 pendingWindowX
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "the device can not judge current orientation!", null,
                    "ChatMessageMenuPopupWindow.kt", "showMessageMenuWithAnchor", 149
                )
            }
        }
        val resizeY = getMenuHeight()
        val showY: Int
        val arrowHeight = DimenUtil.getDimenInPixel(R.dimen.chat_menu_arrow_height)
        val activity = anchorView.context.asActivity()
        val chatMessageListView: View? =
            activity?.findViewById(R.id.chatMessageListView)
        val params = (chatMessageListView as? ChatMessageMenu.LongMenuParamsProvider)?.longMenuParams
            ?: ChatMessageMenu.LongMenuParams()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "menu popwindow  activity $activity\n anchor $anchorView\n view $chatMessageListView\n param $params",
            null, "ChatMessageMenuPopupWindow.kt", "showMessageMenuWithAnchor", 164
        )
        // Returns without showing when the list view is missing, is not a provider, or reports any
        // zero bound. contentWidth and locationMode have already been updated by this point.
        if (!params.isValid()) {
            return
        }
        // The anchor's top is above the list's visible top. If the menu fits below the anchor's
        // bottom within params.bottom, it is shown there; otherwise it is pinned at params.top. In
        // both cases the arrow points up.
        if (anchorView.locationInWindow.y < params.top) {
            showY = if (anchorView.locationInWindow.y + anchorView.measuredHeight < params.bottom - resizeY) {
                anchorView.locationInWindow.y + anchorView.measuredHeight - arrowHeight
            } else {
                params.top
            }
            arrowDirection = 1
        } else {
            // 如果在底部，锚点下方
            if (anchorView.locationInWindow.y + anchorView.measuredHeight < params.middle) {
                showY = anchorView.locationInWindow.y + anchorView.measuredHeight - arrowHeight
                arrowDirection = 1
            } else {
                showY = (anchorView.locationInWindow.y - resizeY).let {
                    if (it > params.top) {
                        it
                    } else {
                        params.top
                    }
                }
                arrowDirection = 0
            }
        }
        try {
            showAtLocation(anchorView, Gravity.TOP or Gravity.START, showX, showY)
            // Runs after showAtLocation so the arrow margins use the final arrowDirection and
            // locationMode.
            adjustArrowPosition(contentView)
        } catch (e: Exception) {
            e.printStackTrace()
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, null, e,
                "ChatMessageMenuPopupWindow.kt", "showMessageMenuWithAnchor", 198
            )
        }
    }

    override fun dismiss() {
        // 移除旧的OnGlobalLayoutListener
        layoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            layoutListener = null
        }
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, e.message, null,
                "ChatMessageMenuPopupWindow.kt", "dismiss", 278
            )
        }
    }

    override val allowReAttachRootView: AllowReAttachRootView get() {
        // Throws if the context does not resolve to an activity, and assumes that activity is a
        // LifecycleOwner.
        return AllowReAttachRootView(((context.asActivity()!!) as LifecycleOwner).lifecycle)
    }

    override fun initViewModel(view: MVVMView<*>, viewModel: StatefulViewModel) {
        // After the base setup, the view model is also bound to the hosting activity when that
        // activity is a BaseActivity.
        super.initViewModel(view, viewModel)
        (context.asActivity() as? BaseActivity)?.let { BaseActivity.bindViewModel(it, viewModel) }
    }
}
