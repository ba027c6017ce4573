/*
 * A stateful MVVM view identified by viewModelMetadata; reading the deprecated viewModelType
 * throws an AssertionError.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

interface MVVMStatefulView : MVVMView<StatefulViewModel> {
    @Deprecated(message = "Replaced with viewModelMetadata", replaceWith = ReplaceWith("viewModelMetadata"))
    override val viewModelType: Int
        get() = throw AssertionError()

    val viewModelMetadata: ViewModelMetadata
}
