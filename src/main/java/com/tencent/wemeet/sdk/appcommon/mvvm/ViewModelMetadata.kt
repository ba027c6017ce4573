/*
 * Describes which view model type to build and whether it belongs to the app or to the view's own
 * module; the helpers turn that choice into a runtime or a module name.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.internal.ModuleRuntimeRegistry
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * Module defaults to SELF, the same result as of(type).
 */
public class ViewModelMetadata(public val type: Int, public val module: Module = Module.SELF) {
    public companion object {
        public fun of(type: Int): ViewModelMetadata = ViewModelMetadata(type)
        public fun ofApp(type: Int): ViewModelMetadata = ViewModelMetadata(type, Module.APP)
    }
}

internal fun Module.getRuntime(view: Any): ModuleRuntime {
    return when (this) {
        Module.APP -> ModuleRuntime.app
        // SELF takes the module name from the view's class, the same lookup that getModuleName
        // uses below.
        Module.SELF -> {
            ModuleRuntimeRegistry.getOrThrow(WemeetModule.getModuleName(view::class.java))
        }
    }
}

/**
 * Both when expressions must cover every Module value, so a new value needs a branch here and in
 * getRuntime.
 */
internal fun ViewModelMetadata.getModuleName(view: MVVMView<*>) = when (this.module) {
    Module.APP -> "app"
    Module.SELF -> WemeetModule.getModuleName(view::class.java)
}
