/*
 * Builds a WmDialog on a Robolectric activity and sets its positive button from a string resource.
 * It then shows the dialog and compares the btnPositive TextView's text with that resource
 * resolved through the activity.
 */
package com.tencent.wemeet.sdk.uikit.dialog

import android.app.Activity
import android.app.Application
import android.os.Looper.getMainLooper
import android.widget.TextView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A dialog's positive button given a string id, from Kotlin (where an Int overload could take the call), shows that string. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WmDialogPositiveBtnTest {
    @Test
    fun positiveButtonWithAStringIdShowsThatString() {
        AppGlobals.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = WmDialog(activity)
        dialog.positiveBtn(R.string.ok)
        dialog.show()
        // Runs anything that show posted to the main looper before the button text is read.
        shadowOf(getMainLooper()).idle()
        assertEquals(activity.getString(R.string.ok), dialog.findViewById<TextView>(R.id.btnPositive).text.toString())
    }
}
