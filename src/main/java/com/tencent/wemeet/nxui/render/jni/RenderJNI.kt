/*
 * Reads fields of native rendering data from Kotlin through one object whose dispatching methods
 * each forward a Long handle, plus an index or values where needed, to a native function and
 * return the result unchanged. Most fields have three native declarations: a plain JNI one, an
 * @FastNative one and an @CriticalNative one. The dispatcher picks among them with a when on
 * renderMode, which is read once when the object is initialized. Apart from that mode the Kotlin
 * side keeps no state, so the getters can be called in any order. Getters that return a Long hand
 * back values a caller can pass on as the ptr of another getter. fontMetricsSet is the one
 * dispatcher that sends values down to native code instead of reading them.
 */
package com.tencent.wemeet.nxui.render.jni

import dalvik.annotation.optimization.CriticalNative
import dalvik.annotation.optimization.FastNative
import kotlin.jvm.JvmStatic
import render.NativeRenderBridge

/**
 * As a Kotlin object this is a lazily created singleton, so renderMode is evaluated when RenderJNI
 * is first accessed, not when the process starts. If getJniMode throws at that point,
 * initialization of the object fails, and every later use of RenderJNI in the process fails as
 * well. Because renderMode is a val, the binding flavour picked then stays fixed for the rest of
 * the process.
 */
object RenderJNI {

    // Selects the JNI binding flavour: 2 uses the @FastNative entry points,
    // 3 the @CriticalNative ones, any other value the plain JNI ones.
    private val renderMode = NativeRenderBridge.INSTANCE.getJniMode()

    /**
     * Every dispatcher below has the same three-arm shape, so adding a field means declaring all
     * three externals and copying this when. For example, with renderMode equal to 3 a call goes
     * to CriticalNative_displayListOpRectTop; with 0, 1 or any other value outside 2 and 3 it goes
     * to the NormalNative variant. Only the binding for the mode actually chosen has to resolve,
     * because an external whose native side is missing fails with UnsatisfiedLinkError only when
     * it is called.
     */
    fun displayListOpRectTop(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpRectTop(ptr)
        3 -> CriticalNative_displayListOpRectTop(ptr)
        else -> NormalNative_displayListOpRectTop(ptr)
    }

    /**
     * This forwards ptr without checking it. A zero or stale handle reaches native code as it is,
     * so whatever happens then is decided on the native side, not here.
     */
    fun layerRectRight(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerRectRight(ptr)
        3 -> CriticalNative_layerRectRight(ptr)
        else -> NormalNative_layerRectRight(ptr)
    }

    /**
     * This is one of four linear-gradient coordinates read separately. The start and end pair only
     * make sense when taken from the same shader handle, and since shaderType is a separate call,
     * checking the shader's kind first is left to the caller.
     */
    fun shaderLinearGradientStartY(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_shaderLinearGradientStartY(ptr)
        3 -> CriticalNative_shaderLinearGradientStartY(ptr)
        else -> NormalNative_shaderLinearGradientStartY(ptr)
    }

    /**
     * This returns an Int count. saveOpCount and restoreOpCount are separate round trips, so a
     * caller pairing them reads each one on its own, with no snapshot tying the two reads
     * together.
     */
    fun displayListOpRestoreOpCount(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_displayListOpRestoreOpCount(ptr)
        3 -> CriticalNative_displayListOpRestoreOpCount(ptr)
        else -> NormalNative_displayListOpRestoreOpCount(ptr)
    }

    fun layerRectTop(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerRectTop(ptr)
        3 -> CriticalNative_layerRectTop(ptr)
        else -> NormalNative_layerRectTop(ptr)
    }

    /**
     * This radius comes from the same kind of shader handle as the linear-gradient getters. The
     * Kotlin code does not check the shader's kind before reading, so calling it on a non-radial
     * shader simply returns whatever native code reports.
     */
    fun shaderRadialGradientRadius(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_shaderRadialGradientRadius(ptr)
        3 -> CriticalNative_shaderRadialGradientRadius(ptr)
        else -> NormalNative_shaderRadialGradientRadius(ptr)
    }

    /**
     * Unlike the layerProperties rotations, which come as separate X, Y and Z values, a
     * display-list op exposes a single rotation angle.
     */
    fun displayListOpRotateDegrees(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpRotateDegrees(ptr)
        3 -> CriticalNative_displayListOpRotateDegrees(ptr)
        else -> NormalNative_displayListOpRotateDegrees(ptr)
    }

    /**
     * Each call takes the current Long and returns whatever native code yields next. No iterator
     * or cursor is kept on the Kotlin side, so any walk over layers, and the decision when to
     * stop, belongs entirely to the caller.
     */
    fun layersNext(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_layersNext(ptr)
        3 -> CriticalNative_layersNext(ptr)
        else -> NormalNative_layersNext(ptr)
    }

    /**
     * The tile mode is returned as a raw Int with no mapping to a Kotlin enum. Callers compare
     * against native-defined values, so a new mode on the native side passes through here without
     * any change.
     */
    fun shaderTileMode(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_shaderTileMode(ptr)
        3 -> CriticalNative_shaderTileMode(ptr)
        else -> NormalNative_shaderTileMode(ptr)
    }

    /**
     * This returns a Long rather than the corner values. The roundRect getters further down take a
     * Long parameter named roundRectRef or roundRectPtr, so corners and radii are read in later
     * calls; the Kotlin signatures do not tie the two together by type.
     */
    fun displayListOpRoundRect(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_displayListOpRoundRect(ptr)
        3 -> CriticalNative_displayListOpRoundRect(ptr)
        else -> NormalNative_displayListOpRoundRect(ptr)
    }

    /**
     * This works like layersNext. The result is a raw Long, and this object keeps no position, so
     * two walks over placements never interfere on the Kotlin side.
     */
    fun nativeViewPlacementNext(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_nativeViewPlacementNext(ptr)
        3 -> CriticalNative_nativeViewPlacementNext(ptr)
        else -> NormalNative_nativeViewPlacementNext(ptr)
    }

    /**
     * Like displayListOpType and outlineType, this is a raw Int discriminator. Which of the shader
     * getters are meaningful for a given handle is decided by the caller from this value.
     */
    fun shaderType(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_shaderType(ptr)
        3 -> CriticalNative_shaderType(ptr)
        else -> NormalNative_shaderType(ptr)
    }

    /**
     * This is the counterpart of displayListOpRestoreOpCount at the same dispatch cost: one Int
     * comparison on renderMode, then one native transition.
     */
    fun displayListOpSaveOpCount(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_displayListOpSaveOpCount(ptr)
        3 -> CriticalNative_displayListOpSaveOpCount(ptr)
        else -> NormalNative_displayListOpSaveOpCount(ptr)
    }

    /**
     * This returns a Long, not four floats. The rect* getters below take a Long named rectRef or
     * rectPtr and return its sides one Float per call.
     */
    fun nativeViewPlacementRect(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_nativeViewPlacementRect(ptr)
        3 -> CriticalNative_nativeViewPlacementRect(ptr)
        else -> NormalNative_nativeViewPlacementRect(ptr)
    }

    /**
     * The index is passed through with no range check in Kotlin. A caller walking children should
     * bound it by skeletonNodeChildCount on the same node handle. For example, a count of 3 gives
     * valid indices 0, 1 and 2, and whatever index 3 produces is decided by native code.
     */
    fun skeletonNodeChild(ptr: Long, index: Int): Long = when (renderMode) {
        2 -> FastNative_skeletonNodeChild(ptr, index)
        3 -> CriticalNative_skeletonNodeChild(ptr, index)
        else -> NormalNative_skeletonNodeChild(ptr, index)
    }

    /**
     * Scale is read per axis. X and Y come from two separate native calls, so each call pays its
     * own transition.
     */
    fun displayListOpScaleX(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpScaleX(ptr)
        3 -> CriticalNative_displayListOpScaleX(ptr)
        else -> NormalNative_displayListOpScaleX(ptr)
    }

    /**
     * outline getters return Long values for path, rect, pathRect and roundRect. The Int from
     * outlineType is the only thing on this side that distinguishes them.
     */
    fun outlinePath(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_outlinePath(ptr)
        3 -> CriticalNative_outlinePath(ptr)
        else -> NormalNative_outlinePath(ptr)
    }

    /**
     * This count is the upper bound for the index passed to skeletonNodeChild. A count of 0 means
     * no valid index exists, and a loop from 0 until count then runs zero times.
     */
    fun skeletonNodeChildCount(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_skeletonNodeChildCount(ptr)
        3 -> CriticalNative_skeletonNodeChildCount(ptr)
        else -> NormalNative_skeletonNodeChildCount(ptr)
    }

    fun displayListOpScaleY(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpScaleY(ptr)
        3 -> CriticalNative_displayListOpScaleY(ptr)
        else -> NormalNative_displayListOpScaleY(ptr)
    }

    /**
     * outlinePath and outlinePathRect share the same argument type, so swapping them compiles
     * cleanly. Only the native result tells them apart.
     */
    fun outlinePathRect(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_outlinePathRect(ptr)
        3 -> CriticalNative_outlinePathRect(ptr)
        else -> NormalNative_outlinePathRect(ptr)
    }

