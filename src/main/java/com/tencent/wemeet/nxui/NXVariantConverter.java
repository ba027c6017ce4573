/*
 * Single-method interface converting a Variant into any Object; it can be written as a lambda.
 */
package com.tencent.wemeet.nxui;

import com.tencent.wemeet.sdk.appcommon.Variant;

public interface NXVariantConverter {
    Object convert(Variant variant);
}
