package com.tencent.wemeet.components.certification.activity

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.CommonBrowserView

/**
 * The browser view of the corp certification half sheet; the root of
 * wm_certification_activity_corp_half_web.
 */
class CorpCertificationHalfBrowserView(context: Context, attrs: AttributeSet) : CommonBrowserView(context, attrs)
