/*
 * Builds the binding container for a PackageUpgradeLogicalView by passing its own bindings, which
 * declare no properties, together with VisibilityPropertyBindings to combine.
 */
package com.tencent.wemeet.nxui.component

import com.tencent.wemeet.nxui.NXContainerView
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.VisibilityPropertyBindings
import com.tencent.wemeet.nxui.combine

class PackageUpgradeBindings(view: PackageUpgradeLogicalView) : NXViewPropertyBindings<PackageUpgradeLogicalView>(view) {
    companion object {
        fun create(view: PackageUpgradeLogicalView): NXContainerView {
            return combine(
                PackageUpgradeBindings(view),
                VisibilityPropertyBindings(view)
            )
        }
    }

    /**
     * An empty map means this class adds no property names of its own to the combined container.
     */
    override fun getProperties(): Map<String, Any> {
        return emptyMap()
    }
}
