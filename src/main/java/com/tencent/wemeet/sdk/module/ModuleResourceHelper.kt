/*
 * Links one resource loader to asset managers: installObserver sends each newly created asset
 * manager to the loader, and loadAssets applies the loader to an activity's resources. Both calls
 * do nothing while no loader is registered.
 */
package com.tencent.wemeet.sdk.module

import android.app.Activity
import android.content.res.Resources
import com.tencent.wemeet.sdk.module.hook.ResourcesManagerProxy

/**
 * 模块资源关联的helper工具集
 */
object ModuleResourceHelper {

    /** 已注册的资源加载器 */
    internal var loader: ResourceLoader? = null
        private set

    /**
     * 安装Assets观察者
     */
    fun installObserver() {
        ResourcesManagerProxy.observer = AssetManagerCreateListener()
    }

    /**
     * 注册资源加载器，仅首次注册生效
     */
    fun registerLoader(loader: ResourceLoader) {
        // Later registrations are ignored, so the first loader stays for the life of the process.
        if (this.loader != null) {
            return
        }
        this.loader = loader
    }

    /**
     * 加载指定的资源
     */
    fun loadAssets(resources: Resources, activity: Activity) {
        loader?.loadResource(resources.assets, activity)
    }
}
