package com.tencent.wemeet.ktextensions

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup

/*
 * Other names the screens use for the view and context helpers of this package.
 */

val View.locationInWindow: Point
    get() = IntArray(2).let { getLocationInWindow(it); Point(it[0], it[1]) }

val View.locationOnScreen: Point
    get() = IntArray(2).let { getLocationOnScreen(it); Point(it[0], it[1]) }

val ViewGroup.childViews: Iterable<View>
    get() = children

fun Context.findActivity(): Activity? = asActivity()

fun Context.getActivity(): Activity? = asActivity()

fun Context.hasPermission(permission: String): Boolean = isPermissionGranted(permission)

/** A colour string (such as "#FF0000") to a colour int; white when it can't be read. */
fun String?.toColor(): Int = toColorOrDefault()

fun String?.parseColor(): Int = toColorOrDefault()

/** Click listeners that drop clicks closer together than clickInterval ms. */
fun View.setThrottledClickListener(clickInterval: Int = 300, func: (View) -> Unit) =
    setOnThrottleClickListener(clickInterval, func)

fun View.setThrottledClickListener(listener: View.OnClickListener, clickInterval: Int = 300) =
    setOnThrottleClickListener(listener, clickInterval)

fun View.setOnSingleClickListener(listener: View.OnClickListener, clickInterval: Int = 300) =
    setOnThrottleClickListener(listener, clickInterval)

fun View.setOnDebounceClickListener(listener: View.OnClickListener, clickInterval: Int = 300) =
    setOnThrottleClickListener(listener, clickInterval)

typealias ThrottledClickListener = OnThrottleClickListener
