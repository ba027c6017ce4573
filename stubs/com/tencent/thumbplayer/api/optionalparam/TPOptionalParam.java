// Stand-in for the media player core (a player engine: plain; nothing is decoded, so a
// prepared source reports an error): an optional player parameter.
package com.tencent.thumbplayer.api.optionalparam;

public class TPOptionalParam<T> {
    public final String key;
    public final T value;

    private TPOptionalParam(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public static TPOptionalParam<Boolean> buildBoolean(String key, boolean value) { return new TPOptionalParam<>(key, value); }
    public static TPOptionalParam<Long> buildLong(String key, long value) { return new TPOptionalParam<>(key, value); }
    public static TPOptionalParam<String> buildString(String key, String value) { return new TPOptionalParam<>(key, value); }
}
