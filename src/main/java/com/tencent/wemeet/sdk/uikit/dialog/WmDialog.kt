package com.tencent.wemeet.sdk.uikit.dialog

/** The screens' name for the builder-style alert dialog. */
typealias WmDialog = WmOldDialog
