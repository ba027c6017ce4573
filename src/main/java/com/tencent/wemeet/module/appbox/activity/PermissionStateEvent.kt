package com.tencent.wemeet.module.appbox.activity

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Posted on the event bus when a state is picked on the permission setting detail page; params is
 * the chosen item as the view model gave it.
 */
class PermissionStateEvent(val params: Variant)

/**
 * Event bus message with a chosen permission state for the permission list; data is handed to the
 * view model as it is.
 */
class PermissionStateSelectEvent(val data: Variant)
