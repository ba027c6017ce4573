/*
 * Turns a Base64-encoded JSON tree into FlexBoxElement objects and holds the layout, style and
 * click properties that every element shares. parseElementFromBase64Str decodes the text, then
 * parseJsonElement picks a text, image or box parser from the type field and applies the common
 * properties afterwards. parseBox recurses into childs, so one call builds the whole tree. Text
 * values, image urls and click urls in the JSON are keys looked up in the extra map, not literal
 * content. Subclasses build views in getView and use createBackground and bindClick for shared
 * styling and clicks.
 */
package flexbox

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.view.DensityUtil
import org.json.JSONObject

/**
 * FlexBox布局中的元素
 */
abstract class FlexBoxElement {
    var index: Int = -1
    /**
     * 宽度
     */
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * 高度
     */
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * 最小宽度
     */
    var minWidth: Int? = null
    /**
     * 最小高度
     */
    var minHeight: Int? = null
    /**
     * 是否调整字号
     */
    var adjustFont: Boolean = false
    /**
     * 内边距
     */
    var padding: IntArray? = null
    /**
     * 外边距
     */
    var margin: IntArray? = null
    /**
     * 4个角的圆角
     */
    var cornerRadii: FloatArray? = null
    /**
     * 边框加色
     */
    var border: Pair<Int, Int>? = null
    /**
     * 背景色
     */
    var backgroundColor: Int = Color.TRANSPARENT
    /**
     * 是否指定的起始位置
     */
    var hasOrigin: Boolean = false
    /**
     * 起始点x
     */
    var originX = 0
    /**
     * 起始点y
     */
    var originY = 0

    var boxGrow: Float = 0f

    var boxShrink: Float = 1f

    /**
     * 点击获取url
     */
    var url: String? = null
    /**
     * 是否可点击
     */
    var clickEnabled: Boolean = true
    /**
     * 点击分发
     */
    var onClickListener: ((String, String) -> Unit)? = null
        set(value) {
            // Assigning on a container pushes the same listener into each current child, and a
            // child container's setter repeats this, so one assignment at the root reaches every
            // nested element already added.
            field = value
            if (this is FlexContainer) {
                this.items.forEach { it.onClickListener = value }
            }
        }


