package com.tencent.wemeet.nxui.layout

/**
 * The size a view reports after measuring against SizeConstraints, in the constraints' units.
 */
data class MeasuredSize(val width: Double, val height: Double)
