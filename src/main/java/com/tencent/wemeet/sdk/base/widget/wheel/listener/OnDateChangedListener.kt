/*
 * Callback interface that receives a chosen Date and the View it came from.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.listener

import android.view.View

import java.util.Date

interface OnDateChangedListener {
    fun onDateChanged(date: Date, view: View)
}
