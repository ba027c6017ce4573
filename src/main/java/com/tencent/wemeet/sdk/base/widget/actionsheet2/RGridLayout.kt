package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import com.tencent.wemeet.sdk.appcommon.mvvm.RetainRemovedDescendantViewGroup

/**
 * The sheet's grid of tiles. Tiles are lent by the toolbar, so views removed from here stay owned
 * by detachedDescendantViewOwner, and tiles are moved in and out by detach and attach.
 */
class RGridLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr), RetainRemovedDescendantViewGroup, ExtensionViewTemporaryController {

    override var detachedDescendantViewOwner: View = this

    public override fun detachViewFromParent(child: View) {
        super.detachViewFromParent(child)
    }

    public override fun attachViewToParent(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.attachViewToParent(child, index, params)
    }
}
