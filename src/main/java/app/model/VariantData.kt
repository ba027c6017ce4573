/*
 * Wraps any Variant so it can be passed as one object.
 */
package app.model

import com.tencent.wemeet.sdk.appcommon.Variant

class VariantData(val variant: Variant)
