/*
 * Function object that opens a given URL string in GestureBrowserActivity from the activity
 * hosting the supplied GuestCheckPhoneView.
 */
package com.tencent.wemeet.module.login.view

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.activity

internal class RichTextLinkClickListener(private val view: GuestCheckPhoneView) : Function1<String, Unit> {
    override fun invoke(t: String) {
        GestureBrowserActivity.openUrl(view.activity, t)
    }
}
