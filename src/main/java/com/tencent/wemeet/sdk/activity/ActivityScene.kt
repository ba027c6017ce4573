/*
 * Marks activity classes with scene flags that are kept at runtime, so code can read them back
 * from a live activity by reflection.
 */
package com.tencent.wemeet.sdk.activity

import android.app.Activity

/**
 * ActivityScene 注解, 用于进行activity级别的场景控制
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScene(val sceneFlags: Long) {

    companion object {
        const val SCENE_FLAG_NON_IN_MEETING: Long = 0x1

        /**
         * The annotation is read from the activity's concrete runtime class, so this returns null
         * when that class itself does not carry it.
         */
        fun findSceneAnnotation(activity: Activity): ActivityScene? {
            val clazz = activity.javaClass
            return clazz.getAnnotation(ActivityScene::class.java)
        }
    }
}
