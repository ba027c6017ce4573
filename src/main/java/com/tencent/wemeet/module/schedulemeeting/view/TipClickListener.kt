/*
 * Click handler that logs the clicked tip map, then passes that same map to the list view's view
 * model under a fixed action id.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class TipClickListener(private val listView: HomeMeetingListView, private val item: Variant.Map) :
    (View?) -> Unit {

    override fun invoke(view: View?) {
        // The clicked view is never read, so a null view still logs and sends the event.
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "click tips: ${item}",
            null,
            "HomeMeetingListView.kt",
            "invoke",
            950
        )
        with(listView) {
            viewModel.handle(
                1211826255,
                item
            )
        }
    }

}
