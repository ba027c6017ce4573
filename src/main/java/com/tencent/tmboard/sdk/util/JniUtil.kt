/*
 * Binds a Kotlin singleton to whiteboard routines implemented in native code through JNI. Every
 * member except instance is an external function with no Kotlin body. Arguments such as Surface,
 * View, Bitmap, strings and arrays therefore go straight to native code, with no checks, copying
 * or state kept here. Results come back only as primitives, an IntArray or a nullable
 * TextEditInfo. Calling any of these functions before the native side is bound throws
 * UnsatisfiedLinkError.
 */
package com.tencent.tmboard.sdk.util

import android.graphics.Bitmap
import android.view.Surface
import android.view.View
import androidx.annotation.ColorInt
import com.tencent.tmboard.sdk.base.TextEditInfo

object JniUtil {
    /** The object itself, under the name its callers use. */
    val instance: JniUtil get() = this

    external fun setMultiTouch(enabled: Boolean)
    external fun setPartialEraseEnabled(enabled: Boolean)
    external fun enableOfflineGpuSurface(enabled: Boolean)
    external fun setHightLighterMfEnabled(enabled: Boolean)

    external fun initConfiguration(width : Int, height : Int, density : Float)

    external fun startWhiteboardEngine()

    external fun initWhiteBoardSurface(surface: Surface, width: Int, height: Int, density: Float)

    external fun initWhiteBoardView(whiteBoardView: View, width: Int, height: Int,  bitmap: Bitmap)

    external fun updateWhiteboardConfig(surface: Surface, left: Int, top: Int, width: Int, height: Int, density: Float)

    external fun releaseWhiteBoardSurface()

    external fun stopWhiteboardEngine()

    external fun resetBoard()

    external fun closeBoard(clearCache: Boolean)

    external fun openBoard(type: Int)

    external fun openCooperatorBoard(type: Int,uInt : Long)

    /**
     * The result is nullable, so callers must handle a null TextEditInfo.
     */
    external fun enterEditText(x: Float, y: Float):TextEditInfo?

    external fun editingText(newTexts: Array<String?>, x: Float, y: Float)

    external fun endEditText()

    external fun setFontLibPath(path: String)

    external fun dynamicSendViewData()

    external fun drawText(newText: String, x: Float, y: Float)

    external fun getCurrentBoardTab():Int

    external fun deleteBoardTab(position:Int)

    external fun updateViewRender()

    external fun updateBitmap(width: Int, height: Int, bitmap:Bitmap)

    external fun updateBitmapByPosition(width: Int, height: Int, bitmap:Bitmap, position: Int)

    external fun tapEventCancelAll()

    external fun tapDown(x: Float, y: Float)

    external fun tapUp(x: Float, y: Float)

    external fun tapMoved(x: Float, y: Float)

    external fun tapMultiFingersDown(x:Float, y:Float, pointerId:Int)

    /**
     * The three arrays arrive as given, and nothing here checks that their lengths match.
     */
    external fun tapMultiFingersMoved(x:FloatArray, y:FloatArray,pointerId:IntArray)

    external fun tapMultiFingersUp(x:Float, y:Float, pointerId:Int)

    external fun handleCooperationMove(type:Int,state:Int,translateX:Float, translateY:Float)

    external fun handleCooperationZoom(type:Int,state:Int,centerX:Float,centerY:Float,scale:Float)

    external fun sendWhiteBoardData()

    external fun setBackgroundBitmap(bitmap:Bitmap,bitmap_width: Int,bitmap_height : Int)

    /**
     * The annotation marks color as a packed ARGB int, not a resource ID.
     */
    external fun setBackgroundColor(@ColorInt color:Int)

    external fun UpdateCooperationData()

    external fun selectBoardTab(position: Int)

    external fun getIsSpeedDevice():Boolean

    external fun getToolType():Int

    external fun addImageByPath(path: String, left: Float, top: Float, width: Int, height: Int)

    external fun scaleImage(left: Float, top: Float, width: Int, height: Int)

    external fun recycleWhiteBoardView()

    external fun recycleBitmap()

    external fun recycleCanvas()

    external fun getWrittenBoardTabArray():IntArray

    external fun getTextFontSize():Float

    external fun getTextFontColor():Int

    external fun getTextFontStyle():Int

    external fun insertBoardTab(position:Int)

    external fun releasePenSpeedCanvas()

    /**
     * Returns nothing, so any result can reach the caller only through side effects such as
     * writing into the passed Bitmap.
     */
    external fun getBitmapByPosition(bitmap: Bitmap,position:Int)

    /**
     * Accepts null as the bitmap, and the native side decides what null means.
     */
    external fun addCanvasLayer(bitmap: Bitmap?)

    external fun deleteCanvasLayer()

    external fun checkSupportPartialRedraw():Boolean

}
