package com.tencent.wemeet.sdk.appcommon.mvvm.component

import androidx.lifecycle.Lifecycle

/**
 * Lets a popup's root view be attached again while the parent lifecycle lives; the popup's view
 * models are destroyed with it.
 */
class AllowReAttachRootView(val parentLifecycle: Lifecycle)
