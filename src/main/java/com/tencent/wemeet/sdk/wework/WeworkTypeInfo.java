/*
 * Holds an immutable pair of two ints, an icon id and a name id, with equality and hashing based
 * on both values.
 */
package com.tencent.wemeet.sdk.wework;

public final class WeworkTypeInfo {
    private final int iconId;
    private final int name;

    public WeworkTypeInfo(
            int iconId,
            int name
    ) {
        this.iconId = iconId;
        this.name = name;
    }

    public final int getIconId() {
        return this.iconId;
    }

    public final int getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeworkTypeInfo)) {
            return false;
        }
        WeworkTypeInfo that = (WeworkTypeInfo)other;
        if (this.iconId != that.iconId) {
            return false;
        }
        if (this.name != that.name) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields as iconId * 31 + name, so equal objects hash alike; for example
        // iconId 2 and name 3 give 65, and overflow simply wraps.
        int $result = this.iconId;
        $result = ($result * 31) + this.name;
        return $result;
    }

    @Override
    public String toString() {
        return "WeworkTypeInfo(iconId=" + this.iconId + ", name=" + this.name + ")";
    }
}
