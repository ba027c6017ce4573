package com.tencent.wemeet.sdk.appcommon.mvvm

/**
 * Module defaults to SELF; use ofApp for APP.
 */
public class ViewModelMetadata(public val type: Int, public val module: Module = Module.SELF) {
    public companion object {
        public fun of(type: Int): ViewModelMetadata = ViewModelMetadata(type)
        public fun ofApp(type: Int): ViewModelMetadata = ViewModelMetadata(type, Module.APP)
    }
}
