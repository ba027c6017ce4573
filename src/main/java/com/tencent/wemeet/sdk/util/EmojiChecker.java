/*
 * Returns true for code points that are invalid as ordinary text or that fall in a fixed list of
 * symbol and pictograph values and ranges; everything else is false.
 */
package com.tencent.wemeet.sdk.util;

public final class EmojiChecker {

    public static final EmojiChecker instance = new EmojiChecker();

    private EmojiChecker() {
    }

    public final boolean isEmojiCodePoint(int codePoint) {
        // anything outside the ordinary text ranges counts
        if (!(codePoint == 0
                || codePoint == 0x9
                || codePoint == 0xA
                || codePoint == 0xD
                || (0x20 <= codePoint && codePoint < 0xD800)
                || (0xE000 <= codePoint && codePoint < 0xFFFE)
                || codePoint >= 0x10000)) {
            // For example 0x1, 0xD800 or a negative value lands here, while 0x41 passes on to the
            // list below.
            return true;
        }
        // Ranges are half-open: 10176 itself is not matched by the range starting at 9654.
        if (codePoint == 169
                || codePoint == 174
                || codePoint == 8482
                || codePoint == 12336
                || (9654 <= codePoint && codePoint < 10176)
                || codePoint == 9000
                || (9193 <= codePoint && codePoint < 9211)
                || (126976 <= codePoint && codePoint < 131072)
                || (9986 <= codePoint && codePoint < 10161)
                || (128513 <= codePoint && codePoint < 128592)) {
            return true;
        }
        return false;
    }
}
