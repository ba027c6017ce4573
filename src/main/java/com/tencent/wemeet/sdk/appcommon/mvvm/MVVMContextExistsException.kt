/*
 * Signals that a view already has a MVVMViewContext, and keeps that view.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

internal class MVVMContextExistsException(
    val view: MVVMView<*>,
) : IllegalStateException("view already has a MVVMViewContext: ${view.javaClass}")
