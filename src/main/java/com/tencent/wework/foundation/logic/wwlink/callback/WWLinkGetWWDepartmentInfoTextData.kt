/*
 * Holds optional text and layout settings for department-info views. Every property is a nullable
 * var that defaults to null, so an instance can be built with only the named arguments needed or
 * filled in step by step after construction.
 */
package com.tencent.wework.foundation.logic.wwlink.callback

import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.MovementMethod
import android.view.View

/**
 * Padding and margin each use one Rect's four edges instead of separate fields, while
 * onClickListener and movementMethod attach behaviour rather than appearance.
 */
class WWLinkGetWWDepartmentInfoTextData(
    var textSizeSp: Int? = null,
    var textColor: Int? = null,
    var gravity: Int? = null,
    var typeface: Typeface? = null,
    var maxLine: Int? = null,
    var maxWidth: Int? = null,
    var maxHeight: Int? = null,
    var ellipsize: TextUtils.TruncateAt? = null,
    var movementMethod: MovementMethod? = null,
    var textMinWidth: Int? = null,
    var textMinHeight: Int? = null,
    var isSingleLine: Boolean? = null,
    var width: Int? = null,
    var height: Int? = null,
    var padding: Rect? = null,
    var margin: Rect? = null,
    var bgColor: Int? = null,
    var minWidth: Int? = null,
    var minHeight: Int? = null,
    var backgroundDrawable: Drawable? = null,
    var onClickListener: View.OnClickListener? = null,
    var visible: Int? = null
)
