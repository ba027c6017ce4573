/*
 * Shows permission notices as stacked item views inside a non-focusable popup window, each item
 * keyed by a caller-assigned token. showNotify creates the container and popup on first use, adds
 * an item, fills in its text and starts its show animation. hideItem looks the item up by token
 * and schedules its hide. When the last item removes itself, the hierarchy listener dismisses the
 * popup and drops both references, so the next showNotify builds fresh ones. Dismissal is
 * forwarded to an optional listener.
 */
package com.tencent.wemeet.sdk.privacy

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class PermissionNotifyView(context: Context) : View(context), ViewGroup.OnHierarchyChangeListener,
    PopupWindow.OnDismissListener {
    private var dismissListener: PopupWindow.OnDismissListener? = null
    private var popupWindow: PopupWindow? = null
    private var container: PermissionNotifyContainerView? = null

    /** Anchor View */
    var anchor: View? = null

    private fun createContainer(): PermissionNotifyContainerView {
        val container = PermissionNotifyContainerView(context)
        container.setOnHierarchyChangeListener(this)
        val popupWindow = PopupWindow(context).apply {
            contentView = container
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = false
            isOutsideTouchable = false
            setBackgroundDrawable(ColorDrawable(0))
            // TYPE_APPLICATION_PANEL
            PopupWindowCompat.setWindowLayoutType(this, 1002)
            setOnDismissListener(this@PermissionNotifyView)
        }
        this.popupWindow = popupWindow
        this.container = container
        if (isAttachedToWindow) {
            // Uses anchor when it is set; the popup shown later from onAttachedToWindow is always
            // placed against this view.
            popupWindow.showSafely(anchor ?: this)
        }
        return container
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Shows a popup that was created before this view was attached.
        popupWindow?.takeIf { !it.isShowing }?.showSafely(this)
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        // Runs after each removal, but acts only once the container is empty.
        if (parent is ViewGroup && parent.childCount == 0) {
            popupWindow?.dismissSafely()
            clearReferences()
        }
    }

    override fun onDismiss() {
        // Dropping the references on any dismiss makes the next showNotify create a new container
        // and popup.
        clearReferences()
        dismissListener?.onDismiss()
    }

    /**
     * 设置关闭事件
     */
    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) {
        this.dismissListener = listener
    }

    private fun clearReferences() {
        container = null
        popupWindow = null
    }

    /**
     * 隐藏
     * @param token 分配的唯一标识
     */
    fun hideItem(token: Int) {
        // Does nothing when there is no container or no item holds the token.
        container?.findItemByToken(token)?.scheduleHide()
    }

    /**
     * 是否有展示中的弹窗
     */
    fun isNotifyShown(): Boolean {
        // An item counts only if View.isShown is true for it; with no container, the result is
        // false.
        container?.let {
            (0 until it.childCount).mapNotNull { childIndex ->
                (it.getChildAt(childIndex) as? PermissionNotifyItemView)?.takeIf { itemView ->
                    itemView.isShown
                }
            }.isNotEmpty().let {
                return it
            }
        }
        return false
    }

    /**
     * 展示隐私弹窗
     * @param value 弹窗展示的文本<标题， 内容>
     * @param token 分配的唯一标识
     */
    fun showNotify(value: Pair<String, String>, token: Int) {
        // Creating the container here also shows the popup if this view is attached.
        val container = container ?: createContainer()
        // A token whose item is still shown is logged and ignored; an item under that token that
        // is not shown does not block a new one.
        if (this.container?.findItemByToken(token)?.isShown == true) {
            val tag = LogTag.DEFAULT
            LoggerHolder.log(
                4, tag.name, "${value.first} is shown, waiting for hide", null,
                "PermissionNotifyView.kt", "showNotify", 32
            )
            return
        }
        container.addItemView().apply {
            // On a fresh item isHiding is false, so update only binds the text before show starts
            // the animation.
            update(value)
            show(token)
        }
    }

    private fun PopupWindow.dismissSafely() {
        try {
            // An IllegalArgumentException from dismiss is logged rather than propagated.
            dismiss()
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, null, e,
                "PermissionNotifyView.kt", "onChildViewRemoved\$dismissSafe", 104
            )
        }
    }

    private fun PopupWindow.showSafely(anchor: View) {
        try {
            // A BadTokenException, which the window manager raises when the anchor's window cannot
            // host the popup, is logged rather than propagated.
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
        } catch (e: WindowManager.BadTokenException) {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, null, e,
                "PermissionNotifyView.kt", "show", 131
            )
        }
    }
}
