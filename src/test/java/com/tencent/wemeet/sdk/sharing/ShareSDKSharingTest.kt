/*
 * Sets AppGlobals on a plain Robolectric Application and drives two ShareSDKSharing calls. A link
 * share on channel 2 must give exactly one not-installed result, with the app's own string, and
 * one API result. A Mail Master share whose icon file is missing must still start an activity with
 * the mailmaster URI scheme.
 */
package com.tencent.wemeet.sdk.sharing

import android.app.Application
import android.os.Looper
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBitmapFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareSDKSharingTest {
    @Test
    fun sharingAMeetingLinkToWeChatSaysWeChatIsNotInstalled() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.init(app)
        val results = mutableListOf<ShareSDKResult>()
        val apiResults = mutableListOf<SDKApiResult>()
        val params = Variant.ofMap(
            "share_channel_type" to 2,
            "share_content_type" to 2,
            "share_param" to Variant.ofMap("title" to "Weekly sync", "url" to "https://meeting.example/j/123")
        )

        // The first and third callbacks feed the same list, so the one-element check below also
        // means only one of them fired.
        ShareSDKSharing.shareApp(params, { results += it }, { apiResults += it }, { results += it })

        assertEquals(listOf(ShareSDKResult(0, app.getString(R.string.wechat_not_installed))), results)
        assertEquals(listOf(SDKApiResult(0, SharingException.MSG_APP_NOT_INSTALLED)), apiResults)

        // Sharing a summary with a missing image to Mail Master still opens Mail Master instead of crashing.
        ShadowBitmapFactory.setAllowInvalidImageData(false) // a missing file decodes to null, as on a device
        ShareSDKSharing.shareMessage(app, Variant.ofMap(
            "share_app_type" to 17, "title" to "Weekly sync", "content" to "Join us", "icon" to "/no/such/image.png"))
        // Idles the main looper so that a start posted there by shareMessage is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // If no activity was started, or it had no data, the ?. chain gives null and the check
        // fails instead of throwing.
        assertEquals("mailmaster", shadowOf(app).nextStartedActivity?.data?.scheme)
    }
}
