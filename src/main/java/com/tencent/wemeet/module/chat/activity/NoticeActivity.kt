/*
 * Hosts the notice screen with a layout id that defaults to activity_notice, and hands the back
 * key to NoticeMainView instead of the default handling.
 */
package com.tencent.wemeet.module.chat.activity

import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.NoticeMainView

class NoticeActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.activity_notice) :
    BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBackPressed() {
        findViewById<NoticeMainView>(R.id.noticeMainView).onBackPressed()
    }
}
