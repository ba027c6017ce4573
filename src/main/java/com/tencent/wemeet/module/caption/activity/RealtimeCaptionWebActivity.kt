/*
 * Declares a caption web screen whose behavior all comes from GestureBrowserActivity.
 */
package com.tencent.wemeet.module.caption.activity

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity

class RealtimeCaptionWebActivity : GestureBrowserActivity()