    companion object {
        /**
         * 对外解析方法
         */
        fun parseElementFromBase64Str(
            rawStr: String,
            extra: Variant.Map?
        ): FlexBoxElement? {
            // A decode failure is logged and turned into null instead of being thrown, so bad
            // input makes the caller get null. The bytes become a String with the platform default
            // charset.
            val jsonStr = try {
                String(Base64.decode(rawStr, Base64.DEFAULT))
            } catch (e: Throwable) {
                logError(e, "parseFlexBoxElementError", "FlexBoxView.kt", "parseElementFromBase64Str", 110)
                null
            }
            // An empty decoded payload is treated like a failed decode and gives null without
            // attempting JSON parsing.
            return if (jsonStr.isNullOrEmpty()) null else {
                parseElement(jsonStr, extra)
            }
        }

        private fun parseElement(jsonStr: String, extra: Variant.Map?): FlexBoxElement? {
            // Any exception raised while parsing the tree is caught here, including one thrown
            // deep inside a child. So a single malformed child, such as a non-object entry in
            // childs, discards the entire tree.
            return try {
                parseJsonElement(JSONObject(jsonStr), extra)
            } catch (e: Throwable) {
                logError(e, "parseFlexBoxElementError", "FlexBoxView.kt", "parseElement", 124)
                null
            }
        }

        private fun parseJsonElement(json: JSONObject, extra: Variant.Map?): FlexBoxElement? {
            // A missing type counts as box. An unknown type gives null, and parseBox then skips
            // that child silently.
            val item: FlexBoxElement? = when (json.optString("type", "box")) {
                "text" -> parseText(json, extra)
                "image" -> parseImage(json, extra)
                "box" -> parseBox(json, extra)
                else -> null
            }
            // Common properties are applied after the type-specific parser returns, so a box's
            // children are already built when the box's own size, padding and the rest are set.
            item?.run {
                json.optJSONObject("action")?.run {
                    when (optString("type")) {
                        "url" -> {
                            // The action value is a key into extra, not the url itself. The url is
                            // set only when the lookup gives a non-empty string, so a missing map
                            // or key leaves the element unclickable.
                            if (extra != null) {
                                val key = optString("value")
                                val value = { lookupMapString(extra, key) }()
                                if (value.isNotEmpty()) {
                                    url = value
                                }
                            }
                        }
                        else -> null
                    }
                }
                boxGrow = json.optDouble("boxGrow", 0.0).toFloat()
                boxShrink = json.optDouble("boxShrink", 1.0).toFloat()
                // Colors may be written as 0xRRGGBB (case-insensitive prefix). For example,
                // "0xFF3366" becomes "#FF3366" before conversion. An empty value keeps the
                // transparent default.
                json.optString("backgroundColor").replaceFirst("0x", "#", true).let {
                    if (it.isNotEmpty()) {
                        backgroundColor = it.toColorOrDefault()
                    }
                }
                json.optJSONObject("padding")?.let { padding = parseInsets(it) }
                json.optJSONObject("margin")?.let { margin = parseInsets(it) }
                json.optJSONObject("cornerRadius")?.let { cornerRadii = parseCornerRadii(it) }
                // A border is stored only when the stroke is positive and a color is given, so a
                // zero width or a missing color means no border at all.
                json.optJSONObject("border")?.let {
                    val stroke = DensityUtil.dpToPx(it.optDouble("w").toFloat()).toInt()
                    val color = it.optString("color").replaceFirst("0x", "#", true)
                    if (stroke > 0 && color.isNotEmpty()) {
                        border = stroke to color.toColorOrDefault()
                    }
                }
                // org.json returns NaN for a missing w or h, and NaN fails the > 0 test, so an
                // absent or non-positive dimension leaves WRAP_CONTENT in place.
                json.optJSONObject("size")?.let {
                    val w = it.optDouble("w").toFloat()
                    val h = it.optDouble("h").toFloat()
                    if (w > 0) width = DensityUtil.dpToPx(w).toInt()
                    if (h > 0) height = DensityUtil.dpToPx(h).toInt()
                }
                json.optJSONObject("miniSize")?.let {
                    val w = it.optDouble("w").toFloat()
                    val h = it.optDouble("h").toFloat()
                    if (w > 0) minWidth = DensityUtil.dpToPx(w).toInt()
                    if (h > 0) minHeight = DensityUtil.dpToPx(h).toInt()
                }
                json.optJSONObject("origin")?.let {
                    // An origin is used only when both x and y are present; a partial origin is
                    // ignored and hasOrigin stays false.
                    if (it.has("x") && it.has("y")) {
                        hasOrigin = true
                        originX = DensityUtil.dpToPx(it.optDouble("x").toFloat()).toInt()
                        originY = DensityUtil.dpToPx(it.optDouble("y").toFloat()).toInt()
                    }
                }

            }
            return item
        }

        private fun parseBox(json: JSONObject, extra: Variant.Map?): FlexContainer? {
            val box = FlexContainer()

            json.optString("boxDirection").let {
                if (it.isNotEmpty()) {
                    // An unrecognised direction returns null from parseBox itself, not just from
                    // the when, so the box and all its children are dropped. An empty value keeps
                    // the container's default direction.
                    box.flexDirection = when (it) {
                        "row" -> FlexDirection.ROW
                        "rowReverse" -> FlexDirection.ROW_REVERSE
                        "column" -> FlexDirection.COLUMN
                        "columnReverse" -> FlexDirection.COLUMN_REVERSE
                        else -> return null
                    }
                }
            }

            json.optString("alignItems").let {
                if (it.isNotEmpty()) {
                    // As with direction, an unknown alignment rejects the whole box.
                    box.alignItems = when (it) {
                        "start" -> AlignItems.FLEX_START
                        "center" -> AlignItems.CENTER
                        "end" -> AlignItems.FLEX_END
                        "stretch" -> AlignItems.STRETCH
                        else -> return null
                    }
                }
            }

            json.optJSONArray("childs")?.let { childs ->
                val count = childs.length()
                (0 until count).forEach {
                    val child = childs.getJSONObject(it)
                    // Children that parse to null are skipped, so the container keeps only the
                    // valid children in their JSON order.
                    parseJsonElement(child, extra)?.let { item -> box.addItem(item) }
                }
            }

            return box
        }

        private fun parseText(json: JSONObject, extra: Variant.Map?): FlexBoxText? {
            val text = FlexBoxText()
            // The value field is a key into extra. An empty key, or a lookup that gives an empty
            // string, drops the text element entirely.
            json.optString("value").ifEmpty { return null }.let {
                text.text = { lookupMapString(extra, it) }() ?: return null
                if (text.text.isEmpty()) return null
            }

            json.optString("color").replaceFirst("0x", "#", true).let {
                if (it.isNotEmpty()) {
                    text.textColor = it.toColorOrDefault()
                }
            }
            // adjustFont is an integer flag: any non-zero value enables it. Unset fields fall back
            // to 14 for font size, 400 for weight and no line limit.
            text.adjustFont = json.optInt("adjustFont", 0) != 0
            text.fontSize = json.optDouble("fontSize", 14.0).toFloat()
            text.maxLines = json.optInt("maxLines", Int.MAX_VALUE)
            text.fontWeight = json.optInt("fontWeight", 400)
            text.lineStyle = json.optString("lineStyle").let {
                when (it) {
                    "strikethrough" -> FlexBoxText.LINE_STYLE_STRIKETHROUGH
                    "underline" -> FlexBoxText.LINE_STYLE_UNDERLINE
                    else -> FlexBoxText.LINE_STYLE_NORMAL
                }
            }
            return text
        }

        private fun parseImage(json: JSONObject, extra: Variant.Map?): FlexBoxImage? {
            val image = FlexBoxImage()
            // Both the key and the looked-up url must be non-empty, otherwise no image element is
            // produced.
            val key = json.optString("value").ifEmpty { return null }
            image.imageUrl = { lookupMapString(extra, key) }().ifEmpty { return null }
            // Only a positive ratio replaces the default of 1. The default of -1 marks an absent
            // value, and it, zero or negatives are ignored.
            val ratio = json.optDouble("ratio", -1.0).toFloat()
            if (ratio > 0) {
                image.ratio = ratio
            }
            return image
        }

        /**
         * The array order is left, top, right, bottom, matching the argument order of
         * View.setPadding that FlexBoxImage uses. A present all key wins over the individual
         * sides.
         */
        private fun parseInsets(json: JSONObject): IntArray {
            return when {
                json.has("all") -> {
                    (DensityUtil.dpToPx(json.optDouble("all").toFloat()).toInt()).let { v ->
                        IntArray(4) { v }
                    }
                }
                else -> IntArray(4).apply {
                    this[0] = DensityUtil.dpToPx(json.optDouble("left").toFloat()).toInt()
                    this[1] = DensityUtil.dpToPx(json.optDouble("top").toFloat()).toInt()
                    this[2] = DensityUtil.dpToPx(json.optDouble("right").toFloat()).toInt()
                    this[3] = DensityUtil.dpToPx(json.optDouble("bottom").toFloat()).toInt()
                }
            }
        }

        /**
         * Gives an empty string when the map is null or lacks the key. The parsers treat that
         * empty string as "no value".
         */
        private fun lookupMapString(map: Variant.Map?, key: String): String {
            return when {
                map?.has(key) == true -> map.getString(key)
                else -> ""
            }
        }

        private fun parseCornerRadii(json: JSONObject): FloatArray {
            return when {
                json.has("all") -> {
                    // A present all key gives the same radius to all four corners and ignores the
                    // per-corner keys.
                    DensityUtil.dpToPxFloat(json.optDouble("all").toFloat()).let { v ->
                        FloatArray(4) { v }
                    }
                }
                else -> {
                    // The order is leftTop, rightTop, rightBottom, leftBottom, matching how
                    // GradientDrawable walks the corners: top-left, top-right, bottom-right,
                    // bottom-left.
                    floatArrayOf(
                        DensityUtil.dpToPxFloat(json.optDouble("leftTop").toFloat()),
                        DensityUtil.dpToPxFloat(json.optDouble("rightTop").toFloat()),
                        DensityUtil.dpToPxFloat(json.optDouble("rightBottom").toFloat()),
                        DensityUtil.dpToPxFloat(json.optDouble("leftBottom").toFloat())
                    )
                }
            }
        }
    }

