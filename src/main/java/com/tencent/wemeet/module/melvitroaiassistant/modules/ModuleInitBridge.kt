/*
 * Exposes a native init entry point whose name shrinkers must preserve.
 */
package com.tencent.wemeet.module.melvitroaiassistant.modules

import androidx.annotation.Keep

@Keep
object ModuleInitBridge {

   /**
    * Has a native body, so its library must be loaded before calling.
    */
   @Keep
    external fun init()
}
