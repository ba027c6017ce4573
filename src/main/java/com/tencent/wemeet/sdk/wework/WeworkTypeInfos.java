/*
 * Provides a fixed map from WeworkSdk.WeworkType values to the drawable and string resource ids
 * shown for each type. The map is built once when the class loads, and the same instance is
 * returned on every call through the singleton.
 */
package com.tencent.wemeet.sdk.wework;

import com.tencent.wemeet.sdk.auth.R;
import com.tencent.wemeet.sdk.base.WeworkSdk;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class WeworkTypeInfos {
    public static final WeworkTypeInfos instance = new WeworkTypeInfos();
    /**
     * Kotlin mapOf yields a read-only map that iterates in the listed order. The customized
     * variants reuse their base type's icon and differ only in title. A type that is not listed
     * gets null from get.
     */
    private static final Map<WeworkSdk.WeworkType, WeworkTypeInfo> typeInfoMap = MapsKt.mapOf(
            TuplesKt.to(WeworkSdk.WeworkType.TypeSaaS, new WeworkTypeInfo(
                            R.drawable.ic_wework_type_saas,
                            R.string.wework_type_saas_title
                    )
            ),
            TuplesKt.to(WeworkSdk.WeworkType.TypeEnt, new WeworkTypeInfo(
                            R.drawable.ic_wework_type_enterprise,
                            R.string.wework_type_enterprise_title
                    )
            ),
            TuplesKt.to(WeworkSdk.WeworkType.TypeEntCustomized, new WeworkTypeInfo(
                            R.drawable.ic_wework_type_enterprise,
                            R.string.wework_type_enterprise_customized_title
                    )
            ),
            TuplesKt.to(WeworkSdk.WeworkType.TypeGov, new WeworkTypeInfo(
                            R.drawable.ic_wework_type_gov,
                            R.string.wework_type_gov_title
                    )
            ),
            TuplesKt.to(WeworkSdk.WeworkType.TypeGovCustomized, new WeworkTypeInfo(
                            R.drawable.ic_wework_type_gov,
                            R.string.wework_type_gov_customized_title
                    )
            )
    );

    private WeworkTypeInfos() {
    }

    public final Map<WeworkSdk.WeworkType, WeworkTypeInfo> getTypeInfos() {
        return typeInfoMap;
    }
}
