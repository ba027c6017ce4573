// Stand-in for the Kotlin Android Extensions synthetic properties of activity_guest_guide (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.activity_guest_guide.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.tencent.wemeet.app.R
import com.tencent.wemeet.module.login.activity.PrivateMainView

/**
 * Typed non-null, a view absent from the layout throws NullPointerException on access here; the
 * plugin's synthetic properties are platform-typed and give null.
 */
val View.btnJoinMeeting: TextView get() = findViewById(R.id.btnJoinMeeting)
val View.btnRegisterOrLogin: TextView get() = findViewById(R.id.btnRegisterOrLogin)
val View.btnWeChatLogin: View get() = findViewById(R.id.btnWeChatLogin)
val View.btnWeWorkLogin: View get() = findViewById(R.id.btnWeWorkLogin)
val View.btnSetting: View get() = findViewById(R.id.btnSetting)
val View.btnSSOLogin: View get() = findViewById(R.id.btnSSOLogin)
val View.btnGoogleLogin: View get() = findViewById(R.id.btnGoogleLogin)
val View.groupGuideView: Group get() = findViewById(R.id.groupGuideView)
val View.groupPrivateView: Group get() = findViewById(R.id.groupPrivateView)
val View.groupPrivateSSOLoginView: Group get() = findViewById(R.id.groupPrivateSSOLoginView)
val View.tvWeChatLogin: TextView get() = findViewById(R.id.tvWeChatLogin)
val View.tvGoogleLogin: TextView get() = findViewById(R.id.tvGoogleLogin)
val View.tvSSOLogin: TextView get() = findViewById(R.id.tvSSOLogin)
val View.tvWeWorkLogin: TextView get() = findViewById(R.id.tvWeWorkLogin)
val View.ivLogo: ImageView get() = findViewById(R.id.ivLogo)
val View.privateMainView: PrivateMainView get() = findViewById(R.id.privateMainView)
