// Stand-in for the native decryption in com.tencent.wemeet.sdk.util.WatermarkUtil (the app's
// native library is not in the project): a Robolectric shadow that decrypts nothing and gives an
// empty watermark text, so the watermark views draw no lines instead of failing on a null.
package com.tencent.wemeet.shadows;

import com.tencent.wemeet.sdk.util.WatermarkUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(WatermarkUtil.class)
public class ShadowWatermarkUtil {
    @Implementation
    protected static String nativeDecryptTextWaterMarkContent(String waterMarkEncryptStr, String waterMarkMd5Str) {
        return "";
    }
}
