/*
 * Extends the transparent NXUI host and requests the OPEN transition with both values 0 right
 * after the base pre-initialisation.
 */
package com.tencent.wemeet.module.member.activity

import android.os.Bundle
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.nxui.app.NXUITransparentHostActivity

class NXUITransparentNoAnimHostActivity: NXUITransparentHostActivity() {

    override fun onPreInit(savedInstanceState: Bundle?) {
        super.onPreInit(savedInstanceState)
        transitionWithVersionCheck(TransitionType.OPEN, 0, 0)
    }
}
