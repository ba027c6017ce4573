/*
 * Provides the audio module's single runtime object, built on the shared WebKitCallback instance.
 */
package com.tencent.wemeet.module.audio.modules

import audio.WebKitCallback
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object AudioModuleRuntime : ModuleRuntime(WebKitCallback.instance)
