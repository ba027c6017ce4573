/*
 * Maps string view-type keys to factories that pair a view constructor with its bindings creator.
 * A key such as "uikit.video_view" resolves to a factory built from WMVideoView and
 * WMVideoViewBindings.create.
 */
package com.tencent.wemeet.nxui.component

import com.tencent.wemeet.components.pag.view.WemeetPAGView
import com.tencent.wemeet.nxui.ViewMappingProvider
import com.tencent.wemeet.nxui.createViewFactory

object NXUIComponentViewMapping: ViewMappingProvider {

    /**
     * Expression body, so a new map is built on every call; each key appears once and names
     * exactly one factory.
     */
    override fun getViewMapping() = mapOf(
        "component.check_for_updates" to createViewFactory(::CheckForUpdatesView, CheckForUpdatesBindings::create),
        "component.pag_view" to createViewFactory(::WemeetPAGView, WemeetPAGViewBindings::create),
        "component.package_upgrade_logical_view" to createViewFactory(::PackageUpgradeLogicalView, PackageUpgradeBindings::create),
        "system.calling_container_bridge_view" to createViewFactory(::CallingContainerBridgeView, CallingContainerBindings::create),
        "uikit.video_view" to createViewFactory(::WMVideoView, WMVideoViewBindings::create)
    )
}
