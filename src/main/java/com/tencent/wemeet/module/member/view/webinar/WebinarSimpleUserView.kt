/*
 * Sends a simple user item's index to its view model, taking the index entry out of map values
 * first and ignoring calls made before a view model is attached.
 */
package com.tencent.wemeet.module.member.view.webinar

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached

interface WebinarSimpleUserView : WebinarClickableItem {


    override fun setUserIndex(value: Variant) {
        if (isViewModelAttached) {
            // a map value carries the index under "index"
            val userIndex = if (value.type() == 7) {
                value.asMap()["index"]
            } else {
                value
            }
            viewModel.handle(867664, userIndex)
        }
    }


}
