package com.tencent.wemeet.sdk.appcommon.mvvm

/**
 * Property form of [isViewModelAttached], as most views read it.
 */
val MVVMView<*>.isViewModelAttached: Boolean get() = isViewModelAttached()

/**
 * Argument form, as isViewModelAttached(this).
 */
@JvmName("isViewModelAttachedOf")
fun isViewModelAttached(view: MVVMView<*>): Boolean = view.isViewModelAttached()
