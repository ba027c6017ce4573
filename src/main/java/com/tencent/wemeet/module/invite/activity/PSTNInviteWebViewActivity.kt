/*
 * Activity that extends GestureBrowserActivity and adds no behaviour of its own.
 */
package com.tencent.wemeet.module.invite.activity

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity

@Suppress("EXPOSED_SUPER_CLASS", "EXPOSED_FUNCTION_RETURN_TYPE")
class PSTNInviteWebViewActivity : GestureBrowserActivity()
