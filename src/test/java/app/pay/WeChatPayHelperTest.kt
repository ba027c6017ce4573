/*
 * Robolectric test of the WeChat cashier when WeChat is not installed in the test environment. The
 * helper must show the not-installed toast and must never call its result callback.
 */
package app.pay

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Payment: the WeChat cashier on the pay SDK's stand-in says WeChat is not installed, and nothing is paid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeChatPayHelperTest {
    @Test
    fun payingWithoutWeChatShowsItIsNotInstalledAndNeverReportsAResult() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.init(app)
        val results = mutableListOf<Int>()
        // The order's values are arbitrary; the assertions only look at the toast and at the
        // callback results.
        val order = Variant.ofMap("appid" to "wx0", "prepayid" to "p1", "timestamp" to 1700000000)

        WeChatPayHelper.launchWeChatCashier(app, order) { code, _ -> results += code }

        // The toast's text sits in a TextView somewhere inside the toast's view, so textIn
        // searches the tree for it.
        assertEquals(app.getString(R.string.wechat_not_installed), textIn(ShadowToast.getLatestToast().view!!))
        assertTrue(results.isEmpty())
    }

    /**
     * Depth-first search that returns the text of the first TextView found, or null when the tree
     * holds none.
     */
    private fun textIn(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }
}
