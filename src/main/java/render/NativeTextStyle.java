/*
 * Turns a native text-style handle into a TextStyle. A handle of 0 makes the getters return fixed
 * defaults without touching JNI: black, size 0, weight 400, unspecified unit, not italic. For that
 * handle toTextStyle returns null.
 */
package render;

import android.graphics.Color;

import com.tencent.wemeet.nxui.render.TextStyle;
import com.tencent.wemeet.nxui.render.TextUnitType;
import com.tencent.wemeet.nxui.render.jni.FontStyle;
import com.tencent.wemeet.nxui.render.jni.RenderJNI;
import com.tencent.wemeet.sdk.util.log.LogTag;
import com.tencent.wemeet.sdk.util.log.LoggerHolder;

import kotlin.collections.ArraysKt;

public final class NativeTextStyle
{

    private final long handle;
    /**
     * These are set only in the constructor. The getters read from native code or use their own
     * defaults, never these fields.
     */
    private int color;
    private TextUnitType unitType;
    private int weight;

    public NativeTextStyle(long handle)
    {
        this.handle = handle;
        color = Color.BLACK;
        unitType = TextUnitType.KUnspecified;
        weight = 400;
    }

    public final int getColor()
    {
        return handle == 0 ? Color.BLACK : RenderJNI.INSTANCE.textStyleTextColor(handle);
    }

    public final float getSize()
    {
        return handle == 0 ? 0.0f : RenderJNI.INSTANCE.textStyleTextSize(handle);
    }

    private final int getWeight()
    {
        return handle == 0 ? 400 : RenderJNI.INSTANCE.textStyleFontWeight(handle);
    }

    private final TextUnitType getUnitType()
    {
        if (handle == 0) {
            return TextUnitType.KUnspecified;
        }

        int type = RenderJNI.INSTANCE.textStyleTextSizeUnitType(handle);

        // The native int is used as an index into TextUnitType.values(). getOrNull gives null for
        // a negative or too-large index, for example 7 when fewer constants exist, and that case
        // is logged and replaced by KUnspecified.
        TextUnitType tp = ArraysKt.getOrNull(TextUnitType.values(), type);
        if (tp == null) {
            LogTag tag = LogTag.Companion.getDEFAULT();
            String message = "unsupported type:" + type;
            LoggerHolder.log(1, tag.getName(), message, null, "NativeTextStyle.kt", "getTextUnitType", 42);
            return TextUnitType.KUnspecified;
        }

        return tp;
    }

    private final boolean isItalic()
    {
        // Italic only when the native font style equals FontStyle.Italic's value; any other value
        // counts as upright.
        return handle != 0 && RenderJNI.INSTANCE.textStyleFontStyle(handle) == FontStyle.Italic.getValue();
    }

    public final TextStyle toTextStyle()
    {
        return handle != 0 ?
                new TextStyle(getSize(),
                      getColor(),
                      getUnitType(),
                      getWeight(),
                      isItalic())
                      : ((TextStyle) (null));
    }
}
