/*
 * Shows a popup menu for a chat message, placed above its anchor view with an arrow pointing at
 * the anchor's centre. It has two modes. Given a Variant.List, it shows a data-driven list whose
 * selections go to onItemSelected. Given null, it shows fixed copy, recall and delete entries
 * picked by bits of mType and reported through onActionClick. buildContentView inflates and wires
 * the layout, measures it and then shows the window at once, with the arrow aligned after the
 * first layout pass. Every click dismisses the popup first, and each dismissal is reported through
 * onDismissed.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.view.isVisible
import app.binding.ChatMessageMenuBinding
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.ktextensions.getLocationOnScreen
import com.tencent.wemeet.ktextensions.getLocationOnScreen as screenLocation
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

/**
 * 消息Menu
 */
class MessageMenu(
    private val mAnchorView: View,
    private val mMenuItems: Variant.List?,
    private val mType: Int,
    private val mListener: Listener?
) :
    PopupWindow(mAnchorView.context) {
    companion object {
        /**
         * Builds the fixed-action mode with no item list. The popup is shown right away, because
         * buildContentView ends by displaying it.
         */
        fun create(anchorView: View, type: Int, listener: Listener?): MessageMenu {
            val menu = MessageMenu(anchorView, null, type, listener)
            menu.width = ViewGroup.LayoutParams.WRAP_CONTENT
            menu.height = ViewGroup.LayoutParams.WRAP_CONTENT
            menu.buildContentView()
            return menu
        }
    }

    /**
     * onActionClick receives the bit value of the chosen fixed action (1, 2 or 4). The other two
     * callbacks default to doing nothing.
     */
    interface Listener {
        fun onActionClick(type: Int)
        fun onItemSelected(item: Variant.Map) {}
        fun onDismissed() {}
    }

    /**
     * Sets the arrow's left margin so the arrow's centre meets the anchor's horizontal centre,
     * using the screen positions of both views. For example, content at x 760 and an anchor at x
     * 900 with width 100, plus an arrow of width 20, give 900 - 760 + 50 - 10 = 180.
     */
    private fun alignArrowToAnchor(contentView: View, anchorView: View) {
        val arrow: View = contentView.findViewById<ImageView>(R.id.msgMenuArrow)
        // One array serves both lookups, so the content's x is saved before the anchor's position
        // overwrites it.
        val OffsetX = intArrayOf(0, 0)
        contentView.getLocationOnScreen(OffsetX)
        val x = OffsetX[0]
        anchorView.getLocationOnScreen(OffsetX)
        val leftMargin = OffsetX[0] - x + anchorView.width / 2 - arrow.width / 2
        (arrow.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = leftMargin
        arrow.requestLayout()

        // the default tag is only read here; nothing is logged
        LogTag.DEFAULT
    }

    fun buildContentView() {
        val contentView = LayoutInflater.from(mAnchorView.context).inflate(R.layout.msg_menu, null)
        val  menuBinding = ChatMessageMenuBinding.bind(contentView)
        val menuCopy = menuBinding.copyText
        val menuRecall = menuBinding.recallText
        val menuDelete = menuBinding.deleteText
        val menuCopyDivider = menuBinding.copyRecallDivider
        val menuRecallDivider = menuBinding.recallDeleteDivider
        val listMenu = menuBinding.menuList
        val defaultList = menuBinding.content
        // Exactly one of the two layouts is visible, chosen by whether an item list was given.
        defaultList.setVisible(mMenuItems == null)
        listMenu.setVisible(mMenuItems != null)
        mMenuItems?.let { listMenu.data = mMenuItems }
        mMenuItems?.let {
            listMenu.onItemClickListener = object :  ChatingMenuListView.OnItemClickListener {
                override fun onItemClick(data: Variant.Map) {
                    dismiss()
                    mListener?.onItemSelected(data)
                }
            }
        }

        // All fixed entries start hidden, and the bit checks below turn on only the ones mType
        // asks for. For example, mType 5 (bits 1 and 4) shows copy, the recall-delete divider and
        // delete, while recall and the copy-recall divider stay hidden.
        menuCopy.isVisible = false
        menuCopyDivider.isVisible = false
        menuRecall.isVisible = false
        menuRecallDivider.isVisible = false
        menuDelete.isVisible = false

        if ((mType and 1) != 0) {
            menuCopy.isVisible = true
            menuCopy.setOnClickListener {
                dismiss()
                mListener?.onActionClick(1)
            }
        }
        if ((mType and 2) != 0) {
            menuCopyDivider.isVisible = true
            menuRecall.isVisible = true
            menuRecall.setOnClickListener {
                dismiss()
                mListener?.onActionClick(2)
            }
        }

        if ((mType and 4) != 0) {
            menuRecallDivider.isVisible = true
            menuDelete.isVisible = true
            menuDelete.setOnClickListener {
                dismiss()
                mListener?.onActionClick(4)
            }
        }

        this.contentView = contentView
        // Measuring with unspecified specs gives the content's natural size, which
        // showOffsetWithAnchor needs before the window has been laid out.
        contentView.measure(0, 0)

        setOnDismissListener { mListener?.onDismissed() }

        // Screen positions are only known after layout, so arrow alignment waits for the first
        // global layout. The listener then removes itself so it runs only once.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                alignArrowToAnchor(contentView, mAnchorView)
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })

        // A background combined with outside-touchable and focusable lets a touch outside the
        // popup or the back key close it.
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true

        showOffsetWithAnchor(contentView)
    }


    /**
     * Centres the popup horizontally over the anchor and clamps it inside the screen, keeping
     * siderPadding on each side. Its bottom sits siderPadding below the anchor's top, so the popup
     * overlaps the anchor by that amount.
     */
    private fun showOffsetWithAnchor(contentView: View) {
        val res = mAnchorView.resources
        val screenWidth = res.displayMetrics.widthPixels

        val siderPadding = res.getDimensionPixelSize(R.dimen.tips_window_offset_x)
        var x = (mAnchorView.getLocationInWindow().x) + (mAnchorView.width - contentView.measuredWidth) / 2
        // For example, with a screen of 1080, padding of 20, an anchor at x 900 with width 100 and
        // content of width 300, x = 900 - 100 = 800. Since 800 + 300 exceeds 1060, x becomes 760.
        when {
            x < siderPadding -> {
                x = siderPadding
            }
            x + contentView.measuredWidth > screenWidth - siderPadding -> {
                x = screenWidth - contentView.measuredWidth - siderPadding
            }
            else -> {

            }
        }
        val y = (mAnchorView.getLocationInWindow().y) - contentView.measuredHeight + siderPadding
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "sx ${mAnchorView.screenLocation().x}, " +
                "sy ${mAnchorView.screenLocation().y};  " +
                "wx ${mAnchorView.getLocationInWindow().x}, " +
                "wy ${mAnchorView.getLocationInWindow().y}  " +
                "height: ${mAnchorView.height}, $x, $y",
            null,
            "MessageMenu.kt",
            "showOffsetWithAnchor",
            126
        )
        // A failure to show the popup is logged and not rethrown, so the caller carries on and the
        // popup stays unshown.
        try {
            showAtLocation(mAnchorView, Gravity.START or Gravity.TOP, x, y)
        } catch (e: Exception) {
            e.printStackTrace()
            LoggerHolder.log(4, LogTag.DEFAULT.name, null, e, "MessageMenu.kt", "showOffsetWithAnchor", 134)
        }
    }
}
