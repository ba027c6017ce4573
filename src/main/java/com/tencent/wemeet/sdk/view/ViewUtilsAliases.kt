package com.tencent.wemeet.sdk.view

/** Other names the screens use for ViewUtils. */
typealias ViewHelper = ViewUtils

typealias ViewSizeUtil = ViewUtils
