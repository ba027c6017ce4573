package com.tencent.wemeet.sdk.appcommon.modularization

/**
 * Key of an extension view in a [ViewMapping]; built with LayoutId.of inside a mapping.
 */
abstract class LayoutId {
    companion object
}
