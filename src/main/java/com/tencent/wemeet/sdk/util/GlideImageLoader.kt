package com.tencent.wemeet.sdk.util

/** The screens' name for the Glide image engine (GlideLoader). */
typealias GlideImageLoader = GlideLoader
