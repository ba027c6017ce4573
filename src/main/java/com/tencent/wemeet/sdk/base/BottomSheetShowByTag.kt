package com.tencent.wemeet.sdk.base

/**
 * Shows again the dialog of the sheet held under the tag (the counterpart of dismissByTag); a
 * sheet that is not there is left alone.
 */
fun BaseBottomSheetFragment.Companion.showByTag(tag: String, host: BaseBottomSheetFragment.BottomSheetHost) {
    val fragmentManager = host.getBaseActivity().supportFragmentManager
    (fragmentManager.findFragmentByTag(tag) as? BaseBottomSheetFragment)?.dialog?.show()
}
