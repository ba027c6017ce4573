/*
 * Enum with two values, APP and SELF, naming a module.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

enum class Module {
    APP,
    SELF;
}
