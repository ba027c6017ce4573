package com.tencent.wemeet.sdk.util

/** Other names the screens use for the keyboard, system bar and density helpers. */
typealias InputUtils = KeyboardUtil

typealias StatusBarUtil = NavigationBarUtil

typealias DensityUtil2 = DensityUtil

/** The screens' name for the file helpers in StorageUtils. */
typealias FileUtil2 = StorageUtils
