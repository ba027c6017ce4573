/*
 * A dialog fragment that gives its MVVMDialog the navigator context read from its arguments. That
 * context is a lazily created Variant, copied from the arguments bundle or created as an empty
 * map. setArguments overwrites this same Variant in place, so onCreateDialog and anyone already
 * holding navigatorContext see the latest values.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AppCompatDialogFragment

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.mvvm.NavigatorOwner
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.LazyValue

import fragment.visibility.FragmentVisibilityHost
import fragment.visibility.FragmentVisibilityObserver

import java.util.concurrent.CopyOnWriteArrayList

/**
 * MVVM风格DialogFragment基类
 */
open class MVVMDialogFragment : AppCompatDialogFragment(), NavigatorOwner, FragmentVisibilityHost {
    /**
     * The list is copy-on-write so that observers can be added or removed while it is being
     * iterated.
     */
    override val fragmentVisibilityChangedListeners =
        CopyOnWriteArrayList<FragmentVisibilityObserver>()

    private val mNavigatorContext = LazyValue {
        arguments?.let {
            NavigatorContexts.getFromBundle(it)?.copy()
        } ?: Variant.CREATOR.newMap().variant
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Until app common is loaded, the Variant is left untouched; if the lazy value is first
        // computed later, it still reads the new arguments.
        if (!AppCommonStates.appCommonLoaded) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "appCommonLoaded is false and return", null, "MVVMDialog.kt", "setArguments", 41)
            return
        }
        mNavigatorContext.getOrCompute().assign((arguments?.let {
            NavigatorContexts.getFromBundle(it)
        } ?: Variant.CREATOR.newMap().variant).copy())
    }

    override val navigatorContext: Variant
        get() = mNavigatorContext.getOrCompute()

    /**
     * This is final so that every dialog gets navigatorParams; subclasses customize the dialog
     * through onCreateFragmentDialog instead.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = onCreateFragmentDialog(savedInstanceState)
        dialog.navigatorParams = navigatorContext
        return dialog
    }

    open fun onCreateFragmentDialog(savedInstanceState: Bundle?): MVVMDialog {
        return MVVMDialog(context, theme)
    }
}
