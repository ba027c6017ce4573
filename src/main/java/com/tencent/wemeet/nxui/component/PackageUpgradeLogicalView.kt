/*
 * A frame layout whose only content is the inflated upgrade layout. The binding is inflated at
 * construction with this view as parent, so callers reach child views through binding.
 */
package com.tencent.wemeet.nxui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import rd.PackageUpgradeLogicalViewBinding

class PackageUpgradeLogicalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding: PackageUpgradeLogicalViewBinding =
        PackageUpgradeLogicalViewBinding.inflate(LayoutInflater.from(context), this)
}
