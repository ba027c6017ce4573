/*
 * Shows a share menu for a browser view with its header hidden, and forwards the tapped item to
 * that browser view's view model. After a tap it closes itself.
 */
package com.tencent.wemeet.components.webcore.view

import android.view.View
import android.widget.AdapterView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet

/**
 * 分享菜单
 */

internal class BrowserShareActionSheet(private val browserView: BaseBrowserView) : ShareActionSheet(browserView.getActivity()), AdapterView.OnItemClickListener {

    init {
        hideHead()
        // The sheet is its own item listener, so every tap on the menu reaches onItemClick below.
        setOnItemClickListener(this)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only the first row of items is indexed by the tapped position. With no rows at all, the
        // tap is ignored and the sheet stays open. Otherwise the item's order goes out as menu_id
        // before dismissing.
        if (getItems().isNotEmpty()) {
            val style = getItems()[0][position]
            val clickParams = Variant.ofMap("menu_id" to style.order)
            val viewModel = browserView.getViewModel()
            viewModel.handle(14, clickParams)
            dismiss()
        }
    }

}
