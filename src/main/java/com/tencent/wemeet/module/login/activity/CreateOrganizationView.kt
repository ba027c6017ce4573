package com.tencent.wemeet.module.login.activity

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.GestureBrowserView

/**
 * The browser view that [CreateOrganizationActivity] shows (root of
 * wm_login_activity_create_organization): the create-organization page, with the gesture
 * browser's own header and handling.
 */
class CreateOrganizationView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs)
