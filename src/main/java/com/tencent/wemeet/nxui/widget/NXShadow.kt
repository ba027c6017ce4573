package com.tencent.wemeet.nxui.widget

import android.content.Context
import android.view.View

/**
 * The "system.shadow" node: draws nothing itself; NXShadowBindings applies its outline, elevation
 * and spot colour to the NXViewRoot it belongs to.
 */
class NXShadow(context: Context) : View(context)
