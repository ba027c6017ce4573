/*
 * Null-tolerant text helpers: null or empty input becomes "", bytes decode as UTF-8, and message
 * arrays are joined with a bar before each item.
 */
package app.util;

import android.text.TextUtils;

import java.nio.charset.Charset;

public abstract class TextHelper {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static CharSequence nullToEmpty(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text;
    }

    public static String lineSeparator() {
        return System.getProperty("line.separator");
    }

    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        return new String(bytes, UTF8);
    }

    /**
     * Unlike AppLogger's formatter, a Throwable contributes only getMessage() and no tag is added,
     * so {"a", null} gives "|a|(null)".
     */
    public static String joinMessages(Object[] messages) {
        if (messages == null || messages.length == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (Object m : messages) {
            sb.append("|");
            sb.append(m != null ? (m instanceof Throwable ? ((Throwable) m).getMessage() : (m.toString())) : "(null)");
        }
        return sb.toString();
    }

    public static byte[] stringToBytes(String string) {
        // getBytes() uses the platform default charset here, not the UTF8 constant; null input
        // gives an empty array.
        return toStr(string).getBytes();
    }

    public static String toStr(CharSequence seq) {
        return nullToEmpty(seq).toString();
    }

    public static String join(Object ... messages) {
        return joinMessages(messages);
    }
}
