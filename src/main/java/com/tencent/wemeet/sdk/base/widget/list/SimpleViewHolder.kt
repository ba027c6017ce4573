package com.tencent.wemeet.sdk.base.widget.list

import android.view.View

/**
 * Holder for lists whose items are of mixed types: a [BindableViewHolder] over Any?, so its
 * subclasses cast the bound item themselves.
 */
abstract class SimpleViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView)