    /**
     * The flags come back as a packed Int. Testing individual bits is left to callers, and this
     * object defines no masks for them.
     */
    fun skeletonNodeGetFlags(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_skeletonNodeGetFlags(ptr)
        3 -> CriticalNative_skeletonNodeGetFlags(ptr)
        else -> NormalNative_skeletonNodeGetFlags(ptr)
    }

    /**
     * This is the only dispatcher whose when has a combined arm. With renderMode 2 or 3 the call
     * goes to FastNative_displayListOpText, and no CriticalNative_displayListOpText is declared,
     * so mode 3 still crosses with the String-capable fast binding.
     */
    fun displayListOpText(ptr: Long): String = when (renderMode) {
        // @CriticalNative cannot return objects, so the critical mode uses the fast binding
        2, 3 -> FastNative_displayListOpText(ptr)
        else -> NormalNative_displayListOpText(ptr)
    }

    /**
     * This returns a Long like the other outline accessors. Which accessor applies to a given
     * outline is up to the caller, based on outlineType.
     */
    fun outlineRect(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_outlineRect(ptr)
        3 -> CriticalNative_outlineRect(ptr)
        else -> NormalNative_outlineRect(ptr)
    }

    /**
     * The id is a 64-bit Long, so it keeps its full range across the boundary, while flags and
     * child count come back as Int.
     */
    fun skeletonNodeGetId(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_skeletonNodeGetId(ptr)
        3 -> CriticalNative_skeletonNodeGetId(ptr)
        else -> NormalNative_skeletonNodeGetId(ptr)
    }

    /**
     * The type is a raw Int, and all the displayListOp getters accept any op handle. Picking which
     * getters to call for a given type is left to the caller.
     */
    fun displayListOpType(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_displayListOpType(ptr)
        3 -> CriticalNative_displayListOpType(ptr)
        else -> NormalNative_displayListOpType(ptr)
    }

    /**
     * This reads the same kind of outline handle as outlineRect, but through a separate native
     * entry point.
     */
    fun outlineRoundRect(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_outlineRoundRect(ptr)
        3 -> CriticalNative_outlineRoundRect(ptr)
        else -> NormalNative_outlineRoundRect(ptr)
    }

    /**
     * The font style and font weight arrive as separate Ints. This object combines neither of them
     * into a typeface.
     */
    fun textStyleFontStyle(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_textStyleFontStyle(ptr)
        3 -> CriticalNative_textStyleFontStyle(ptr)
        else -> NormalNative_textStyleFontStyle(ptr)
    }

    /**
     * This returns a Long handle, while the view's bounds are read directly from the op through
     * the four displayListOpViewRect getters.
     */
    fun displayListOpView(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_displayListOpView(ptr)
        3 -> CriticalNative_displayListOpView(ptr)
        else -> NormalNative_displayListOpView(ptr)
    }

    /**
     * The discriminator for the outline accessors comes back as an Int. Its values are defined on
     * the native side.
     */
    fun outlineType(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_outlineType(ptr)
        3 -> CriticalNative_outlineType(ptr)
        else -> NormalNative_outlineType(ptr)
    }

    /**
     * The weight is returned as an Int with no clamping or mapping in Kotlin.
     */
    fun textStyleFontWeight(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_textStyleFontWeight(ptr)
        3 -> CriticalNative_textStyleFontWeight(ptr)
        else -> NormalNative_textStyleFontWeight(ptr)
    }

    /**
     * The view bounds are read one side per call. Assembling a rectangle takes four round trips,
     * and the values could change between them if the native data is mutated concurrently.
     */
    fun displayListOpViewRectBottom(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpViewRectBottom(ptr)
        3 -> CriticalNative_displayListOpViewRectBottom(ptr)
        else -> NormalNative_displayListOpViewRectBottom(ptr)
    }

    /**
     * The paint colour comes back as a Long, while textStyleTextColor returns an Int. The two
     * colour getters therefore differ in width, and mixing them needs an explicit conversion.
     */
    fun paintColor(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_paintColor(ptr)
        3 -> CriticalNative_paintColor(ptr)
        else -> NormalNative_paintColor(ptr)
    }

    /**
     * The text colour is returned as a 32-bit Int, unlike paintColor. Narrowing a paintColor
     * result into this form would take an explicit toInt, which drops the upper 32 bits.
     */
    fun textStyleTextColor(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_textStyleTextColor(ptr)
        3 -> CriticalNative_textStyleTextColor(ptr)
        else -> NormalNative_textStyleTextColor(ptr)
    }

    /**
     * This has the same dispatch pattern as the other view-rect sides. In mode 3 it goes to
     * CriticalNative_displayListOpViewRectLeft.
     */
    fun displayListOpViewRectLeft(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpViewRectLeft(ptr)
        3 -> CriticalNative_displayListOpViewRectLeft(ptr)
        else -> NormalNative_displayListOpViewRectLeft(ptr)
    }

    /**
     * The paint flags are returned as a packed Int. No bit meanings are defined in this object.
     */
    fun paintFlags(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_paintFlags(ptr)
        3 -> CriticalNative_paintFlags(ptr)
        else -> NormalNative_paintFlags(ptr)
    }

    /**
     * The size is only half the information. textStyleTextSizeUnitType returns the Int that says
     * which unit this Float is in, and the two come from separate calls on the same handle.
     */
    fun textStyleTextSize(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_textStyleTextSize(ptr)
        3 -> CriticalNative_textStyleTextSize(ptr)
        else -> NormalNative_textStyleTextSize(ptr)
    }

    fun displayListOpViewRectRight(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpViewRectRight(ptr)
        3 -> CriticalNative_displayListOpViewRectRight(ptr)
        else -> NormalNative_displayListOpViewRectRight(ptr)
    }

    /**
     * Despite its name, this takes a Long and returns a Long. pathEffectType and the
     * dashPathEffect getters read from the Long values it and others produce.
     */
    fun pathEffect(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_pathEffect(ptr)
        3 -> CriticalNative_pathEffect(ptr)
        else -> NormalNative_pathEffect(ptr)
    }

    /**
     * This unit type pairs with textStyleTextSize. Reading the size without it leaves the number's
     * unit unknown on this side.
     */
    fun textStyleTextSizeUnitType(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_textStyleTextSizeUnitType(ptr)
        3 -> CriticalNative_textStyleTextSizeUnitType(ptr)
        else -> NormalNative_textStyleTextSizeUnitType(ptr)
    }

    fun displayListOpViewRectTop(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpViewRectTop(ptr)
        3 -> CriticalNative_displayListOpViewRectTop(ptr)
        else -> NormalNative_displayListOpViewRectTop(ptr)
    }

    /**
     * This returns the shader as a Long, which the shader getters above accept as their ptr
     * argument.
     */
    fun paintShader(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_paintShader(ptr)
        3 -> CriticalNative_paintShader(ptr)
        else -> NormalNative_paintShader(ptr)
    }

    /**
     * This maps a layer Long to a display-list Long. displayListCount and displayListGet then walk
     * that list by index.
     */
    fun layerDisplayList(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_layerDisplayList(ptr)
        3 -> CriticalNative_layerDisplayList(ptr)
        else -> NormalNative_layerDisplayList(ptr)
    }

    fun paintStrokeWidth(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_paintStrokeWidth(ptr)
        3 -> CriticalNative_paintStrokeWidth(ptr)
        else -> NormalNative_paintStrokeWidth(ptr)
    }

    /**
     * The layer id comes back as a Long. The layerOperation getters report parent, sub-layer,
     * hidden and destroy ids as Long values too, so ids compare directly without conversion.
     */
    fun layerId(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_layerId(ptr)
        3 -> CriticalNative_layerId(ptr)
        else -> NormalNative_layerId(ptr)
    }

    /**
     * This links a paint to its text style. The textStyle getters above accept the returned Long.
     */
    fun paintTextStyle(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_paintTextStyle(ptr)
        3 -> CriticalNative_paintTextStyle(ptr)
        else -> NormalNative_paintTextStyle(ptr)
    }

    /**
     * This count bounds the index for layerOperationGet. A count of 0 means there are no
     * operations to read.
     */
    fun layerOperationCount(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_layerOperationCount(ptr)
        3 -> CriticalNative_layerOperationCount(ptr)
        else -> NormalNative_layerOperationCount(ptr)
    }

    /**
     * This takes an index in addition to the handle. The range check is left to native code, and
     * pathActionCount is the Kotlin-visible bound.
     */
    fun pathAction(ptr: Long, index: Int): Long = when (renderMode) {
        2 -> FastNative_pathAction(ptr, index)
        3 -> CriticalNative_pathAction(ptr, index)
        else -> NormalNative_pathAction(ptr, index)
    }

    /**
     * This is one of several per-operation Long ids. Which of them apply depends on
     * layerOperationType, and the caller reads that first.
     */
    fun layerOperationDestroyLayerId(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_layerOperationDestroyLayerId(ptr)
        3 -> CriticalNative_layerOperationDestroyLayerId(ptr)
        else -> NormalNative_layerOperationDestroyLayerId(ptr)
    }

    fun pathActionArcForceMoveTo(ptr: Long): Boolean = when (renderMode) {
        2 -> FastNative_pathActionArcForceMoveTo(ptr)
        3 -> CriticalNative_pathActionArcForceMoveTo(ptr)
        else -> NormalNative_pathActionArcForceMoveTo(ptr)
    }

