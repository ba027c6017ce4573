package com.tencent.wemeet.module.chat.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A chat item's header row on [ChatHeaderViewBase]: before each measure the children are attached
 * again in the order of the private-chat layout while the private-chat label shows, else in the
 * normal order; the sender and receiver names share the width.
 */
abstract class ChatItemBaseView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ChatHeaderViewBase(ctx, attrs, style) {

    protected abstract fun arrangePrivateChatLayout()

    protected abstract fun arrangeNormalLayout()

    protected abstract fun isPrivateChatLabelVisible(): Boolean

    protected fun arrangeView(view: View) {
        addChildView(view)
    }

    protected fun isViewVisible(view: View): Boolean = view.visibility == View.VISIBLE

    override fun isSplitWidthEnabled(): Boolean = true

    override fun beforeMeasure() = arrange()

    override fun afterMeasure() = arrange()

    private fun arrange() {
        if (isPrivateChatLabelVisible()) arrangePrivateChatLayout() else arrangeNormalLayout()
    }
}
