package com.tencent.wemeet.nxui

import com.tencent.wemeet.sdk.appcommon.Variant

class BooleanPropertyBinding : AdaptedPropertyBinding {
    constructor(adapter: NXVariantConverter, setter: NXViewValueBinder) : super(adapter, setter)
    /**
     * Uses Variant::asBoolean as the default converter.
     */
    constructor(setter: NXViewValueBinder) : this(Variant::asBoolean, setter)
}