    /**
     * Both ptr and index are forwarded without checks. The index should stay below
     * layerOperationCount for the same handle, for example 0 to 4 when the count is 5.
     */
    fun layerOperationGet(ptr: Long, index: Int): Long = when (renderMode) {
        2 -> FastNative_layerOperationGet(ptr, index)
        3 -> CriticalNative_layerOperationGet(ptr, index)
        else -> NormalNative_layerOperationGet(ptr, index)
    }

    /**
     * Arc angles on path actions are read separately from the arc angles on display-list ops,
     * through different entry points.
     */
    fun pathActionArcStartAngle(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_pathActionArcStartAngle(ptr)
        3 -> CriticalNative_pathActionArcStartAngle(ptr)
        else -> NormalNative_pathActionArcStartAngle(ptr)
    }

    /**
     * The hidden flag and hiddenLayerId come from two separate calls. A caller needs both to know
     * which layer the flag refers to.
     */
    fun layerOperationHidden(ptr: Long): Boolean = when (renderMode) {
        2 -> FastNative_layerOperationHidden(ptr)
        3 -> CriticalNative_layerOperationHidden(ptr)
        else -> NormalNative_layerOperationHidden(ptr)
    }

    /**
     * The sweep pairs with pathActionArcStartAngle from the same path-action handle.
     */
    fun pathActionArcSweepAngle(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_pathActionArcSweepAngle(ptr)
        3 -> CriticalNative_pathActionArcSweepAngle(ptr)
        else -> NormalNative_pathActionArcSweepAngle(ptr)
    }

    fun layerOperationHiddenLayerId(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_layerOperationHiddenLayerId(ptr)
        3 -> CriticalNative_layerOperationHiddenLayerId(ptr)
        else -> NormalNative_layerOperationHiddenLayerId(ptr)
    }

    /**
     * This count bounds the index passed to pathAction, pathActionPointX and pathActionPointY on
     * the handle they share.
     */
    fun pathActionCount(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_pathActionCount(ptr)
        3 -> CriticalNative_pathActionCount(ptr)
        else -> NormalNative_pathActionCount(ptr)
    }

    /**
     * The insert index is an Int, and the insert parent and sub-layer tree are Long values read by
     * the next dispatchers. All three must be read from the same operation handle.
     */
    fun layerOperationInsertIndex(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_layerOperationInsertIndex(ptr)
        3 -> CriticalNative_layerOperationInsertIndex(ptr)
        else -> NormalNative_layerOperationInsertIndex(ptr)
    }

    fun pathActionPath(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_pathActionPath(ptr)
        3 -> CriticalNative_pathActionPath(ptr)
        else -> NormalNative_pathActionPath(ptr)
    }

    /**
     * This reads an id as a Long from the same operation handle as layerOperationInsertIndex.
     */
    fun layerOperationInsertParentLayerId(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_layerOperationInsertParentLayerId(ptr)
        3 -> CriticalNative_layerOperationInsertParentLayerId(ptr)
        else -> NormalNative_layerOperationInsertParentLayerId(ptr)
    }

    /**
     * This is a point coordinate selected by index. X and Y for one point take two calls with the
     * same index, for example index 1 read through both pointX and pointY.
     */
    fun pathActionPointX(ptr: Long, index: Int): Float = when (renderMode) {
        2 -> FastNative_pathActionPointX(ptr, index)
        3 -> CriticalNative_pathActionPointX(ptr, index)
        else -> NormalNative_pathActionPointX(ptr, index)
    }

    /**
     * This returns a Long, like the other structural layer-operation getters.
     */
    fun layerOperationInsertSubLayerTree(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_layerOperationInsertSubLayerTree(ptr)
        3 -> CriticalNative_layerOperationInsertSubLayerTree(ptr)
        else -> NormalNative_layerOperationInsertSubLayerTree(ptr)
    }

    /**
     * This is the Y partner of pathActionPointX. The index is forwarded unchecked.
     */
    fun pathActionPointY(ptr: Long, index: Int): Float = when (renderMode) {
        2 -> FastNative_pathActionPointY(ptr, index)
        3 -> CriticalNative_pathActionPointY(ptr, index)
        else -> NormalNative_pathActionPointY(ptr, index)
    }

    /**
     * A move operation is described by a from index, a to index and a parent id, read through
     * three independent calls.
     */
    fun layerOperationMoveFromIndex(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_layerOperationMoveFromIndex(ptr)
        3 -> CriticalNative_layerOperationMoveFromIndex(ptr)
        else -> NormalNative_layerOperationMoveFromIndex(ptr)
    }

    fun pathActionRectBottom(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_pathActionRectBottom(ptr)
        3 -> CriticalNative_pathActionRectBottom(ptr)
        else -> NormalNative_pathActionRectBottom(ptr)
    }

    /**
     * The parent id for a move comes back as a Long, matching the id width used by layerId.
     */
    fun layerOperationMoveParentLayerId(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_layerOperationMoveParentLayerId(ptr)
        3 -> CriticalNative_layerOperationMoveParentLayerId(ptr)
        else -> NormalNative_layerOperationMoveParentLayerId(ptr)
    }

    fun pathActionRectLeft(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_pathActionRectLeft(ptr)
        3 -> CriticalNative_pathActionRectLeft(ptr)
        else -> NormalNative_pathActionRectLeft(ptr)
    }

    /**
     * Dash intervals are read one Float per call, by index. dashPathEffectIntervalCount gives the
     * bound, so reading all intervals takes count plus one native calls.
     */
    fun dashPathEffectIntervalAt(ptr: Long, index: Int): Float = when (renderMode) {
        2 -> FastNative_dashPathEffectIntervalAt(ptr, index)
        3 -> CriticalNative_dashPathEffectIntervalAt(ptr, index)
        else -> NormalNative_dashPathEffectIntervalAt(ptr, index)
    }

    /**
     * This is the destination index of a move. Whether it is counted before or after the removal
     * at the from index is defined on the native side.
     */
    fun layerOperationMoveToIndex(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_layerOperationMoveToIndex(ptr)
        3 -> CriticalNative_layerOperationMoveToIndex(ptr)
        else -> NormalNative_layerOperationMoveToIndex(ptr)
    }

    fun pathActionRectRight(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_pathActionRectRight(ptr)
        3 -> CriticalNative_pathActionRectRight(ptr)
        else -> NormalNative_pathActionRectRight(ptr)
    }

    /**
     * An interval count of 0 leaves no valid index for dashPathEffectIntervalAt.
     */
    fun dashPathEffectIntervalCount(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_dashPathEffectIntervalCount(ptr)
        3 -> CriticalNative_dashPathEffectIntervalCount(ptr)
        else -> NormalNative_dashPathEffectIntervalCount(ptr)
    }

    /**
     * This Boolean travels alongside layerOperationRemoveSubLayerId in the same operation. Each is
     * a separate read.
     */
    fun layerOperationRemoveDestroy(ptr: Long): Boolean = when (renderMode) {
        2 -> FastNative_layerOperationRemoveDestroy(ptr)
        3 -> CriticalNative_layerOperationRemoveDestroy(ptr)
        else -> NormalNative_layerOperationRemoveDestroy(ptr)
    }

    fun pathActionRectTop(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_pathActionRectTop(ptr)
        3 -> CriticalNative_pathActionRectTop(ptr)
        else -> NormalNative_pathActionRectTop(ptr)
    }

    /**
     * The phase is a single Float read apart from the intervals.
     */
    fun dashPathEffectPhase(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_dashPathEffectPhase(ptr)
        3 -> CriticalNative_dashPathEffectPhase(ptr)
        else -> NormalNative_dashPathEffectPhase(ptr)
    }

    /**
     * This is the sub-layer id for a remove operation, returned as a Long.
     */
    fun layerOperationRemoveSubLayerId(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_layerOperationRemoveSubLayerId(ptr)
        3 -> CriticalNative_layerOperationRemoveSubLayerId(ptr)
        else -> NormalNative_layerOperationRemoveSubLayerId(ptr)
    }

    /**
     * This returns a Long readable through the roundRect getters, like displayListOpRoundRect.
     */
    fun pathActionRoundRect(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_pathActionRoundRect(ptr)
        3 -> CriticalNative_pathActionRoundRect(ptr)
        else -> NormalNative_pathActionRoundRect(ptr)
    }

    /**
     * The count bounds displayListGet. With a count of 2, the valid indices are 0 and 1.
     */
    fun displayListCount(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_displayListCount(ptr)
        3 -> CriticalNative_displayListCount(ptr)
        else -> NormalNative_displayListCount(ptr)
    }

    /**
     * The operation kind comes back as a raw Int that selects which layerOperation getters apply.
     */
    fun layerOperationType(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_layerOperationType(ptr)
        3 -> CriticalNative_layerOperationType(ptr)
        else -> NormalNative_layerOperationType(ptr)
    }

    /**
     * The path action kind comes back as a raw Int. It decides whether the arc, rect, point, path
     * or roundRect getters are the relevant ones.
     */
    fun pathActionType(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_pathActionType(ptr)
        3 -> CriticalNative_pathActionType(ptr)
        else -> NormalNative_pathActionType(ptr)
    }

