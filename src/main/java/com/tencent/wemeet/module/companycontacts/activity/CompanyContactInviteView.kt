package com.tencent.wemeet.module.companycontacts.activity

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.GestureBrowserView

/**
 * The browser view that [CompanyContactInviteActivity] shows: the contact invite page, with the
 * gesture browser's own header and handling.
 */
internal class CompanyContactInviteView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs)
