/*
 * Settings activity that only supplies its layout, by default the speaker-enhancement settings
 * layout.
 */
package com.tencent.wemeet.module.settings.activity

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity

class SpeakerEnhanceSettingActivity(@LayoutRes private val layoutId: Int = R.layout.settings_activity_speaker_enhance_setting) : BaseActivity() {

    override fun getLayoutId(): Int = layoutId
}
