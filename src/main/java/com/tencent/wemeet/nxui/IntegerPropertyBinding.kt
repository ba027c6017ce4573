package com.tencent.wemeet.nxui

import com.tencent.wemeet.sdk.appcommon.Variant

open class IntegerPropertyBinding : AdaptedPropertyBinding {
    constructor(adapter: NXVariantConverter, setter: NXViewValueBinder) : super(adapter, setter)
    /**
     * Uses Variant::asInt as the default converter.
     */
    constructor(setter: NXViewValueBinder) : this(Variant::asInt, setter)
}