    /**
     * The index goes to native code unchecked. The Long returned is the op handle that the
     * displayListOp getters take.
     */
    fun displayListGet(ptr: Long, index: Int): Long = when (renderMode) {
        2 -> FastNative_displayListGet(ptr, index)
        3 -> CriticalNative_displayListGet(ptr, index)
        else -> NormalNative_displayListGet(ptr, index)
    }

    /**
     * This maps a layer Long to a properties Long, and all the layerProperties getters below read
     * from that.
     */
    fun layerProperties(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_layerProperties(ptr)
        3 -> CriticalNative_layerProperties(ptr)
        else -> NormalNative_layerProperties(ptr)
    }

    /**
     * The effect kind comes back as an Int. The dash getters are the only effect-specific readers
     * declared in this object.
     */
    fun pathEffectType(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_pathEffectType(ptr)
        3 -> CriticalNative_pathEffectType(ptr)
        else -> NormalNative_pathEffectType(ptr)
    }

    fun displayListOpArcStartAngle(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpArcStartAngle(ptr)
        3 -> CriticalNative_displayListOpArcStartAngle(ptr)
        else -> NormalNative_displayListOpArcStartAngle(ptr)
    }

    /**
     * Each layer property is its own native call. Reading the full transform and appearance of one
     * layer costs a dozen or more transitions, which is where the fast and critical bindings
     * matter.
     */
    fun layerPropertiesAlpha(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerPropertiesAlpha(ptr)
        3 -> CriticalNative_layerPropertiesAlpha(ptr)
        else -> NormalNative_layerPropertiesAlpha(ptr)
    }

    fun rectBottom(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_rectBottom(ptr)
        3 -> CriticalNative_rectBottom(ptr)
        else -> NormalNative_rectBottom(ptr)
    }

    fun displayListOpArcSweepAngle(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpArcSweepAngle(ptr)
        3 -> CriticalNative_displayListOpArcSweepAngle(ptr)
        else -> NormalNative_displayListOpArcSweepAngle(ptr)
    }

    /**
     * The clip flag is returned as a Boolean with no mapping on the Kotlin side.
     */
    fun layerPropertiesClip(ptr: Long): Boolean = when (renderMode) {
        2 -> FastNative_layerPropertiesClip(ptr)
        3 -> CriticalNative_layerPropertiesClip(ptr)
        else -> NormalNative_layerPropertiesClip(ptr)
    }

    fun rectLeft(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_rectLeft(ptr)
        3 -> CriticalNative_rectLeft(ptr)
        else -> NormalNative_rectLeft(ptr)
    }

    fun displayListOpArcUseCenter(ptr: Long): Boolean = when (renderMode) {
        2 -> FastNative_displayListOpArcUseCenter(ptr)
        3 -> CriticalNative_displayListOpArcUseCenter(ptr)
        else -> NormalNative_displayListOpArcUseCenter(ptr)
    }

    /**
     * The global key comes back as a Long, kept at full width.
     */
    fun layerPropertiesGlobalKey(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_layerPropertiesGlobalKey(ptr)
        3 -> CriticalNative_layerPropertiesGlobalKey(ptr)
        else -> NormalNative_layerPropertiesGlobalKey(ptr)
    }

    fun rectRight(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_rectRight(ptr)
        3 -> CriticalNative_rectRight(ptr)
        else -> NormalNative_rectRight(ptr)
    }

    fun displayListOpCircleCenterX(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpCircleCenterX(ptr)
        3 -> CriticalNative_displayListOpCircleCenterX(ptr)
        else -> NormalNative_displayListOpCircleCenterX(ptr)
    }

    /**
     * This is a Boolean that travels as a primitive, so it has all three bindings.
     */
    fun layerPropertiesHasOverlappingRendering(ptr: Long): Boolean = when (renderMode) {
        2 -> FastNative_layerPropertiesHasOverlappingRendering(ptr)
        3 -> CriticalNative_layerPropertiesHasOverlappingRendering(ptr)
        else -> NormalNative_layerPropertiesHasOverlappingRendering(ptr)
    }

    fun rectTop(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_rectTop(ptr)
        3 -> CriticalNative_rectTop(ptr)
        else -> NormalNative_rectTop(ptr)
    }

    fun displayListOpCircleCenterY(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpCircleCenterY(ptr)
        3 -> CriticalNative_displayListOpCircleCenterY(ptr)
        else -> NormalNative_displayListOpCircleCenterY(ptr)
    }

    /**
     * This returns the outline as a Long that outlineType and the outline accessors accept.
     */
    fun layerPropertiesOutline(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_layerPropertiesOutline(ptr)
        3 -> CriticalNative_layerPropertiesOutline(ptr)
        else -> NormalNative_layerPropertiesOutline(ptr)
    }

    fun roundRectBottom(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_roundRectBottom(ptr)
        3 -> CriticalNative_roundRectBottom(ptr)
        else -> NormalNative_roundRectBottom(ptr)
    }

    fun displayListOpCircleRadius(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpCircleRadius(ptr)
        3 -> CriticalNative_displayListOpCircleRadius(ptr)
        else -> NormalNative_displayListOpCircleRadius(ptr)
    }

    /**
     * The pivot is read per axis. X and Y are separate calls on the same properties handle.
     */
    fun layerPropertiesPivotX(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerPropertiesPivotX(ptr)
        3 -> CriticalNative_layerPropertiesPivotX(ptr)
        else -> NormalNative_layerPropertiesPivotX(ptr)
    }

    fun roundRectBottomLeftRadius(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_roundRectBottomLeftRadius(ptr)
        3 -> CriticalNative_roundRectBottomLeftRadius(ptr)
        else -> NormalNative_roundRectBottomLeftRadius(ptr)
    }

    fun displayListOpClipOutline(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_displayListOpClipOutline(ptr)
        3 -> CriticalNative_displayListOpClipOutline(ptr)
        else -> NormalNative_displayListOpClipOutline(ptr)
    }

    fun layerPropertiesPivotY(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerPropertiesPivotY(ptr)
        3 -> CriticalNative_layerPropertiesPivotY(ptr)
        else -> NormalNative_layerPropertiesPivotY(ptr)
    }

    fun roundRectBottomRightRadius(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_roundRectBottomRightRadius(ptr)
        3 -> CriticalNative_roundRectBottomRightRadius(ptr)
        else -> NormalNative_roundRectBottomRightRadius(ptr)
    }

    fun displayListOpDrawLineEndX(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpDrawLineEndX(ptr)
        3 -> CriticalNative_displayListOpDrawLineEndX(ptr)
        else -> NormalNative_displayListOpDrawLineEndX(ptr)
    }

    /**
     * Rotation is split into X, Y and Z, each its own Float read.
     */
    fun layerPropertiesRotationX(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerPropertiesRotationX(ptr)
        3 -> CriticalNative_layerPropertiesRotationX(ptr)
        else -> NormalNative_layerPropertiesRotationX(ptr)
    }

    fun roundRectLeft(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_roundRectLeft(ptr)
        3 -> CriticalNative_roundRectLeft(ptr)
        else -> NormalNative_roundRectLeft(ptr)
    }

    fun displayListOpDrawLineEndY(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpDrawLineEndY(ptr)
        3 -> CriticalNative_displayListOpDrawLineEndY(ptr)
        else -> NormalNative_displayListOpDrawLineEndY(ptr)
    }

    fun layerPropertiesRotationY(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerPropertiesRotationY(ptr)
        3 -> CriticalNative_layerPropertiesRotationY(ptr)
        else -> NormalNative_layerPropertiesRotationY(ptr)
    }

    fun roundRectRight(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_roundRectRight(ptr)
        3 -> CriticalNative_roundRectRight(ptr)
        else -> NormalNative_roundRectRight(ptr)
    }

    fun displayListOpDrawLineStartX(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpDrawLineStartX(ptr)
        3 -> CriticalNative_displayListOpDrawLineStartX(ptr)
        else -> NormalNative_displayListOpDrawLineStartX(ptr)
    }

    fun layerPropertiesRotationZ(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerPropertiesRotationZ(ptr)
        3 -> CriticalNative_layerPropertiesRotationZ(ptr)
        else -> NormalNative_layerPropertiesRotationZ(ptr)
    }

    fun roundRectTop(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_roundRectTop(ptr)
        3 -> CriticalNative_roundRectTop(ptr)
        else -> NormalNative_roundRectTop(ptr)
    }

    fun displayListOpDrawLineStartY(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpDrawLineStartY(ptr)
        3 -> CriticalNative_displayListOpDrawLineStartY(ptr)
        else -> NormalNative_displayListOpDrawLineStartY(ptr)
    }

    /**
     * Scale X and Y on layer properties are separate from the displayListOp scale pair, with
     * different native entry points.
     */
    fun layerPropertiesScaleX(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerPropertiesScaleX(ptr)
        3 -> CriticalNative_layerPropertiesScaleX(ptr)
        else -> NormalNative_layerPropertiesScaleX(ptr)
    }

    fun roundRectTopLeftRadius(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_roundRectTopLeftRadius(ptr)
        3 -> CriticalNative_roundRectTopLeftRadius(ptr)
        else -> NormalNative_roundRectTopLeftRadius(ptr)
    }

