/*
 * Offers an init entry point that takes the Application; its body is empty.
 */
package app.init

import android.app.Application

/**
 * Module initializer
 */
object AppInitializer2 {
    fun init(application: Application) {

    }
}
