/*
 * A linear layout that hands user info maps to its view model and picks that view model through
 * fixed metadata.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "audio")
class AudioAiSimIconContributeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), MVVMViewGroup<AudioAiSimIconContributeView> {
    fun sendUserInfo(userInfo: Variant.Map) {
        // Forwarded only while the view model is attached
        if (getViewModel().attached) getViewModel().handle(846914, userInfo)
    }

    /**
     * Each read of this property builds new metadata from the same fixed id.
     */
    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(775611512)
    }

}
