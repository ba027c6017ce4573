package com.tencent.wemeet.nxui

import com.tencent.wemeet.sdk.appcommon.Variant

class NXDefaultAdapterContext(
    adapter: NXVariantConverter,
    setter: NXViewValueBinder
) : AdaptedPropertyBinding(adapter, setter) {

    /**
     * Falls back to Variant::asString as the converter when only a setter is given.
     */
    constructor(setter: NXViewValueBinder) : this(Variant::asString, setter)
    /** Takes a setter typed for one view class, e.g. ::setScaleType(view: WMVideoView, value: String). */
    constructor(setter: (Nothing, String) -> Unit) : this(NXViewValueBinder(setter))
}
