package com.tencent.wemeet.sdk.util

/** [ProcessUtil] under the name the view-model and web code use. */
typealias ProcessMonitor = ProcessUtil
