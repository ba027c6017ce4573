/*
 * Shows a gesture browser screen whose view is inflated from CreateOrganizationBinding. It runs
 * fullscreen and has swipe-back turned off. It locks to portrait on every API level except one.
 * createBrowserView hands the base class the browserViewCreator lambda itself, so inflation
 * happens only when that lambda is called, with a new binding each time.
 */
package com.tencent.wemeet.module.login.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import app.login.binding.CreateOrganizationBinding
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.components.webcore.view.CommonBrowserView
import com.tencent.wemeet.components.webcore.view.GestureBrowserView

/**
 * 创建组织
 */
class CreateOrganizationActivity : GestureBrowserActivity() {
    /**
     * The root of CreateOrganizationBinding must be a GestureBrowserView for this lambda to
     * compile, because the root is returned as that type.
     */
    override val browserViewCreator: () -> GestureBrowserView = {

        val binding = CreateOrganizationBinding.inflate(layoutInflater);
        binding.root;
    }

    val isFullScreenEnabled: Boolean
        get() = true;

    val isBackgroundTouchEnabled: Boolean
        get() = false;

    val isGestureBackEnabled: Boolean
        get() = false

    override fun shouldUseFullscreen() = isFullScreenEnabled

    override fun isSwipeBackEnabled() = isGestureBackEnabled

    override fun createBrowserView(): (() -> CommonBrowserView)? {

        return browserViewCreator

    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {


        super.onCreateSafely(savedInstanceState)
        // Portrait is requested on every API level except 26 (VERSION_CODES.O). On API 26 the
        // orientation is left as it was.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }


    }

}
