package com.tencent.wemeet.nxui

import com.tencent.wemeet.sdk.appcommon.Variant

class BooleanPropertyBinding : AdaptedPropertyBinding {
    constructor(adapter: NXVariantConverter, setter: NXViewValueBinder) : super(adapter, setter)
    /**
     * Uses Variant::asBoolean as the default converter.
     */
    constructor(setter: NXViewValueBinder) : this(Variant::asBoolean, setter)
    /** Takes a setter typed for one view class, e.g. ::setScaleType(view: WMVideoView, value: Boolean). */
    constructor(setter: (Nothing, Boolean) -> Unit) : this(NXViewValueBinder(setter))
}
