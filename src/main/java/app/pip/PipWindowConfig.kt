package app.pip

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.dp

/**
 * Window size defaults to 66 by 66 dp; offsets and movement padding default to zero, so the
 * window starts at the origin with no inset.
 */
class PipWindowConfig @JvmOverloads constructor(
    /** 自定义小窗样式, layout */
    private val iconLayoutRes: Int = R.layout.wm_layout_pip_small_icon,
    /** 自定义小窗样式, fw_dp: 66 */
    private val width: Int = 66.0f.dp,
    /** 自定义小窗样式, fw_dp: 66 */
    private val height: Int = 66.0f.dp,
    /** 自定义小窗样式, x轴偏移 */
    private val offsetX: Int = 0,
    /** 自定义小窗样式, y轴偏移 */
    private val offsetY: Int = 0,
    /** 小窗x轴移动的padding值 */
    private val paddingLeft: Int = 0,
    /** 小窗y轴移动的padding值 */
    private val paddingTop: Int = 0
) : PipConfigSource
