package com.tencent.wemeet.module.ring.activity

import com.tencent.wemeet.nxui.app.NXUIHostActivity

/**
 * NXUI host of the transparent ringing page (wemeet://page/ring/nx_ringing_transparent) shown
 * over the current screen; the page itself comes from the NXUI navigator.
 */
class NXRingingNotificationPageActivity : NXUIHostActivity()
