package com.tencent.wemeet.module.companycontacts.view

/**
 * The contact rows keep -1 for a color the view model did not send.
 */
internal fun Int.isColorUnset(): Boolean = this == -1

internal fun Int.isColorSet(): Boolean = !isColorUnset()
