/*
 * Chooses whether putInBundle parcels a context or stores it by id.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

internal enum class NavigatorContextParceling {
    BY_BUNDLE, IN_MEMORY,
}