    /**
     * 创建视图
     */
    abstract fun getView(
        context: Context,
        params: ViewGroup.LayoutParams? = null
    ): View

    /**
     * 创建背景
     */
    fun createBackground(): GradientDrawable? {
        // A drawable is returned only when there is something to draw. A transparent element with
        // radii or a border still gets one, so its rounded stroke is shown.
        if (backgroundColor == Color.TRANSPARENT && cornerRadii == null && border == null) {
            return null
        }
        return GradientDrawable().apply {
            setColor(backgroundColor)
            // GradientDrawable wants an x and y radius per corner, so each stored corner is
            // duplicated. For example, [4, 8, 0, 0] becomes [4, 4, 8, 8, 0, 0, 0, 0], with index
            // it/2 picking the corner.
            this@FlexBoxElement.cornerRadii?.let { fs ->
                setCornerRadii(FloatArray(8) { fs[(it / 2.0).toInt()] })
            }
            border?.let { p -> setStroke(p.first, p.second) }
        }
    }

    /**
     * 绑定点击事件
     */
    protected fun bindClick(target: View) {
        // A click is bound only when clicks are enabled and a url was resolved. The listener reads
        // onClickListener at click time, so a listener assigned after the view is built still
        // receives the "url" event with the url.
        if (!clickEnabled) {
            return
        }
        url?.let { urlValue ->
            target.setOnClickListener { onClickListener?.invoke("url", urlValue) }
        }
    }
}
