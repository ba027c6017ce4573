package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * Browser view of the AI helper revision bottom sheet (AiHelperRevisionActivity).
 */
@WemeetModule(name = "appbox")
class AiHelperRevisionBrowserView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs)
