/*
 * Holds the bitmap used as a share cover image.
 */
package com.tencent.wemeet.sdk.sharing

import android.graphics.Bitmap

class CoverImage(
    val bitmap: Bitmap,
)
