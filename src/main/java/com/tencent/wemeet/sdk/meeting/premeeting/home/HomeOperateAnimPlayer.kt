/*
 * WemeetPAGView subclass tagged with WemeetModule("app") that adds no behavior. Its JvmOverloads
 * constructors let XML layout inflation create it.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.pag.view.WemeetPAGView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule("app")
class HomeOperateAnimPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    WemeetPAGView(context, attrs, defStyle)
