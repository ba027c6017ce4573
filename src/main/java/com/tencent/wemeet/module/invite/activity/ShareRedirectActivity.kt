/*
 * Converts its launch extras into a Variant route, hands the route to ShareSDKSharing.shareApp,
 * and relays activity results to registered listeners. Listeners join and leave through the
 * ActivityResultHost methods. Every result that arrives in onActivityResult goes to every listener
 * registered at that moment, with no filtering by request code.
 */
package com.tencent.wemeet.module.invite.activity

import android.content.Intent
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArraySet
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.auth.ActivityResultHost
import com.tencent.wemeet.sdk.auth.ActivityResultListener
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.sharing.ShareSDKSharing
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ShareRedirectActivity : BaseActivity(), ActivityResultHost {
    override fun getLayoutId(): Int = R.layout.wm_invite_share_redirect

    /**
     * A CopyOnWriteArraySet ignores duplicate registrations. Because it iterates over a snapshot,
     * listeners can also add or remove themselves during the forEach without an error.
     */
    private val observerList = CopyOnWriteArraySet<ActivityResultListener>()

    override fun addActivityResultObserver(listener: ActivityResultListener) {
        observerList.add(listener)
    }

    override fun removeActivityResultObserver(listener: ActivityResultListener) {
        observerList.remove(listener)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        val router = intent.extras?.toVariant()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[Share_SDK]: share redirect activity, router:$router", null,
            "ShareRedirectActivity.kt", "onCreateSafely", 24
        )
        // With no extras the route is null, so nothing is shared and only the layout is shown.
        if (router != null) {
            ShareSDKSharing.shareApp(true, this, router)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "ShareRedirectActivity, requestCode: $requestCode, resultCode: $resultCode", null,
            "ShareRedirectActivity.kt", "onActivityResult", 32
        )
        // Each listener gets the raw request and result codes and must check for itself whether
        // the result is its own.
        observerList.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }
}
