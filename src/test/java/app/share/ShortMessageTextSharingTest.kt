/*
 * Checks that sharing text by short message starts an activity that carries the share summary as
 * the "sms_body" extra. The test registers a messaging activity that accepts SENDTO intents with
 * the smsto scheme. It builds the share parameters as a nested Variant map, share_param holding
 * summary, then reads the next started intent from the launching activity's shadow.
 */
package app.share

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sharing2.ShareParams

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortMessageTextSharingTest {
    @Test
    fun sharingByTextMessageOpensTheMessagingAppWithTheText() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.init(app)
        shadowOf(app).checkActivities(true) // an intent no activity takes fails to start, as on a device
        val messages = ComponentName("com.example.messages", "com.example.messages.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(messages)
        // The default category and the smsto scheme are what a SENDTO intent needs to match this
        // filter. Because of checkActivities, an intent without a match fails to start.
        shadowOf(app.packageManager).addIntentFilterForActivity(messages, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("smsto")
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        ShortMessageTextSharing(ShareParams(Variant.ofMap("share_param" to Variant.ofMap("summary" to "Join the weekly sync"))))
            .shareWithActivity(activity)

        // nextStartedActivity is null if nothing started. The safe call then makes the assertion
        // fail on null instead of throwing.
        assertEquals("Join the weekly sync", shadowOf(activity).nextStartedActivity?.getStringExtra("sms_body"))
    }
}
