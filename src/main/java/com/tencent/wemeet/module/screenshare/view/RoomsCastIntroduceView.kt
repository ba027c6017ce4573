/*
 * A layout that creates its binding while being constructed and fills the title, subtitle and
 * skip-button texts from a Bundle. It keeps the close action it is given for later use. The skip
 * button's clicks reach onClick through a throttled listener registered after XML inflation.
 * bindData must run before the first skip tap, since the stored callback is needed then.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import app.screenshare.binding.RoomsCastIntroduceBinding

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView

@WemeetModule(name = "screen_share")
class RoomsCastIntroduceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    View.OnClickListener {
    /**
     * Reading this lateinit property before bindData assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dismissFragment: () -> Unit

    /**
     * Created in the property initializer, so the child views exist before onFinishInflate or
     * bindData use them.
     */
    val binding = RoomsCastIntroduceBinding.inflate(
        LayoutInflater.from(context), this
    )

    fun bindData(bundle: Bundle, dismissDialog: () -> Unit) {
        //标题
        binding.titleText.text =
            bundle.getString("InputRoomsCodeCommonNewGuideTipsFields_kStringMainTitle")
        // A missing key yields null, which the TextView shows as empty text.
        binding.imageText.text = bundle.getString("InputRoomsCodeCommonNewGuideTipsFields_kStringSubTitle")
        //跳过
        binding.jumpButton.text = bundle.getString("InputRoomsCodeCommonNewGuideTipsFields_kStringJumpButtonTitle")
        this.dismissFragment = dismissDialog
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the view with id btvJump runs the close callback; any other id falls through
            // with no action.
            R.id.btvJump -> dismissFragment()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only when this view is inflated from XML, so the click handler is
        // registered only on that path; 1000 is passed as the throttle interval.
        binding.jumpButton.setOnThrottleClickListener(this, 1000)
    }

    override val viewModelType get(): Int {
        return 1129421707
    }
}
