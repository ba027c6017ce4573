package com.tencent.wemeet.sdk.base.widget.list

/**
 * The holder of a [BaseListAdapter] over untyped items (BaseListAdapter<Any?>).
 */
typealias BaseBindableViewHolder = BindableViewHolder<Any?>
