/*
 * Pairs a view model with a replaceable, initially absent callback.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

class ViewModelHolder(
    val viewModel: StatefulViewModel,
    var callback: ViewModelCallbackInterface? = null
)
