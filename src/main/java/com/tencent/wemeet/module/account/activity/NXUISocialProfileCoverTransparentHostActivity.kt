package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.nxui.app.NXUITransparentHostActivity

/**
 * NXUI透明宿主 activity
 */
class NXUISocialProfileCoverTransparentHostActivity : NXUITransparentHostActivity()
