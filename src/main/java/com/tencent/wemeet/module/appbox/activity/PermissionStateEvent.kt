package com.tencent.wemeet.module.appbox.activity

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Posted on the event bus when a state is picked on the permission setting detail page; params is
 * the chosen item as the view model gave it.
 */
class PermissionStateEvent(val params: Variant)