    fun displayListOpTextOffsetX(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpTextOffsetX(ptr)
        3 -> CriticalNative_displayListOpTextOffsetX(ptr)
        else -> NormalNative_displayListOpTextOffsetX(ptr)
    }

    fun layerPropertiesScaleY(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerPropertiesScaleY(ptr)
        3 -> CriticalNative_layerPropertiesScaleY(ptr)
        else -> NormalNative_layerPropertiesScaleY(ptr)
    }

    fun roundRectTopRightRadius(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_roundRectTopRightRadius(ptr)
        3 -> CriticalNative_roundRectTopRightRadius(ptr)
        else -> NormalNative_roundRectTopRightRadius(ptr)
    }

    fun displayListOpTextOffsetY(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpTextOffsetY(ptr)
        3 -> CriticalNative_displayListOpTextOffsetY(ptr)
        else -> NormalNative_displayListOpTextOffsetY(ptr)
    }

    /**
     * The elevation is a single Float. The spot shadow colour comes from a separate Int getter.
     */
    fun layerPropertiesShadowElevation(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerPropertiesShadowElevation(ptr)
        3 -> CriticalNative_layerPropertiesShadowElevation(ptr)
        else -> NormalNative_layerPropertiesShadowElevation(ptr)
    }

    /**
     * This is the only dispatcher with a Unit result and five value arguments. The arguments go in
     * the fixed order top, ascent, descent, bottom, leading, and since all are Float, swapping two
     * of them compiles and silently writes the wrong metric.
     */
    fun fontMetricsSet(ptr: Long, top: Float, ascent: Float, descent: Float, bottom: Float, leading: Float) {
        // This is written as a when statement in a block body rather than an expression, because
        // no value comes back. The mode selection still matches every other dispatcher.
        when (renderMode) {
            2 -> FastNative_fontMetricsSet(ptr, top, ascent, descent, bottom, leading)
            3 -> CriticalNative_fontMetricsSet(ptr, top, ascent, descent, bottom, leading)
            else -> NormalNative_fontMetricsSet(ptr, top, ascent, descent, bottom, leading)
        }
    }

    fun displayListOpOpacity(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpOpacity(ptr)
        3 -> CriticalNative_displayListOpOpacity(ptr)
        else -> NormalNative_displayListOpOpacity(ptr)
    }

    /**
     * The spot shadow colour is a 32-bit Int, the same width as textStyleTextColor.
     */
    fun layerPropertiesSpotShadowColor(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_layerPropertiesSpotShadowColor(ptr)
        3 -> CriticalNative_layerPropertiesSpotShadowColor(ptr)
        else -> NormalNative_layerPropertiesSpotShadowColor(ptr)
    }

    fun shaderCenterX(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_shaderCenterX(ptr)
        3 -> CriticalNative_shaderCenterX(ptr)
        else -> NormalNative_shaderCenterX(ptr)
    }

    /**
     * This returns the paint Long that paintColor, paintFlags, paintShader, paintStrokeWidth and
     * paintTextStyle accept.
     */
    fun displayListOpPaint(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_displayListOpPaint(ptr)
        3 -> CriticalNative_displayListOpPaint(ptr)
        else -> NormalNative_displayListOpPaint(ptr)
    }

    fun layerPropertiesTranslationX(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerPropertiesTranslationX(ptr)
        3 -> CriticalNative_layerPropertiesTranslationX(ptr)
        else -> NormalNative_layerPropertiesTranslationX(ptr)
    }

    fun shaderCenterY(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_shaderCenterY(ptr)
        3 -> CriticalNative_shaderCenterY(ptr)
        else -> NormalNative_shaderCenterY(ptr)
    }

    /**
     * This returns a path Long that pathActionCount and pathAction read from.
     */
    fun displayListOpPath(ptr: Long): Long = when (renderMode) {
        2 -> FastNative_displayListOpPath(ptr)
        3 -> CriticalNative_displayListOpPath(ptr)
        else -> NormalNative_displayListOpPath(ptr)
    }

    fun layerPropertiesTranslationY(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerPropertiesTranslationY(ptr)
        3 -> CriticalNative_layerPropertiesTranslationY(ptr)
        else -> NormalNative_layerPropertiesTranslationY(ptr)
    }

    /**
     * This takes an index bounded by shaderColorStopCount. Colour and offset for the same stop
     * take two calls with the same index.
     */
    fun shaderColorStopColorAt(ptr: Long, index: Int): Int = when (renderMode) {
        2 -> FastNative_shaderColorStopColorAt(ptr, index)
        3 -> CriticalNative_shaderColorStopColorAt(ptr, index)
        else -> NormalNative_shaderColorStopColorAt(ptr, index)
    }

    fun displayListOpPointX(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpPointX(ptr)
        3 -> CriticalNative_displayListOpPointX(ptr)
        else -> NormalNative_displayListOpPointX(ptr)
    }

    /**
     * This indexed Long read is bounded by layerPropertiesUpdateCount.
     * layerPropertiesUpdateLayerId takes the same index to give the matching layer id.
     */
    fun layerPropertiesUpdateAt(ptr: Long, index: Int): Long = when (renderMode) {
        2 -> FastNative_layerPropertiesUpdateAt(ptr, index)
        3 -> CriticalNative_layerPropertiesUpdateAt(ptr, index)
        else -> NormalNative_layerPropertiesUpdateAt(ptr, index)
    }

    /**
     * With a count of 0, neither the colour getter nor the offset getter has a valid index.
     */
    fun shaderColorStopCount(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_shaderColorStopCount(ptr)
        3 -> CriticalNative_shaderColorStopCount(ptr)
        else -> NormalNative_shaderColorStopCount(ptr)
    }

    fun displayListOpPointY(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpPointY(ptr)
        3 -> CriticalNative_displayListOpPointY(ptr)
        else -> NormalNative_displayListOpPointY(ptr)
    }

    /**
     * This is the shared bound for layerPropertiesUpdateAt and layerPropertiesUpdateLayerId.
     */
    fun layerPropertiesUpdateCount(ptr: Long): Int = when (renderMode) {
        2 -> FastNative_layerPropertiesUpdateCount(ptr)
        3 -> CriticalNative_layerPropertiesUpdateCount(ptr)
        else -> NormalNative_layerPropertiesUpdateCount(ptr)
    }

    /**
     * The offset for stop i pairs with shaderColorStopColorAt(ptr, i).
     */
    fun shaderColorStopOffsetAt(ptr: Long, index: Int): Float = when (renderMode) {
        2 -> FastNative_shaderColorStopOffsetAt(ptr, index)
        3 -> CriticalNative_shaderColorStopOffsetAt(ptr, index)
        else -> NormalNative_shaderColorStopOffsetAt(ptr, index)
    }

    fun displayListOpRectBottom(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpRectBottom(ptr)
        3 -> CriticalNative_displayListOpRectBottom(ptr)
        else -> NormalNative_displayListOpRectBottom(ptr)
    }

    /**
     * This pairs index by index with layerPropertiesUpdateAt. For example, index 2 of both calls
     * describes the same update entry.
     */
    fun layerPropertiesUpdateLayerId(ptr: Long, index: Int): Long = when (renderMode) {
        2 -> FastNative_layerPropertiesUpdateLayerId(ptr, index)
        3 -> CriticalNative_layerPropertiesUpdateLayerId(ptr, index)
        else -> NormalNative_layerPropertiesUpdateLayerId(ptr, index)
    }

    fun shaderLinearGradientEndX(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_shaderLinearGradientEndX(ptr)
        3 -> CriticalNative_shaderLinearGradientEndX(ptr)
        else -> NormalNative_shaderLinearGradientEndX(ptr)
    }

    fun displayListOpRectLeft(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpRectLeft(ptr)
        3 -> CriticalNative_displayListOpRectLeft(ptr)
        else -> NormalNative_displayListOpRectLeft(ptr)
    }

    /**
     * Layer bounds are read one side per call, like the view and op rects.
     */
    fun layerRectBottom(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerRectBottom(ptr)
        3 -> CriticalNative_layerRectBottom(ptr)
        else -> NormalNative_layerRectBottom(ptr)
    }

    fun shaderLinearGradientEndY(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_shaderLinearGradientEndY(ptr)
        3 -> CriticalNative_shaderLinearGradientEndY(ptr)
        else -> NormalNative_shaderLinearGradientEndY(ptr)
    }

    fun displayListOpRectRight(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_displayListOpRectRight(ptr)
        3 -> CriticalNative_displayListOpRectRight(ptr)
        else -> NormalNative_displayListOpRectRight(ptr)
    }

    fun layerRectLeft(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_layerRectLeft(ptr)
        3 -> CriticalNative_layerRectLeft(ptr)
        else -> NormalNative_layerRectLeft(ptr)
    }

    /**
     * This is the last dispatcher. All of them share the renderMode captured at initialization, so
     * changing that selection rule means changing every when in this object.
     */
    fun shaderLinearGradientStartX(ptr: Long): Float = when (renderMode) {
        2 -> FastNative_shaderLinearGradientStartX(ptr)
        3 -> CriticalNative_shaderLinearGradientStartX(ptr)
        else -> NormalNative_shaderLinearGradientStartX(ptr)
    }

    @JvmStatic
    external fun NormalNative_pathActionArcStartAngle(pathActionRef: Long): Float

