package com.tencent.wemeet.sdk.giftcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.showIfAbsent as showSheetIfAbsent
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment

/**
 * Bottom sheet whose content is one layout, given by [getLayoutId]; [showIfAbsent] adds a sheet
 * under a tag unless one with that tag is already showing.
 */
abstract class BuesinessBottomSheetFragment : BottomSheetFragment() {

    protected abstract fun getLayoutId(): Int

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? =
        inflater.inflate(getLayoutId(), container, false)

    companion object {
        fun showIfAbsent(tag: String, host: BottomSheetHost, create: () -> BaseBottomSheetFragment): Boolean =
            BaseBottomSheetFragment.showSheetIfAbsent(tag, host, create)
    }
}
