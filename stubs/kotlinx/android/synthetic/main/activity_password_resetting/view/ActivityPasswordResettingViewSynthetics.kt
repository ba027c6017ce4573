// Stand-in for the Kotlin Android Extensions synthetic properties of activity_password_resetting (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.activity_password_resetting.view

import android.view.View
import android.widget.TextView
import com.tencent.wemeet.app.R
import com.tencent.wemeet.sdk.account.view.CommonProgressButton
import com.tencent.wemeet.sdk.account.view.PasswordWithTipsInputView
import com.tencent.wemeet.sdk.base.widget.HeaderView

val View.headerView: HeaderView get() = findViewById(R.id.headerView)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val View.btnConfirm: CommonProgressButton get() = findViewById(R.id.btnConfirm)
val View.viewPasswordInput: PasswordWithTipsInputView get() = findViewById(R.id.viewPasswordInput)
