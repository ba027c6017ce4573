/*
 * Shows the caption settings screen from its layout resource, with all behavior inherited from
 * BaseActivity.
 */
package com.tencent.wemeet.module.caption.activity

import com.tencent.wemeet.module.caption.R
import com.tencent.wemeet.sdk.base.BaseActivity

class CaptionSettingActivity @JvmOverloads constructor(
    private val layoutResId: Int = R.layout.wm_caption_activity_caption_setting,
) : BaseActivity() {

    override fun getLayoutId(): Int = layoutResId
}
