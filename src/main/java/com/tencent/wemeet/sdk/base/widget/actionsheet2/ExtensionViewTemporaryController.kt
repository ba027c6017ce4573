package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.view.View

/**
 * A view group that holds extension tiles for a while (the toolbar, the sheet's grid); another
 * such group takes a tile from it with detachViewFromParent instead of a full remove.
 */
interface ExtensionViewTemporaryController {
    fun detachViewFromParent(child: View)
}
