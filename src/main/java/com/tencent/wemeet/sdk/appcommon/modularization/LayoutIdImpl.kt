/*
 * Layout key for a view type; data-class equality compares the string.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

data class LayoutIdImpl(val viewType: String) : LayoutId()
