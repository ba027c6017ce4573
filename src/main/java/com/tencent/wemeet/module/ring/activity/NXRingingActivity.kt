package com.tencent.wemeet.module.ring.activity

import com.tencent.wemeet.nxui.app.NXUIHostActivity

/**
 * NXUI host of the ringing page (wemeet://page/ring/nx_ringing); the page itself comes from the
 * NXUI navigator.
 */
class NXRingingActivity : NXUIHostActivity()
