/*
 * Declares a gesture browser activity that adds nothing to its base class.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity

class UserFaceWebActivity : GestureBrowserActivity()
