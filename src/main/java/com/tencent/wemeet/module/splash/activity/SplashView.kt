/*
 * Shows a splash screen bound to a stateful view model. After inflation, taps on the skip label
 * and the enter image become view-model commands. Two view-model properties fill the screen: one
 * sets the skip text, and the other supplies a data map that loads the splash and button images
 * from local files, shows or hides the ads sign and decides whether the splash image is clickable.
 * When the state reaches 2, the view reads the jump data, either routes by scheme or opens
 * SplashWebActivity for a url, and then finishes the host activity.
 */
package com.tencent.wemeet.module.splash.activity

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.splash.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.FileUtil2
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import viewbinding.SplashViewBinding

@WemeetModule(name = "splash")
class SplashView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Fixed constant that picks which view model this view is bound to.
     */
    override val viewModelType: Int
        get() = 168741859

    /**
     * Assigned in onFinishInflate, so setSkipText and initUi throw if they run before inflation
     * has finished.
     */
    private lateinit var binding: SplashViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        val statusBarHeight = NavigationBarUtil.getStatusBarHeight()
        binding = SplashViewBinding.bind(this)
        (binding.tvSkip.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
        // Both tappable views report to this class's onClick, which tells them apart by id.
        binding.tvSkip.setOnThrottleClickListener(this)
        binding.ivSlashEnter.setOnThrottleClickListener(this)
    }

    /**
     * Taps from any view id other than the two below are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSkip -> {
                // skip pressed
                viewModel.handle(1098646)
            }
            R.id.ivSlashEnter -> {
                // enter pressed
                viewModel.handle(916999)
            }
        }
    }

    /**
     * Runs when the view model pushes this property; it logs the text and copies it to the skip
     * label.
     */
    @VMProperty(name = 864981)
    fun setSkipText(skipBtnText: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "splash res , $skipBtnText", null,
                "SplashActivity.kt", "setSkipText", 103)
        binding.tvSkip.text = skipBtnText
    }

    @VMProperty(name = 137693)
    fun initUi(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "splash res , $newValue", null,
                "SplashActivity.kt", "initUi", 109)

        // An error is reported when the splash file is missing, or when a button is wanted but its
        // file is missing; for example, hasButton false with a missing button path reports
        // nothing. Rendering still goes on with whatever files exist.
        val hasButton = newValue.getBoolean("SplashUiDataFields_kBooleanHasButton")
        val splashExist = FileUtil2.fileExists(newValue.getString("SplashUiDataFields_kStringSplashResPath"))
        val btnExist = FileUtil2.fileExists(newValue.getString("SplashUiDataFields_kStringButtonFilePath"))
        if(!splashExist || (hasButton && !btnExist)) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "splash res error, path invalid", null,
                    "SplashActivity.kt", "initUi", 114)
            // report the invalid resource paths
            viewModel.handle(237116)
        }
        if (splashExist) {
            Glide.with(this).load(
                "file://${newValue.getString("SplashUiDataFields_kStringSplashResPath")}"
            ).into(binding.ivSplash)
        }
        if (hasButton && btnExist) {
            Glide.with(this).load(
                "file://${newValue.getString("SplashUiDataFields_kStringButtonFilePath")}"
            ).into(binding.ivSlashEnter)
        } else {
            // Falls back to the bundled drawable when no button is wanted or its file is missing.
            binding.ivSlashEnter.setImageResource(R.drawable.wm_splash_btn)
        }
        // Handle ads sign
        run {
            // The sign text is always set, but the sign is visible only for type 1; any other
            // value hides it.
            val adsSignType = newValue.getInteger("SplashUiDataFields_kIntegerAdsSignType").toInt()
            binding.tvAdsSign.text = newValue.getString("SplashUiDataFields_kStringAdsSignText")
            binding.tvAdsSign.visibility = if (adsSignType == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        run {
            val hasUrl = newValue.getBoolean("SplashUiDataFields_kBooleanHasUrl")
            val hasSchemaUrl = newValue.getBoolean("SplashUiDataFields_kBooleanHasSchemeUrl")
            // The splash image takes taps only if the data has a web url or a scheme url.
            binding.ivSplash.isClickable = hasUrl || hasSchemaUrl
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "splash res, state=$value", null,
                "SplashActivity.kt", "onStateChange", 59)
        // Every state is logged, but only state 2 triggers a jump and closes the screen.
        if (value.getInt("state") == 2) {
            val jumpData = value["data"].asMap()
            val scheme = jumpData.getString("scheme")
            val url = jumpData.getString("url")
            // These router params, holding main_ui_style, are passed on every branch below.
            val routerParams = Variant.ofMap(
                    "main_ui_style" to
                            jumpData.getInteger("main_ui_style")
            )
            val rejectReason = jumpData.getInt("reason")
            // For reasons 1, 2 and 6 the view routes by scheme only when the scheme is non-empty.
            // For 3 and 4, a scheme is used only when there is no url; otherwise the web activity
            // opens. For 7 the router data is merged and routing always happens; any other reason
            // routes nowhere.
            when (rejectReason) {
                1,
                2 -> {
                    if (scheme.isNotEmpty()) {
                        ModuleRuntime.app.routerService.navigate(scheme, routerParams)
                    }
                }
                3, 4 -> {
                    if (url.isEmpty() && scheme.isNotEmpty()) {
                        ModuleRuntime.app.routerService.navigate(scheme, routerParams)
                    } else if (url.isNotEmpty()) {
                        val intent = Intent(activity, SplashWebActivity::class.java)
                        intent.putExtra("url", url)
                        intent.putExtra("scheme", scheme)
                        intent.putExtra("router_params", routerParams.toBundle())
                        activity.startActivity(intent)
                    }
                }
                6 -> {
                    if (scheme.isNotEmpty()) {
                        ModuleRuntime.app.routerService.navigate(scheme, routerParams)
                    }
                }
                7 -> {
                    val schemeRouterData = jumpData["router_data"].asMap()
                    val schemeRouterParams = Variant.ofMap(
                            "time_stamp" to
                                    schemeRouterData.getInteger("time_stamp"),
                            "scheme_router_action" to
                                    schemeRouterData.getInteger("scheme_router_action")
                    )
                    // Adds main_ui_style to the time stamp and action taken from router_data.
                    schemeRouterParams.putAll(routerParams)
                    ModuleRuntime.app.routerService.navigate(scheme, schemeRouterParams)
                }
            }
            // Runs for every reason, including unmatched ones, so the splash closes after state 2
            // even when nothing was opened.
            activity.finish()
        }
    }
}
