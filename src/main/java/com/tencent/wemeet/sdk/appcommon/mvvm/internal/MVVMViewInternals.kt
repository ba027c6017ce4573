/*
 * Resolves, creates and looks up the view models bound to MVVM views. A view model is created by
 * reading the view class's declared MVVMView type argument, cached per view class. It is either
 * built reflectively or, when no concrete type is declared, built from the view's metadata through
 * the module runtime. Attached view models are read from the view's MVVM context lifecycle. The
 * strict getter logs and throws when the context or the model is missing, and the nullable getter
 * returns null instead.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.internal

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.NoViewModelAttachedException
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.mvvmContextOrNull
import com.tencent.wemeet.sdk.appcommon.mvvm.getRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.tags
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.R
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

private val genericTypeCache = ConcurrentHashMap<Class<*>, Class<StatefulViewModel>>()

internal fun createViewModelOf(view: MVVMView<*>, moduleRuntime: ModuleRuntime): StatefulViewModel {
    // A type argument that resolves to the base StatefulViewModel means no concrete model was
    // declared, so a local model is built from the metadata type. For example, a view declared as
    // MVVMView<FooVm> gets FooVm() through its no-argument constructor, which must exist or the
    // reflective call throws.
    val vm: StatefulViewModel = when (val genericTypeArgument = getGenericTypeArgumentOfView(view)) {
        StatefulViewModel::class.java -> LocalStatefulViewModel.create(
            moduleRuntime, view.viewModelMetadataCompat.type
        )
        else -> genericTypeArgument.getDeclaredConstructor().newInstance()
    }

    return vm
}

/**
 * 通过泛型参数声明拿到 MVVMView 中的 <VM : StatefulViewModel> 的 Class
 *
 * 结果按 View 的类缓存
 */
private fun getGenericTypeArgumentOfView(view: Any) = genericTypeCache.getOrPut(view.javaClass) {
    view.javaClass.viewModelClass
}

internal val MVVMView<*>.moduleRuntime: ModuleRuntime
    get() = viewModelMetadataCompat.module.getRuntime(this)

/**
 * Only the context itself and, for a ContextThemeWrapper, its direct base context are checked;
 * deeper wrapper chains are not unwrapped.
 */
internal val Context.observableLayoutInflater: ObservableLayoutInflater? get() {
    val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    if (layoutInflater is ObservableLayoutInflater) return layoutInflater

    if (this is ContextThemeWrapper) {
        val baseLayoutInflater = baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (baseLayoutInflater is ObservableLayoutInflater) return baseLayoutInflater
    }

    return null
}

@Suppress("UNCHECKED_CAST")
private val Class<in View>.viewModelClass: Class<StatefulViewModel>
    get() {
        // Only interfaces declared directly on this class are inspected, and the first type
        // argument must be a plain class for the cast to succeed.
        genericInterfaces.forEach {
            if (it is ParameterizedType && it.rawType == MVVMView::class.java) {
                if (it.actualTypeArguments.isNotEmpty()) {
                    return it.actualTypeArguments[0] as Class<StatefulViewModel>
                }
            }
        }

        // Object and interfaces have no superclass, so the search ends with the base model type.
        val superclass = this.superclass ?: return StatefulViewModel::class.java

        // Walks up while ancestors still implement MVVMView. For example, with B extending A and A
        // implementing MVVMView<AVm>, B declares nothing itself, so the recursion on A returns
        // AVm.
        return if (
            MVVMView::class.java.isAssignableFrom(superclass)
        ) {
            superclass.viewModelClass
        } else {
            // A superclass outside MVVMView ends the search with the base type, which sends
            // creation down the local view model path.
            return StatefulViewModel::class.java
        }
    }

internal val MVVMView<*>.viewModelMetadataCompat: ViewModelMetadata
    get() {
        // Stateful views supply full metadata; other views get metadata built from their view
        // model type alone.
        return if (this is MVVMStatefulView) {
            viewModelMetadata
        } else {
            ViewModelMetadata(this.viewModelType)
        }
    }

@Suppress("UNCHECKED_CAST")
internal fun <VM : StatefulViewModel> getViewModelOf(view: MVVMView<VM>): VM {
    val mvvmContext = view.mvvmContextOrNull

    // A missing context and a missing model are reported separately, so the exception message
    // shows which lookup failed.
    if (mvvmContext == null) {
        throw noMVVMContextForView(view)
    }

    val viewModel =
        mvvmContext.lifecycle.viewModelLifecycle.getViewModel(view) as VM?

    if (viewModel == null) {
        throw noViewModelForView(view)
    }

    return viewModel
}

@Suppress("UNCHECKED_CAST")
internal val <VM : StatefulViewModel> MVVMView<VM>.viewModelOrNull: VM?
    get() {
        val mvvmContext = this.mvvmContextOrNull
        // Same lookup as getViewModelOf, but each missing step yields null without logging.
        return mvvmContext?.lifecycle?.viewModelLifecycle?.getViewModel(this) as VM?
    }

private fun noMVVMContextForView(view: MVVMView<*>): Throwable {
    // The key and the view's tags are logged before the exception is built, and the caller throws
    // it.
    LoggerHolder.log(
        3, LogTag.DEFAULT.name,
        "NoViewModelAttachedException: key = ${R.id.tag_view_context}, tags = ${view.tags}, view = $view",
        null, "MVVMViewInternals.kt", "noMVVMContextForView", 24
    )
    return NoViewModelAttachedException(
        view, "no mvvm context associated with view: ${view.javaClass}"
    )
}

private fun noViewModelForView(view: MVVMView<*>): Throwable {
    LoggerHolder.log(
        3, LogTag.DEFAULT.name,
        "NoViewModelAttachedException: $view",
        null, "MVVMViewInternals.kt", "noViewModelForView", 29
    )
    return NoViewModelAttachedException(
        view, "no view model associated with view: ${view.javaClass}"
    )
}
