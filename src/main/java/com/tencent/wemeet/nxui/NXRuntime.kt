/*
 * Connects a native rendering layer to Android views, which the two sides pass back and forth as
 * long handles stored in GlobalViewRefTable. init stores the application and starts
 * NativeRenderBridge with a JNI mode taken from settings or from detection. setFactory hands
 * native code a wrapper around an NXViewCreator, which creates child views under a parent handle
 * and tears them down again. The inflate functions pass the root's native view to a native creator
 * and resolve the returned handle to an NXView.
 */
package com.tencent.wemeet.nxui

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewRefTable
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault
import render.NativeRenderBridge

internal object NXRuntime {
    /** The object itself, under the name its callers use. */
    val instance: NXRuntime get() = this

  lateinit var application: Application
  var isInitialized: Boolean = false
  val mainHandler = Handler(Looper.getMainLooper())

  @Keep
  private class NXViewFactoryWrapper(
    private val factory: NXViewCreator
  ) {
    data class CreateResult(
      val nxView: NXView<*>,
      val parentNXView: NXView<*>?
    )

    // Wraps paramsPtr in a Variant, binds the new NXView to nativeNxView, applies the properties
    // after that, and returns a new handle for the underlying Android view.
    fun createNXView(nativeNxView: Long, viewType: String, parentRef: Long, index: Int, paramsPtr: Long): Long {
      val properties = Variant.fromNative(paramsPtr, false)
      val view = createNXView(viewType, parentRef, index, properties).nxView
      view.bindNativePtr(nativeNxView)
      view.setProperties(properties)
      return GlobalViewRefTable.addRef(view.view)
    }

    // The parent handle must resolve, since getOrThrow is used. The parent's NXView may reuse or
    // create the child at index, and the factory is used when there is no parent NXView or it
    // yields null.
    private fun createNXView(viewType: String, parentRef: Long, index: Int, params: Variant): CreateResult {
      val parent = GlobalViewRefTable.getOrThrow(parentRef)
      val context = parent.context
      val parentNXView = NXViewHelpers.findNXView(parent)
      // Fall back to creating the view directly when the parent NXView does not provide a child.
      val nxView: NXView<*> = parentNXView?.getOrCreateChild(index) { parentView: View ->
        factory.createView(context, viewType, parentView as ViewGroup, params)
      } ?: factory.createView(context, viewType, parent as ViewGroup, params)
      nxView.viewType = viewType
      return CreateResult(nxView, parentNXView)
    }

    fun destroyNXView(viewRef: Long) {
      // The handle is removed first, so it can no longer be resolved while the view is released
      // and detached.
      val view = GlobalViewRefTable.removeRef(viewRef)
      val nxView = NXViewHelpers.requireNXView(view)
      nxView.release()

      // Only a ViewGroup parent detaches the view; any other parent leaves it in place.
      view.parent?.let { (it as? ViewGroup)?.removeView(view) }

      // Hand the view back to the factory so it can be pooled.
      factory.bindView(view, nxView.viewType, nxView)
    }
  }

  fun init(application: Application, getDetectedJniMode: () -> Int) {
    // A second init fails this check and throws IllegalStateException.
    check(!this::application.isInitialized)
    this.application = application

    // jniMode reads settings through application, so it must follow the assignment above.
    val mode = jniMode
    val detectedMode = getDetectedJniMode()
    val tag = LogTag.DEFAULT
    LoggerHolder.log(6, tag.name, "mode = $mode, detectedJniMode = $detectedMode", null, "NXRuntime.kt", "init", 45)
    NativeRenderBridge.INSTANCE.init(
      if (mode == 0) detectedMode else mode
    )
  }

  /**
   * Stored JNI mode; 0 means the detected mode is used.
   */
  var jniMode: Int
    get() = application.getSettings().getInt("jni_mode", 0)
    set(value) {
      // apply() writes asynchronously, and in this object the value reaches NativeRenderBridge
      // only through init.
      application.getSettings().edit().putInt("jni_mode", value).apply()
    }

  fun setFactory(creator: NXViewCreator) {
    nativeSetFactory(NXViewFactoryWrapper(creator))
  }

  fun inflateNXViewForName(root: NXViewRoot, name: String, params: Variant) {
    inflateNXViewOrAssert(root, { "cannot create NXView from name: $name" }) {
      nativeCreateNxViewFromName(name, it, params.nativePtr())
    }
  }

  fun inflateNXViewFromNavigatorContext(root: NXViewRoot, navigatorContext: Variant) {
    inflateNXViewOrAssert(root, { "cannot create NXView from navigator context: $navigatorContext" }) {
      nativeCreateNxViewFromNavigatorContext(navigatorContext.nativePtr(), it)
    }
  }

  /**
   * On failure a fault is logged instead of thrown, and the message lambda is only evaluated in
   * that case.
   */
  private fun inflateNXViewOrAssert(root: NXViewRoot, message: () -> String, creator: (Long) -> Long) {
    val view = inflateNXView(root, creator)
    if (view == null) {
      logFault(message(), "NXRuntime.kt", "inflateNXViewOrAssert", 97)
    }
  }

  /**
   * @param creator receives the root's native view and returns a view reference, or 0 when nothing was created
   */
  private fun inflateNXView(root: NXViewRoot, creator: (Long) -> Long): NXView<*>? {
    val nxViewRef = creator(root.nativeView)
    // A 0 handle means nothing was created, which the caller reports as a fault.
    if (nxViewRef == 0L) {
      return null
    }
    return getViewFromRef(nxViewRef)
  }

  fun getViewFromRef(viewRef: Long): NXView<*> {
    return NXViewHelpers.requireNXView(GlobalViewRefTable.getOrThrow(viewRef))
  }

  /**
   * Returns whatever native value nativeCreateNativeViewRoot produces for the given view handle.
   */
  fun createNativeViewRoot(viewRef: Long) = nativeCreateNativeViewRoot(viewRef)

  @JvmStatic
  private external fun nativeGetViewReference(nativeViewPointer: Long): Long

  @JvmStatic
  private external fun nativeCreateNativeViewRoot(viewRef: Long): Long

  @JvmStatic
  private external fun nativeCreateNxViewFromName(name: String, parent: Long, params: Long): Long

  @JvmStatic
  private external fun nativeCreateNxViewFromNavigatorContext(navigatorContext: Long, parent: Long): Long

  @JvmStatic
  private external fun nativeGetJniMeasurement(): IntArray

  @JvmStatic
  private external fun nativeSetFactory(factory: NXViewFactoryWrapper)
}
