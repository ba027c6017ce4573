/*
 * Exposes one entry point that returns the key the registry's fallback instance builds from a
 * module's path, name and version.
 */
package com.tencent.wemeet.module.install

import androidx.annotation.Keep
import com.tencent.wemeet.sdk.module.ModuleRegistry

/**
 * Sdk for app module.
 */
object ModuleInstallApi {

    /**
     * Install module.
     */
    @Keep
    fun install(path: String, name: String, version: String): String {
        return ModuleRegistry.fallbackInstance.buildModuleKey(path, name, version)
    }

}
