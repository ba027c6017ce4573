package com.tencent.wemeet.sdk.module

/**
 * A module as the metadata lists it: its name, which also names its directory, and the version
 * that is installed.
 */
data class ModuleInfo(val moduleName: String, val version: String) {
    val name: String get() = moduleName
    val id: String get() = moduleName
}
