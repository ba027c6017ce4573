// Stand-in for the Kotlin Android Extensions synthetic properties of view_password_with_tips (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.view_password_with_tips.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wemeet.app.R

val View.btnClearPassword: ImageView get() = findViewById(R.id.btnClearPassword)
val View.btnShowPassword: ImageView get() = findViewById(R.id.btnShowPassword)
val View.etPassword: EditText get() = findViewById(R.id.etPassword)
val View.tvPasswordTitle: TextView get() = findViewById(R.id.tvPasswordTitle)
val View.tvSetPasswordTips: TextView get() = findViewById(R.id.tvSetPasswordTips)
