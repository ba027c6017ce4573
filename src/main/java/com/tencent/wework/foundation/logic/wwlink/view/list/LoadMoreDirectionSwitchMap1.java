/*
 * Holds one table, indexed by LoadMoreDirection ordinal, that gives BOTTOM case 1, TOP case 2 and
 * BOTH case 3, so a switch over the enum can branch on fixed small ints.
 */
package com.tencent.wework.foundation.logic.wwlink.view.list;

/**
 * LoadMoreDirection 到 switch 分支序号的映射表。
 */
public abstract class LoadMoreDirectionSwitchMap1 {
    /**
     * Sized by values().length so every ordinal has a slot; any direction not set below reads 0.
     */
    public static final int[] $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection = new int[LoadMoreDirection.values().length];

    static {
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection[LoadMoreDirection.BOTTOM.ordinal()] = 1;
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection[LoadMoreDirection.TOP.ordinal()] = 2;
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection[LoadMoreDirection.BOTH.ordinal()] = 3;
    }
}
