/*
 * Declares a share browser screen that inherits all of its behavior from GestureBrowserActivity.
 */
package com.tencent.wemeet.module.invite.activity

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity

class ShareBrowserActivity : GestureBrowserActivity()
