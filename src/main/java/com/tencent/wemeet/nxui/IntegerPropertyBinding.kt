package com.tencent.wemeet.nxui

import com.tencent.wemeet.sdk.appcommon.Variant

open class IntegerPropertyBinding : AdaptedPropertyBinding {
    constructor(adapter: NXVariantConverter, setter: NXViewValueBinder) : super(adapter, setter)
    /**
     * Uses Variant::asInt as the default converter.
     */
    constructor(setter: NXViewValueBinder) : this(Variant::asInt, setter)
    /** Takes a setter typed for one view class, e.g. ::setScaleType(view: WMVideoView, value: Int). */
    constructor(setter: (Nothing, Int) -> Unit) : this(NXViewValueBinder(setter))
}
