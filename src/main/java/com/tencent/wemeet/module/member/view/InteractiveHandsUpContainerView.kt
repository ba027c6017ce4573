/*
 * Constraint layout that hands itself to ViewInjector once inflation finishes; its constructors
 * all require an AttributeSet, so it is built from XML.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import injection.ViewInjector
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "member")
class InteractiveHandsUpContainerView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection runs after super and after the XML children are attached.
        ViewInjector.inject(this)
    }
}
