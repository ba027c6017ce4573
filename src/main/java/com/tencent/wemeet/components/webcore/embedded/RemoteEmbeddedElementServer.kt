/*
 * Builds embedded elements by reflection when a binder client asks for one, and returns each
 * wrapped as a remote element stub. The requested class arrives as a ParcelableClass and is turned
 * into a Class. It is then built through instantiateElement with its attributes and wrapped so
 * incoming binder calls reach the local element. Any error during creation is logged, and an empty
 * remote element is returned in its place, so the error is not thrown back to the caller.
 * RemoteBinderProvider hands out this one server object as the binder.
 */
package com.tencent.wemeet.components.webcore.embedded

import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.Surface
import com.tencent.wemeet.components.webcore.IRemoteEmbeddedElement
import com.tencent.wemeet.components.webcore.IRemoteEmbeddedElementServer
import com.tencent.wemeet.ipc.BinderProvider
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.lang.ParcelableClass
import com.tencent.wemeet.sdk.lang.toClass
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.reflect.Constructor

internal object RemoteEmbeddedElementServer : IRemoteEmbeddedElementServer.ElementServerBase() {

    override fun createRemoteEmbeddedElement(elementClass: ParcelableClass, attrs: Map<Any?, Any?>?): IRemoteEmbeddedElement {
        return try {
            // A null attrs map passes null on to instantiateElement, not an empty Attributes, so
            // an Attributes constructor may receive null.
            instantiateElement(elementClass.toClass() as Class<EmbeddedElement>, attrs?.toElementAttributes()).toIRemoteEmbeddedElement()
        } catch (e: Throwable) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "[wee] create element error: $elementClass, attrs = $attrs",
                e,
                "RemoteEmbeddedElement.kt",
                "createRemoteEmbeddedElement",
                111
            )
            // Callers always get a usable element object; after a failure it is an empty stub
            // rather than an exception.
            IRemoteEmbeddedElement.EmptyRemoteElement()
        }
    }

    // Prefers a constructor taking Attributes, otherwise falls back to the no-arg one.
    private fun instantiateElement(elementClass: Class<EmbeddedElement>, attrs: Attributes?): EmbeddedElement {
        val constructor = elementClass.findConstructor(Attributes::class.java)
        return if (constructor != null) {
            constructor.newInstance(attrs)
        } else {
            // Class.newInstance needs an accessible no-arg constructor; if none exists it throws,
            // and createRemoteEmbeddedElement catches that and logs it.
            elementClass.newInstance()
        }
    }

    private fun <T : Any?> Class<T>.findConstructor(vararg parameterTypes: Class<*>): Constructor<out T>? {
        return try {
            // getConstructor only finds public constructors; a missing match becomes null so the
            // caller can fall back instead of throwing.
            this.getConstructor(*parameterTypes)
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    private fun Map<Any?, Any?>.toElementAttributes(): Attributes {
        return Attributes.wrap(this as Map<String, String>)
    }

    private fun EmbeddedElement.toIRemoteEmbeddedElement(): IRemoteEmbeddedElement {
        val element = this
        return object : IRemoteEmbeddedElement.RemoteElementBase() {
            override fun load(params: Map<Any?, Any?>?) {
                // load and unload are posted to the UI thread and return before the element runs
                // them, while the other callbacks below call the element directly on the binder's
                // calling thread.
                AppGlobals.runOnUiThread { element.load(params as Map<String, Any>) }
            }

            override fun unload() {
                AppGlobals.runOnUiThread { element.unload() }
            }

            override fun onVisibilityChanged(visible: Boolean) {
                element.onVisibilityChanged(visible)
            }

            override fun onRegionChanged(rect: Rect) {
                element.onRegionChanged(rect)
            }

            override fun onSurfaceCreated(surface: Surface) {
                element.onSurfaceCreated(surface)
            }

            override fun onSurfaceDestroyed(surface: Surface) {
                element.onSurfaceDestroyed(surface)
            }

            override fun onDestroy() {
                element.onDestroy()
            }

            override fun onRequestRedraw() {
                element.onRequestRedraw()
            }

            override fun onTouchEvent(event: MotionEvent): Boolean {
                return element.onTouchEvent(event)
            }
        }
    }

    internal class RemoteBinderProvider : BinderProvider {
        override fun createBinder(params: Bundle?, callback: (IBinder) -> Unit) {
            // Params are ignored, and every request gets the same singleton server.
            callback(RemoteEmbeddedElementServer)
        }
    }

}
