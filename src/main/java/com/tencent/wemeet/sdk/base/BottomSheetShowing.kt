package com.tencent.wemeet.sdk.base

/**
 * Adds the sheet [create] makes under [tag], unless a sheet with that tag is showing (then false);
 * a leftover one that is not showing is dismissed and replaced. The sheet on top is hidden while
 * the new one shows.
 */
fun BaseBottomSheetFragment.Companion.showIfAbsent(
    tag: String,
    host: BaseBottomSheetFragment.BottomSheetHost,
    create: () -> BaseBottomSheetFragment,
): Boolean {
    val fragmentManager = host.getBaseActivity().supportFragmentManager
    val existingDialog = (fragmentManager.findFragmentByTag(tag) as? BaseBottomSheetFragment)?.dialog
    if (existingDialog != null) {
        if (existingDialog.isShowing) {
            return false
        }
        existingDialog.dismiss()
    }
    val topSheet = fragmentManager.fragments.lastOrNull { it is BaseBottomSheetFragment }
    (topSheet as? BaseBottomSheetFragment)?.dialog?.hide()
    fragmentManager.beginTransaction().add(create(), tag).commit()
    return true
}

/** The same as [showIfAbsent]: a new sheet replaces one under [tag] that is no longer showing. */
fun BaseBottomSheetFragment.Companion.replaceIfNotShowing(
    tag: String,
    host: BaseBottomSheetFragment.BottomSheetHost,
    create: () -> BaseBottomSheetFragment,
): Boolean = showIfAbsent(tag, host, create)
