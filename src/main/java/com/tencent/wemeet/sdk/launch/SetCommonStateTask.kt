/*
 * Launch task that sets up routing with a gesture browser navigator and a split activity resolver,
 * initializes the MVVM util module, and defers UI kit setup until the app initializer is ready.
 */
package com.tencent.wemeet.sdk.launch

import app.torvirio.TorviRioInitializer
import com.tencent.wemeet.components.webcore.GestureBrowserRouter
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.base.router.SplitActivityResolver
import com.tencent.wemeet.sdk.base.router.WeMeetRouterNavigator
import com.tencent.wemeet.sdk.util.UiKitImageLoader
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask
import uikit.UiKitManager

class SetCommonStateTask(name: String = "SetCommonStateTask") :
    LaunchTask(name, true) {

    override fun run() {
        // 初始化浏览路由
        WeMeetRouterNavigator.install()
        WeMeetRouterNavigator.setBrowserNavigator(GestureBrowserRouter)
        WeMeetRouterNavigator.setActivityStarterDelegate(SplitActivityResolver)

        // MVVM util 模块的初始化
        TorviRioInitializer.initialize()


        // Inside the block the common-loaded mark comes after UiKitManager.init, so code keyed on
        // that state finds the UI kit already set up.
        AppInitializer.runWhenInitialized {
            UiKitManager.init(AppGlobals.application, UiKitImageLoader())
            // 标记App公共组件已经加载完成
            AppCommonStates.setAppCommonLoaded()
        }
    }
}
