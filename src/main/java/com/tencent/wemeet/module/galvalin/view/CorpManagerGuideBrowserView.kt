package com.tencent.wemeet.module.galvalin.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * Browser view of the corp manager guide alert; the page and its header come from the gesture
 * browser.
 */
@WemeetModule(name = "operating_activities")
class CorpManagerGuideBrowserView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs)
