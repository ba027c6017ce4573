/*
 * Wraps an external OES texture supplied by a reference-counted SurfaceTextureHolder so the canvas
 * can draw it, with size and padding set by the caller rather than read from the holder. A holder
 * is attached either strongly through textureHolder, which retains it and later releases it, or
 * weakly through weakTextureHolder, which does neither. onBind takes an extra reference to the
 * current holder, locks its texture and stores the id for drawing. onUnbind must follow to unlock
 * and release that same holder. Holder swaps, binding and release all synchronize on this
 * instance.
 */
package com.tencent.xcast

import android.annotation.TargetApi
import android.opengl.GLES11Ext
import android.os.Build
import androidx.annotation.WorkerThread

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class ExternalOESTexture() : BasicTexture() {
    private var _height = 0
    private var _paddingX = 0
    private var _paddingY = 0
    private var _texHeight = 0
    private var _texWidth = 0
    private var _width = 0

    private var needDrawWithoutPadding: Boolean = false
    private var rotateDegree: Int = 0

    override fun getHeight(): Int {
        return _height
    }
    override fun getWidth(): Int {
        return _width
    }
    override fun getPaddingX(): Int {
        return _paddingX
    }
    override fun getPaddingY(): Int {
        return _paddingY
    }
    override fun getTextureHeight(): Int {
        return _texHeight
    }
    override fun getTextureWidth(): Int {
        return _texWidth
    }

    fun setPadding(x: Int, y: Int) {
        _paddingX = x
        _paddingY = y
    }

    override fun getNeedDrawWithoutPadding(): Boolean {
        return needDrawWithoutPadding
    }

    override fun getRotateDegree(): Int {
        return rotateDegree
    }

    fun setSize(width: Int, height: Int, texWidth: Int, texHeight: Int) {
        _width = width
        _height = height
        _texWidth = texWidth
        _texHeight = texHeight
    }

    private var _textureHolder: SurfaceTextureHolder? = null
    private var _weakSurfaceHolder = false
    private var _boundHolder: SurfaceTextureHolder? = null

    var textureHolder: SurfaceTextureHolder?
        get() = _textureHolder
        set(value) {
            // The new value is retained before the old one is released, so reassigning the same
            // holder never lets its count reach zero in between.
            synchronized(this) {
                value?.retain()
                // Only a holder attached through the strong setter was retained here, so only that
                // one is released.
                if (!_weakSurfaceHolder) {
                    _textureHolder?.release()
                }
                _textureHolder = value
                _weakSurfaceHolder = false
            }
        }

    var weakTextureHolder: SurfaceTextureHolder?
        get() = _textureHolder
        set(value) {
            // The value is not retained, so the flag marks it as not owned and later swaps or
            // release skip releasing it.
            synchronized(this) {
                if (!_weakSurfaceHolder) {
                    _textureHolder?.release()
                }
                _textureHolder = value
                _weakSurfaceHolder = true
            }
        }

    override fun getTarget(): Int {
        val textureHolder = _textureHolder
        // Without a holder the target defaults to the external OES target.
        return textureHolder?.getTexTarget() ?: GLES11Ext.GL_TEXTURE_EXTERNAL_OES
    }

    override fun isOpaque(): Boolean {
        return true
    }

    override fun freeResource() {
    }

    @WorkerThread
    override fun onBind(canvas: GLCanvas): Boolean {
        var textureHolder: SurfaceTextureHolder? = null
        // The extra retain keeps the holder alive while bound even if another thread replaces
        // textureHolder, and _boundHolder records which holder onUnbind must unlock.
        synchronized(this@ExternalOESTexture) {
            _textureHolder?.retain()
            textureHolder = _textureHolder
            _boundHolder = textureHolder
        }

        textureHolder?.also {
            if (getIds() == null) {
                setIds(IntArray(1))
            }
            // The id returned by lockTexture becomes slot 0 of ids, the texture id used for
            // drawing.
            getIds()!![0] = it.lockTexture()
            return true
        }
        return false
    }

    @WorkerThread
    override fun onUnbind() {
        synchronized(this@ExternalOESTexture) {
            // Reading and clearing _boundHolder in one step means a second onUnbind without a new
            // onBind does nothing.
            _boundHolder.also { _boundHolder = null }
        }?. also {
            it.unlockTexture()
            it.release()
        }
        return
    }

    override fun release() {
        synchronized(this@ExternalOESTexture) {
            if (!_weakSurfaceHolder) {
                _textureHolder?.release()
            }
            _textureHolder = null
            // _boundHolder is left alone, so a holder still bound keeps its own reference until
            // onUnbind releases it.
            setIds(null)
        }
    }
}
