/*
 * Holds four integer switches read from a Variant.Map and derives nested checks from them. Install
 * needs its switch at 1 plus FeatureGate, compile needs install plus its own switch, and reset
 * needs compile plus its own switch.
 */
package com.tencent.wemeet

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * pgo 配置信息
 */
data class ProfileConfigInfo(
    val pgoProfileTinkerEnable: Int = 0, // tinker 是否生效，默认不生效
    val pgoProfileInstallEnable: Int = 0,
    val pgoProfileCompileEnable: Int = 0,
    val pgoProfileResetEnable: Int = 0
) {

    companion object {

        fun fromParams(params: Variant.Map): ProfileConfigInfo {
            return ProfileConfigInfo(
                readIntParam(params, "tinker_on", 0),
                readIntParam(params, "install_on", 0),
                readIntParam(params, "compile_on", 0),
                readIntParam(params, "reset_on", 0),
            )
        }

        private fun readIntParam(map: Variant.Map, key: String, defaultValue: Int): Int {
            // A missing key, or a value whose type tag differs from the one checked here, yields
            // the default instead of a read.
            return if (map.has(key) && map[key].type() == 3) {
                map.getInt(key)
            } else {
                defaultValue
            }
        }
    }

    private fun isCompileEnabled(): Boolean {
        return isInstallEnabled() && pgoProfileCompileEnable == 1
    }

    fun isInstallEnabled(): Boolean {
        return pgoProfileInstallEnable == 1 && FeatureGate.instance.isEnabled()
    }

    fun isResetEnabled(): Boolean {
        return isCompileEnabled() && pgoProfileResetEnable == 1
    }

    /**
     * Only the derived compile flag is compared, so configs that differ only in their tinker or
     * reset switches count as the same.
     */
    fun isSameCompileState(other: ProfileConfigInfo): Boolean {
        return isCompileEnabled() == other.isCompileEnabled()
    }
}
