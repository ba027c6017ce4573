package com.tencent.wemeet.nxui

import com.tencent.wemeet.sdk.appcommon.Variant

open class LongPropertyBinding : AdaptedPropertyBinding {
    constructor(adapter: NXVariantConverter, setter: NXViewValueBinder) : super(adapter, setter)
    /**
     * Uses Variant::asInteger as the default converter.
     */
    constructor(setter: NXViewValueBinder) : this(Variant::asInteger, setter)
    /** Takes a setter typed for one view class, e.g. ::setScaleType(view: WMVideoView, value: Long). */
    constructor(setter: (Nothing, Long) -> Unit) : this(NXViewValueBinder(setter))
}
