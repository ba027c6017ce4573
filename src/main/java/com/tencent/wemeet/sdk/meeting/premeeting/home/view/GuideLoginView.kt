/*
 * Exposes the child views of the guide/login layout. The layout comes from the binding returned by
 * ImageLoader.inflate, with this ConstraintLayout passed as parent. Each public property looks up
 * one child by id once, during construction, and keeps the reference for callers.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import jg.ImageLoader

@WemeetModule(name = "app")
class GuideLoginView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * This must be declared before the properties below. Kotlin runs property initializers in
     * declaration order, and every lookup reads binding.root.
     */
    private val binding: ViewBinding = ImageLoader.inflate(LayoutInflater.from(context), this)

    val llJoinMeeting: LinearLayout = binding.root.findViewById(R.id.llJoinMeeting)
    val btnRegisterOrLogin: View = binding.root.findViewById(R.id.btnRegisterOrLogin)
    val llWeChatLogin: View = binding.root.findViewById(R.id.llWeChatLogin)
    val btnSSOLogin: View = binding.root.findViewById(R.id.btnSSOLogin)
    val btnWeWorkLogin: View = binding.root.findViewById(R.id.btnWeWorkLogin)
    val btnGoogleLogin: View = binding.root.findViewById(R.id.btnGoogleLogin)

    /**
     * These are typed as TextView, so callers can set their text directly. The entries above are
     * only typed as View or LinearLayout.
     */
    val btnJoinMeeting: TextView = binding.root.findViewById(R.id.btnJoinMeeting)
    val tvGoogleLogin: TextView = binding.root.findViewById(R.id.tvGoogleLogin)
    val tvSSOLogin: TextView = binding.root.findViewById(R.id.tvSSOLogin)
    val tvWeWorkLogin: TextView = binding.root.findViewById(R.id.tvWeWorkLogin)
    val btnWeChatLogin: TextView = binding.root.findViewById(R.id.btnWeChatLogin)
    val tvEmailLogin: TextView = binding.root.findViewById(R.id.tvEmailLogin)
    val btnEmailLogin: View = binding.root.findViewById(R.id.btnEmailLogin)

}
