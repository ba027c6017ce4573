package com.tencent.wework.foundation.logic.wwlink.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view WWTextView wraps and forwards its text settings to.
 */
class InnerTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
