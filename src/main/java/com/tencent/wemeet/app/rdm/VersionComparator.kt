/*
 * Orders dot-separated version strings segment by segment as integers, usable directly or as a
 * Comparator for sorting.
 */
package com.tencent.wemeet.app.rdm

// 版本比较
object VersionComparator : Comparator<String> {

    /**
     * 对比两个appversion字符串。
     * 相等-0；小于：-1；高于+1
     */
    fun compareVersions(lhs: String?, rhs: String?): Int {
        if (lhs == rhs) {
            return 0
        }
        // Null or empty sorts lowest; two nulls or two empty strings already returned 0 above.
        if (lhs.isNullOrEmpty()) {
            return -1
        }
        if (rhs.isNullOrEmpty()) {
            return 1
        }
        val lhsSegments = lhs.split(".")
        val rhsSegments = rhs.split(".")
        val count: Int = Math.max(lhsSegments.size, rhsSegments.size)
        for (i in 0 until count) {
            // Missing trailing segments count as 0, so 1.2 equals 1.2.0 and 1.2 is below 1.2.1.
            val lValue = if (i in lhsSegments.indices) lhsSegments[i] else "0"
            val rValue = if (i in rhsSegments.indices) rhsSegments[i] else "0"
            // A non-numeric segment makes toInt throw NumberFormatException.
            if (lValue.toInt() != rValue.toInt()) {
                return lValue.toInt().compareTo(rValue.toInt())
            }
        }
        return 0
    }

    /**
     * 实现接口，可直接应用于list等的比较过程
     */
    override fun compare(lhs: String?, rhs: String?): Int {
        return compareVersions(lhs, rhs)
    }
}
