/*
 * A Runnable base that keeps a CantBackToast for its subclasses to use.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

internal abstract class ToastRunnable(val toast: CantBackToast) : Runnable