    @JvmStatic
    external fun NormalNative_textStyleTextSize(textStyleRef: Long): Float

    @JvmStatic
    external fun NormalNative_paintShader(paintRef: Long): Long

    @JvmStatic
    external fun NormalNative_paintStrokeWidth(paintRef: Long): Float

    @JvmStatic
    external fun NormalNative_rectTop(rectRef: Long): Float

    @JvmStatic
    external fun NormalNative_textStyleTextSizeUnitType(textStyleRef: Long): Int

    @JvmStatic
    external fun NormalNative_roundRectBottom(roundRectRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerProperties(layerRef: Long): Long

    @JvmStatic
    external fun NormalNative_layerPropertiesRotationY(layerPropertiesRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerPropertiesScaleX(layerPropertiesRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerPropertiesOutline(layerPropertiesRef: Long): Long

    @JvmStatic
    external fun NormalNative_textStyleFontStyle(textStyleRef: Long): Int

    @JvmStatic
    external fun NormalNative_pathEffectType(pathEffectRef: Long): Int

    @JvmStatic
    external fun NormalNative_displayListOpSaveOpCount(displayListOpRef: Long): Int

    @JvmStatic
    external fun NormalNative_rectRight(rectRef: Long): Float

    @JvmStatic
    external fun NormalNative_pathActionRectLeft(pathActionRef: Long): Float

    @JvmStatic
    external fun NormalNative_displayListOpTextOffsetY(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_rectLeft(rectRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerPropertiesSpotShadowColor(layerPropertiesRef: Long): Int

    @JvmStatic
    external fun NormalNative_shaderLinearGradientEndY(shaderRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerRectTop(layerRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerPropertiesAlpha(layerPropertiesRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerOperationMoveFromIndex(layerOperationRef: Long): Int

    @JvmStatic
    external fun NormalNative_outlineRoundRect(outlineRef: Long): Long

    @JvmStatic
    external fun NormalNative_shaderLinearGradientStartX(shaderRef: Long): Float

    @JvmStatic
    external fun NormalNative_shaderRadialGradientRadius(shaderRef: Long): Float

    @JvmStatic
    external fun NormalNative_pathActionRectTop(pathActionRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerPropertiesTranslationX(layerPropertiesRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerPropertiesTranslationY(layerPropertiesRef: Long): Float

    @JvmStatic
    external fun NormalNative_roundRectTop(roundRectRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerPropertiesUpdateAt(layerPropertiesRef: Long, index: Int): Long

    @JvmStatic
    external fun NormalNative_displayListOpPointX(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_roundRectBottomLeftRadius(roundRectRef: Long): Float

    @JvmStatic
    external fun NormalNative_paintTextStyle(paintRef: Long): Long

    @JvmStatic
    external fun NormalNative_rectBottom(rectRef: Long): Float

    @JvmStatic
    external fun NormalNative_roundRectTopLeftRadius(roundRectRef: Long): Float

    @JvmStatic
    external fun NormalNative_shaderTileMode(shaderRef: Long): Int

    @JvmStatic
    external fun NormalNative_layerOperationRemoveSubLayerId(layerOperationRef: Long): Long

    @JvmStatic
    external fun NormalNative_displayListCount(displayListRef: Long): Int

    @JvmStatic
    external fun NormalNative_shaderCenterY(shaderRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerRectRight(layerRef: Long): Float

    @JvmStatic
    external fun NormalNative_pathActionArcForceMoveTo(pathActionRef: Long): Boolean

    @JvmStatic
    external fun NormalNative_displayListOpRectBottom(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_paintColor(paintRef: Long): Long

    @JvmStatic
    external fun NormalNative_pathActionRectRight(pathActionRef: Long): Float

    @JvmStatic
    external fun NormalNative_displayListOpOpacity(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_shaderLinearGradientEndX(shaderRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerPropertiesGlobalKey(layerPropertiesRef: Long): Long

    /**
     * This is the one plain binding that returns an object reference, a String. It is used only
     * when renderMode is outside 2 and 3.
     */
    @JvmStatic
    external fun NormalNative_displayListOpText(displayListOpRef: Long): String

    @JvmStatic
    external fun NormalNative_layerOperationInsertParentLayerId(layerOperationRef: Long): Long

    @JvmStatic
    external fun NormalNative_displayListOpArcSweepAngle(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_pathActionPointX(pathActionRef: Long, index: Int): Float

    @JvmStatic
    external fun NormalNative_layerOperationInsertIndex(layerOperationRef: Long): Int

    @JvmStatic
    external fun NormalNative_nativeViewPlacementNext(nativeViewPlacementRef: Long): Long

    @JvmStatic
    external fun NormalNative_textStyleFontWeight(textStyleRef: Long): Int

    @JvmStatic
    external fun NormalNative_displayListOpScaleX(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_shaderLinearGradientStartY(shaderRef: Long): Float

    @JvmStatic
    external fun NormalNative_roundRectRight(roundRectRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerPropertiesShadowElevation(layerPropertiesRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerId(layerRef: Long): Long

    @JvmStatic
    external fun NormalNative_layerRectLeft(layerRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerPropertiesRotationX(layerPropertiesRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerOperationType(layerOperationRef: Long): Int

    @JvmStatic
    external fun NormalNative_outlinePathRect(outlineRef: Long): Long

    @JvmStatic
    external fun NormalNative_pathActionArcSweepAngle(pathActionRef: Long): Float

    @JvmStatic
    external fun NormalNative_shaderType(shaderRef: Long): Int

    @JvmStatic
    external fun NormalNative_dashPathEffectIntervalCount(dashPathEffectRef: Long): Int

    @JvmStatic
    external fun NormalNative_roundRectTopRightRadius(roundRectRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerPropertiesClip(layerPropertiesRef: Long): Boolean

    @JvmStatic
    external fun NormalNative_pathActionRoundRect(pathActionRef: Long): Long

    @JvmStatic
    external fun NormalNative_pathActionType(pathActionRef: Long): Int

    @JvmStatic
    external fun NormalNative_outlineType(outlineRef: Long): Int

    @JvmStatic
    external fun NormalNative_paintFlags(paintRef: Long): Int

    /**
     * The declaration is split across lines, but the signature is still (Long, Int) returning
     * Long. JNI matching depends only on the name and types, not on the layout or the parameter
     * names.
     */
    @JvmStatic
    external fun NormalNative_layerPropertiesUpdateLayerId(
        layerPropertiesRef: Long,
        index: Int
    ): Long

    @JvmStatic
    external fun NormalNative_layerOperationRemoveDestroy(layerOperationRef: Long): Boolean

    @JvmStatic
    external fun NormalNative_layerOperationRemoveParentLayerId(layerOperationRef: Long): Long

    @JvmStatic
    external fun NormalNative_displayListOpArcStartAngle(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_skeletonNodeChildCount(skeletonNodeRef: Long): Int

    @JvmStatic
    external fun NormalNative_layerOperationHiddenLayerId(layerOperationRef: Long): Long

    @JvmStatic
    external fun NormalNative_dashPathEffectIntervalAt(dashPathEffectRef: Long, index: Int): Float

    @JvmStatic
    external fun NormalNative_skeletonNodeGetId(skeletonNodeRef: Long): Long

    @JvmStatic
    external fun NormalNative_outlineRect(outlineRef: Long): Long

    @JvmStatic
    external fun NormalNative_layerPropertiesHasOverlappingRendering(layerPropertiesRef: Long): Boolean

    @JvmStatic
    external fun NormalNative_pathActionRectBottom(pathActionRef: Long): Float

    @JvmStatic
    external fun NormalNative_shaderColorStopColorAt(shaderRef: Long, index: Int): Int

    @JvmStatic
    external fun NormalNative_dashPathEffectPhase(dashPathEffectRef: Long): Float

    @JvmStatic
    external fun NormalNative_displayListOpType(displayListOpRef: Long): Int

    @JvmStatic
    external fun NormalNative_displayListOpDrawLineEndX(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_textStyleTextColor(textStyleRef: Long): Int

    @JvmStatic
    external fun NormalNative_displayListOpCircleRadius(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_displayListOpDrawLineStartY(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerOperationHidden(layerOperationRef: Long): Boolean

    @JvmStatic
    external fun NormalNative_layerRectBottom(layerRef: Long): Float

    @JvmStatic
    external fun NormalNative_skeletonNodeGetFlags(skeletonNodeRef: Long): Int

    @JvmStatic
    external fun NormalNative_layerOperationGet(layerOperationRef: Long, index: Int): Long

    @JvmStatic
    external fun NormalNative_pathActionCount(pathActionRef: Long): Int

    @JvmStatic
    external fun NormalNative_displayListOpCircleCenterX(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerPropertiesUpdateCount(layerPropertiesRef: Long): Int

    @JvmStatic
    external fun NormalNative_displayListOpCircleCenterY(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_shaderColorStopCount(shaderRef: Long): Int

    @JvmStatic
    external fun NormalNative_shaderColorStopOffsetAt(shaderRef: Long, index: Int): Float

    @JvmStatic
    external fun NormalNative_pathActionPath(pathActionRef: Long): Long

    @JvmStatic
    external fun NormalNative_displayListOpRotateDegrees(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_skeletonNodeChild(skeletonNodeRef: Long, index: Int): Long

    @JvmStatic
    external fun NormalNative_layerPropertiesPivotX(layerPropertiesRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerOperationMoveSubLayerId(layerOperationRef: Long): Long

    @JvmStatic
    external fun NormalNative_layerDisplayList(layerRef: Long): Long

    @JvmStatic
    external fun NormalNative_displayListOpRectLeft(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_shaderCenterX(shaderRef: Long): Float

    @JvmStatic
    external fun NormalNative_displayListOpRectRight(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_layersNext(layersRef: Long): Long

    @JvmStatic
    external fun NormalNative_displayListOpRectTop(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerPropertiesPivotY(layerPropertiesRef: Long): Float

    @JvmStatic
    external fun NormalNative_layerOperationMoveParentLayerId(layerOperationRef: Long): Long

    @JvmStatic
    external fun NormalNative_layerOperationInsertSubLayerTree(layerOperationRef: Long): Long

    @JvmStatic
    external fun NormalNative_layerOperationDestroyLayerId(layerOperationRef: Long): Long

    @JvmStatic
    external fun NormalNative_layerPropertiesScaleY(layerPropertiesRef: Long): Float

    @JvmStatic
    external fun NormalNative_displayListOpRestoreOpCount(displayListOpRef: Long): Int

    @JvmStatic
    external fun NormalNative_pathEffect(pathEffectRef: Long): Long

    @JvmStatic
    external fun NormalNative_displayListOpPaint(displayListOpRef: Long): Long

    @JvmStatic
    external fun NormalNative_layerOperationCount(layerOperationRef: Long): Int

    @JvmStatic
    external fun NormalNative_layerOperationMoveToIndex(layerOperationRef: Long): Int

    @JvmStatic
    external fun NormalNative_displayListOpClipOutline(displayListOpRef: Long): Long

    /**
     * This carries neither annotation, so it is an ordinary JNI call whatever renderMode holds. It
     * takes an Int named mode, and none of the dispatchers in this object calls it.
     */
    @JvmStatic
    external fun registerNatives(mode: Int)

    /**
     * The fast bindings start here, mixed with critical ones in no particular order. Declaration
     * order has no effect on binding, and only the annotation and the exact name and signature
     * matter.
     */
    @JvmStatic
    @FastNative
    external fun FastNative_skeletonNodeGetFlags(skeletonNodePtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpRestoreOpCount(displayListOpPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_roundRectBottom(roundRectPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_rectTop(rectPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_paintShader(paintPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layerProperties(layerPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_pathActionRectTop(pathActionPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerRectLeft(layerPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerRectLeft(layerPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_shaderLinearGradientStartX(shaderPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_shaderLinearGradientStartX(shaderPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_outlineType(outlinePtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_outlineType(outlinePtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_shaderLinearGradientEndX(shaderPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListCount(displayListPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListCount(displayListPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_paintTextStyle(paintPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_paintTextStyle(paintPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_pathActionRoundRect(pathActionPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_textStyleTextSize(textStylePtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpRectLeft(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpRectLeft(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerRectRight(layerPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerRectRight(layerPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerDisplayList(layerPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerDisplayList(layerPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layerRectTop(layerPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerRectTop(layerPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpRectTop(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpRectTop(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_paintStrokeWidth(paintPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_paintStrokeWidth(paintPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_roundRectTop(roundRectPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_roundRectTop(roundRectPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_shaderRadialGradientRadius(shaderPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_shaderRadialGradientRadius(shaderPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_textStyleTextSizeUnitType(textStylePtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_textStyleTextSizeUnitType(textStylePtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationCount(layerOperationPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationCount(layerOperationPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_shaderTileMode(shaderPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_shaderTileMode(shaderPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpRoundRect(displayListOpPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpRoundRect(displayListOpPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_pathEffect(pathEffectPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathEffect(pathEffectPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_shaderType(shaderPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_skeletonNodeChildCount(skeletonNodePtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_skeletonNodeChildCount(skeletonNodePtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_pathActionArcForceMoveTo(pathActionPtr: Long): Boolean

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathActionArcForceMoveTo(pathActionPtr: Long): Boolean

    @JvmStatic
    @FastNative
    external fun FastNative_dashPathEffectIntervalCount(dashPathEffectPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_dashPathEffectIntervalCount(dashPathEffectPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpTextOffsetX(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpTextOffsetX(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpScaleY(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpScaleY(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_roundRectBottomLeftRadius(roundRectPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_roundRectBottomLeftRadius(roundRectPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_paintFlags(paintPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_paintFlags(paintPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationHiddenLayerId(layerOperationPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationHiddenLayerId(layerOperationPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_textStyleFontStyle(textStylePtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_textStyleFontStyle(textStylePtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_textStyleTextColor(textStylePtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_textStyleTextColor(textStylePtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_shaderCenterY(shaderPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_shaderCenterY(shaderPtr: Long): Float

    /**
     * The annotations appear in the opposite order from the neighbouring declarations. Annotation
     * order has no effect, so this binds exactly like the others.
     */
    @CriticalNative
    @JvmStatic
    external fun CriticalNative_displayListOpDrawLineEndX(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_skeletonNodeGetId(skeletonNodePtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_skeletonNodeGetId(skeletonNodePtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesScaleY(layerPropertiesPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_roundRectLeft(roundRectPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_skeletonNodeChild(skeletonNodePtr: Long, index: Int): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_skeletonNodeChild(skeletonNodePtr: Long, index: Int): Long

    @JvmStatic
    @FastNative
    external fun FastNative_pathActionCount(pathActionPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathActionCount(pathActionPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_paintColor(paintPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_paintColor(paintPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_pathAction(pathActionPtr: Long, index: Int): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathAction(pathActionPtr: Long, index: Int): Long

    @JvmStatic
    @FastNative
    external fun FastNative_rectLeft(rectPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_rectLeft(rectPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_outlinePath(outlinePtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_outlinePath(outlinePtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_roundRectBottomRightRadius(roundRectPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerId(layerPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerId(layerPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_shaderLinearGradientEndX(shaderPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpType(displayListOpPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_rectRight(rectPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_rectRight(rectPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpRectBottom(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_dashPathEffectPhase(dashPathEffectPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_dashPathEffectPhase(dashPathEffectPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_pathActionRectRight(pathActionPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathActionRectRight(pathActionPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerRectBottom(layerPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerRectBottom(layerPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_shaderColorStopOffsetAt(shaderPtr: Long, index: Int): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_shaderColorStopOffsetAt(shaderPtr: Long, index: Int): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpOpacity(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpText(displayListOpPtr: Long): String

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationGet(layerOperationPtr: Long, index: Int): Long

    @JvmStatic
    @FastNative
    external fun FastNative_pathActionPath(pathActionPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationHidden(layerOperationPtr: Long): Boolean

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpPointY(displayListOpRef: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpArcStartAngle(displayListOpRef: Long): Float

    /**
     * The parameter order must match both fontMetricsSet and the native side exactly. Top, ascent,
     * descent, bottom and leading are positional and share the same type.
     */
    @JvmStatic
    @FastNative
    external fun FastNative_fontMetricsSet(
        fontMetricsRef: Long,
        top: Float,
        ascent: Float,
        descent: Float,
        bottom: Float,
        leading: Float
    )

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_roundRectTopRightRadius(roundRectRef: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_shaderLinearGradientEndY(shaderPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_shaderLinearGradientStartY(shaderPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_textStyleFontWeight(textStylePtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_paintShader(paintPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_nativeViewPlacementNext(nativeViewPlacementPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationMoveFromIndex(layerOperationPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathActionPointX(pathActionPtr: Long, index: Int): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpScaleX(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_outlineRoundRect(outlineRef: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_pathActionRectBottom(pathActionPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationType(layerOperationPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_roundRectRight(roundRectPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListGet(displayListPtr: Long, index: Int): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListGet(displayListPtr: Long, index: Int): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_nativeViewPlacementNext(nativeViewPlacementPtr: Long): Long

    /**
     * The parameter here is named shaderRef while neighbours use Ptr. Parameter names are not part
     * of the JNI binding, so the mixed naming has no effect.
     */
    @JvmStatic
    @FastNative
    external fun FastNative_shaderColorStopCount(shaderRef: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpCircleCenterX(displayListOpRef: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_pathActionPointY(pathActionPtr: Long, index: Int): Float

    @JvmStatic
    @FastNative
    external fun FastNative_pathActionRectLeft(pathActionPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpArcUseCenter(displayListOpRef: Long): Boolean

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_outlineRect(outlineRef: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_rectBottom(rectPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_rectBottom(rectPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpCircleCenterY(displayListOpRef: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_roundRectTopLeftRadius(roundRectPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpCircleRadius(displayListOpRef: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_pathActionPointX(pathActionPtr: Long, index: Int): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpRectRight(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesScaleX(layerPropertiesPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_shaderCenterX(shaderPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathActionPointY(pathActionPtr: Long, index: Int): Float

    @JvmStatic
    @FastNative
    external fun FastNative_outlinePathRect(outlinePtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpViewRectRight(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_shaderColorStopColorAt(shaderPtr: Long, index: Int): Int

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpViewRectTop(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpView(displayListOpPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationInsertSubLayerTree(layerOperationPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationInsertParentLayerId(layerOperationPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_pathActionArcStartAngle(pathActionPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_pathActionArcSweepAngle(pathActionPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_dashPathEffectIntervalAt(dashPathEffectPtr: Long, index: Int): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathActionRectBottom(pathActionPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_roundRectLeft(roundRectPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_roundRectTopLeftRadius(roundRectPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_skeletonNodeGetFlags(skeletonNodePtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathActionRectLeft(pathActionPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_outlinePathRect(outlinePtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_roundRectBottom(roundRectPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerProperties(layerPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathActionArcStartAngle(pathActionPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_textStyleTextSize(textStylePtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathActionArcSweepAngle(pathActionPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpRestoreOpCount(displayListOpPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpRectRight(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathActionRectTop(pathActionPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpTextOffsetY(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesSpotShadowColor(layerPropertiesPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_shaderLinearGradientEndY(shaderPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesAlpha(layerPropertiesPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesTranslationX(layerPropertiesPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesScaleY(layerPropertiesPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesTranslationY(layerPropertiesPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpRotateDegrees(displayListOpRef: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesRotationY(layerPropertiesPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesScaleX(layerPropertiesPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpScaleX(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpViewRectRight(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpPointY(displayListOpRef: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesOutline(layerPropertiesPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesRotationX(layerPropertiesPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpOpacity(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesClip(layerPropertiesPtr: Long): Boolean

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesHasOverlappingRendering(layerPropertiesPtr: Long): Boolean

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesRotationZ(layerPropertiesPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_textStyleFontWeight(textStylePtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathEffectType(pathEffectPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_roundRectRight(roundRectPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesPivotY(layerPropertiesPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpDrawLineEndY(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesPivotX(layerPropertiesPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_shaderCenterX(shaderRef: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesShadowElevation(layerPropertiesPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_shaderType(shaderPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesGlobalKey(layerPropertiesPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpPointX(displayListOpRef: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpViewRectLeft(displayListOpRef: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathActionRoundRect(pathActionPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_shaderLinearGradientStartY(shaderPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_roundRectBottomRightRadius(roundRectPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpRectBottom(displayListOpRef: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpCircleCenterX(displayListOpRef: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpCircleCenterY(displayListOpRef: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpClipOutline(displayListOpPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_shaderColorStopCount(shaderPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpArcSweepAngle(displayListOpPtr: Long): Float

    /**
     * This critical variant can take five Floats and return nothing, because every argument is
     * primitive.
     */
    @JvmStatic
    @CriticalNative
    external fun CriticalNative_fontMetricsSet(
        fontMetricsPtr: Long,
        top: Float,
        ascent: Float,
        descent: Float,
        bottom: Float,
        leading: Float
    )

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathActionPath(pathActionPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationMoveSubLayerId(layerOperationRef: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpView(displayListOpPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationGet(layerOperationPtr: Long, index: Int): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layersNext(layersPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationInsertParentLayerId(layerOperationPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationRemoveDestroy(layerOperationPtr: Long): Boolean

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationHidden(layerOperationPtr: Long): Boolean

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpSaveOpCount(displayListOpPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationDestroyLayerId(layerOperationRef: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationType(layerOperationPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationMoveToIndex(layerOperationPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpPaint(displayListOpPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationInsertIndex(layerOperationPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_dashPathEffectIntervalAt(dashPathEffectPtr: Long, index: Int): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_shaderColorStopColorAt(shaderRef: Long, index: Int): Int

    /**
     * The second block of plain bindings is split from the first only by position in the file.
     * Each is still chosen by the else arm of its dispatcher.
     */
    @JvmStatic
    external fun NormalNative_displayListGet(displayListRef: Long, index: Int): Long

    @JvmStatic
    external fun NormalNative_displayListOpArcUseCenter(displayListOpRef: Long): Boolean

    @JvmStatic
    external fun NormalNative_displayListOpDrawLineEndY(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_displayListOpDrawLineStartX(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_displayListOpPath(displayListOpRef: Long): Long

    @JvmStatic
    external fun NormalNative_displayListOpPointY(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_displayListOpRoundRect(displayListOpRef: Long): Long

    @JvmStatic
    external fun NormalNative_displayListOpScaleY(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_displayListOpTextOffsetX(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_displayListOpView(displayListOpRef: Long): Long

    @JvmStatic
    external fun NormalNative_displayListOpViewRectBottom(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_displayListOpViewRectLeft(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_displayListOpViewRectRight(displayListOpRef: Long): Float

    @JvmStatic
    external fun NormalNative_displayListOpViewRectTop(displayListOpRef: Long): Float

    /**
     * The plain counterpart of the two annotated fontMetricsSet variants, with the same five Float
     * arguments in the same order.
     */
    @JvmStatic
    external fun NormalNative_fontMetricsSet(
        fontMetricsRef: Long,
        top: Float,
        ascent: Float,
        descent: Float,
        bottom: Float,
        leading: Float
    )

    @JvmStatic
    external fun NormalNative_layerPropertiesRotationZ(layerPropertiesRef: Long): Float

    @JvmStatic
    external fun NormalNative_nativeViewPlacementRect(nativeViewPlacementRef: Long): Long

    @JvmStatic
    external fun NormalNative_outlinePath(outlineRef: Long): Long

    @JvmStatic
    external fun NormalNative_pathAction(pathActionRef: Long, index: Int): Long

    @JvmStatic
    external fun NormalNative_pathActionPointY(pathActionRef: Long, index: Int): Float

    @JvmStatic
    external fun NormalNative_roundRectBottomRightRadius(roundRectRef: Long): Float

    @JvmStatic
    external fun NormalNative_roundRectLeft(roundRectRef: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpArcSweepAngle(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpClipOutline(displayListOpPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpDrawLineEndX(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpDrawLineEndY(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpDrawLineStartX(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpDrawLineStartY(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpPaint(displayListOpPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpPath(displayListOpPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpPointX(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpRotateDegrees(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpSaveOpCount(displayListOpPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpTextOffsetY(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpViewRectBottom(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_displayListOpViewRectLeft(displayListOpPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationDestroyLayerId(layerOperationPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationInsertIndex(layerOperationPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationMoveFromIndex(layerOperationPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationMoveParentLayerId(layerOperationPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationMoveSubLayerId(layerOperationPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationMoveToIndex(layerOperationPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationRemoveDestroy(layerOperationPtr: Long): Boolean

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationRemoveParentLayerId(layerOperationPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layerOperationRemoveSubLayerId(layerOperationPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesAlpha(layerPropertiesPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesClip(layerPropertiesPtr: Long): Boolean

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesGlobalKey(layerPropertiesPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesHasOverlappingRendering(layerPropertiesPtr: Long): Boolean

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesOutline(layerPropertiesPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesPivotX(layerPropertiesPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesPivotY(layerPropertiesPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesRotationX(layerPropertiesPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesRotationY(layerPropertiesPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesRotationZ(layerPropertiesPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesShadowElevation(layerPropertiesPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesSpotShadowColor(layerPropertiesPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesTranslationX(layerPropertiesPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesTranslationY(layerPropertiesPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesUpdateAt(layerPropertiesPtr: Long, index: Int): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesUpdateCount(layerPropertiesPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_layerPropertiesUpdateLayerId(layerPropertiesPtr: Long, index: Int): Long

    @JvmStatic
    @FastNative
    external fun FastNative_layersNext(layersPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_nativeViewPlacementRect(nativeViewPlacementPtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_outlineRect(outlinePtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_outlineRoundRect(outlinePtr: Long): Long

    @JvmStatic
    @FastNative
    external fun FastNative_pathActionType(pathActionPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_pathEffectType(pathEffectPtr: Long): Int

    @JvmStatic
    @FastNative
    external fun FastNative_rectTop(rectPtr: Long): Float

    @JvmStatic
    @FastNative
    external fun FastNative_roundRectTopRightRadius(roundRectPtr: Long): Float

    /**
     * A later group of critical bindings. Each one is reached only when renderMode is 3, and each
     * uses primitive-only signatures as required.
     */
    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpArcStartAngle(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpArcUseCenter(displayListOpPtr: Long): Boolean

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpCircleRadius(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpDrawLineStartX(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpDrawLineStartY(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpPath(displayListOpPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpType(displayListOpPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpViewRectBottom(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_displayListOpViewRectTop(displayListOpPtr: Long): Float

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationInsertSubLayerTree(layerOperationPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationMoveParentLayerId(layerOperationPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationRemoveParentLayerId(layerOperationPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerOperationRemoveSubLayerId(layerOperationPtr: Long): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesUpdateAt(layerPropertiesPtr: Long, index: Int): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesUpdateCount(layerPropertiesPtr: Long): Int

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_layerPropertiesUpdateLayerId(layerPropertiesPtr: Long, index: Int): Long

    @JvmStatic
    @CriticalNative
    external fun CriticalNative_nativeViewPlacementRect(nativeViewPlacementPtr: Long): Long

    /**
     * This is the final critical binding, used by pathActionType when renderMode is 3.
     */
    @JvmStatic
    @CriticalNative
    external fun CriticalNative_pathActionType(pathActionPtr: Long): Int

}
