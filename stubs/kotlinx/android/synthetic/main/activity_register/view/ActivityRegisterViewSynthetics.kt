// Stand-in for the Kotlin Android Extensions synthetic properties of activity_register (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.activity_register.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.tencent.wemeet.app.R
import com.tencent.wemeet.module.login.view.SmsCodeInputView
import com.tencent.wemeet.sdk.account.view.CommonProgressButton
import com.tencent.wemeet.sdk.account.view.PhoneNumberInputView
import com.tencent.wemeet.sdk.base.widget.HeaderView

/**
 * With non-null declared types, each getter here fails fast with NullPointerException when the
 * inflated layout has no view of that id, whereas the plugin's platform-typed synthetic property
 * hands back null.
 */
val View.headerView: HeaderView get() = findViewById(R.id.headerView)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val View.btnRegister: CommonProgressButton get() = findViewById(R.id.btnRegister)
val View.tvRegisterTips: TextView get() = findViewById(R.id.tvRegisterTips)
val View.tvSoftwareProtocol: TextView get() = findViewById(R.id.tvSoftwareProtocol)
val View.tvOverseaSoftwareProtocol: TextView get() = findViewById(R.id.tvOverseaSoftwareProtocol)
val View.tvPrivateProtocol: TextView get() = findViewById(R.id.tvPrivateProtocol)
val View.tvOverseaPrivateProtocol: TextView get() = findViewById(R.id.tvOverseaPrivateProtocol)
val View.tvJapaneseOverseaSoftwareProtocol: TextView get() = findViewById(R.id.tvJapaneseOverseaSoftwareProtocol)
val View.tvJapaneseOverseaPrivateProtocol: TextView get() = findViewById(R.id.tvJapaneseOverseaPrivateProtocol)
val View.tvAnd: TextView get() = findViewById(R.id.tvAnd)
val View.checkboxOverseaSoftwareProtocol: CheckBox get() = findViewById(R.id.checkboxOverseaSoftwareProtocol)
val View.checkboxOverseaPrivateProtocol: CheckBox get() = findViewById(R.id.checkboxOverseaPrivateProtocol)
val View.layoutProtocol: View get() = findViewById(R.id.layoutProtocol)
val View.layoutOverseaSoftwareProtocol: View get() = findViewById(R.id.layoutOverseaSoftwareProtocol)
val View.layoutOverseaPrivateProtocol: View get() = findViewById(R.id.layoutOverseaPrivateProtocol)
val View.viewPhoneNumberInput: PhoneNumberInputView get() = findViewById(R.id.viewPhoneNumberInput)
val View.viewSmsCodeInput: SmsCodeInputView get() = findViewById(R.id.viewSmsCodeInput)
