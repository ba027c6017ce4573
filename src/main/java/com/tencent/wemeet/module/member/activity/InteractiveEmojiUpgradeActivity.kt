/*
 * Shows the interactive emoji upgrade layout through view binding. A throttled tap on the blank
 * view closes the activity. Once creation finishes, the status bar is made transparent.
 */
package com.tencent.wemeet.module.member.activity

import android.graphics.Color
import android.os.Bundle
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.base.BaseActivity
import viewbinding.InteractiveEmojiUpgradeBinding

class InteractiveEmojiUpgradeActivity(private val layoutId: Int = R.layout.interactive_emoji_upgrade_activity): BaseActivity() {
    override fun getLayoutId(): Int = layoutId

    private lateinit var binding: InteractiveEmojiUpgradeBinding

    override fun isViewBindingEnabled(): Boolean = true

    override fun initViewBinding() {
        super.initViewBinding()
        binding = InteractiveEmojiUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // blankView is nullable in the binding, so the tap-to-close listener is attached only when
        // the inflated layout has that view.
        binding.blankView?.setOnThrottleClickListener {
            // The check skips finish() when the activity is already closing.
            if (!isFinishing) {
                finish()
            }
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
    }
}
