/*
 * Shows a translucent, bottom-anchored prompt asking for vocal-enhancement permission. Its title,
 * button labels and body text come from intent extras. A sub-string of the body becomes a
 * throttled clickable link that reports the click and opens the regional privacy policy page.
 * initViewBinding inflates the binding and wires layoutClick to close the screen. onCreateSafely
 * reads the binding after its super call, so initViewBinding must already have run by then.
 */
package com.tencent.wemeet.module.settings.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.privacy.PrivacyUrls
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.OnlyPrivacyBrowserActivity
import settings.binding.VocalEnhancementPermissionBinding
import binding2.SpanFactory

class VocalEnhancementPermissionActivity(@LayoutRes private val layoutId: Int = R.layout.settings_activity_vocal_enhancement_permission) :
    BaseActivity() {
    private lateinit var binding: VocalEnhancementPermissionBinding

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        // The translucent-navigation flag is set before the base class's pre-init runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        super.onPreInit(savedInstanceState)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // Android 8.0 rejects a fixed orientation request from a translucent activity, so that
        // version leaves orientation unspecified while all others lock to portrait.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        intent?.let {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "vocal enhance , data=${it.data}", null, "VocalEnhancementPermissionActivity.kt", "onCreateSafely", 55)
            binding.tvTitle.text = it.getStringExtra("title")
            binding.tvAgree.text = it.getStringExtra("positive")
            binding.tvDisagree.text = it.getStringExtra("negative")
            val content = it.getStringExtra("content")
            val tintContent = it.getStringExtra("tint_content")
            // The link is only built when both strings are non-empty. indexOf takes the first
            // match; for example, content "Read the policy" with tint "policy" gives the span 9 to
            // 15.
            if (!content.isNullOrEmpty() && !tintContent.isNullOrEmpty()) {
                val startIndex = content.indexOf(tintContent)
                val spannableString = SpanFactory.clickableSpanSafety(
                    this,
                    content,
                    startIndex,
                    startIndex + tintContent.length,
                    intervalMillis = 1000
                ) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "vocal enhance Action_VocalEnhancementPermission_kPolicy", null, "VocalEnhancementPermissionActivity.kt", "invoke", 69)
                    // The policy click is reported through binding.self before the browser opens.
                    binding.self.onPolicyClick()
                    OnlyPrivacyBrowserActivity.open(this, PrivacyUrls.getRegionalPrivacyPolicyUrl())
                }
                // LinkMovementMethod lets the clickable span receive taps, and a transparent
                // highlight removes the press colour.
                binding.tvContent.movementMethod = LinkMovementMethod()
                binding.tvContent.highlightColor = Color.TRANSPARENT
                binding.tvContent.text = spannableString
            }
        }
    }

    override fun isViewBindingEnabled(): Boolean = true

    override fun initView() {
        super.initView()
        // The full-size window sits at the bottom with a transparent status bar and background, so
        // only the layout's own content is visible.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            setGravity(Gravity.BOTTOM)
            val lp = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            attributes = lp
        }
        setFinishOnTouchOutside(true)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = VocalEnhancementPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tapping layoutClick closes the prompt; the throttled listener ignores rapid repeat taps.
        binding.layoutClick.setOnThrottleClickListener {
            finish()
        }
    }

    /**
     * Tells the base activity not to colour the status bar, leaving the transparent one set in
     * initView.
     */
    override fun shouldSetStatusBarColor(): Boolean {
        return false
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    companion object
}
