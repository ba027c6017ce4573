/*
 * Shows the interactive emoji guide layout through view binding, with a layout id that defaults to
 * the guide layout. Once creation finishes, the status bar is made transparent.
 */
package com.tencent.wemeet.module.member.activity

import android.graphics.Color
import android.os.Bundle
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.base.BaseActivity
import viewbinding.EmojiGuideActivityBinding

class InteractiveEmojiGuideActivity(private val layoutId: Int = R.layout.member_interactive_emoji_guide_activity) : BaseActivity() {

    private lateinit var binding: EmojiGuideActivityBinding

    override fun isViewBindingEnabled(): Boolean = true

    override fun getLayoutId(): Int = layoutId

    override fun initViewBinding() {
        super.initViewBinding()
        binding = EmojiGuideActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        // This is set in afterCreate, after the base class has done its own creation work, so the
        // transparent colour is the last value assigned here.
        window.statusBarColor = Color.TRANSPARENT
    }
}
