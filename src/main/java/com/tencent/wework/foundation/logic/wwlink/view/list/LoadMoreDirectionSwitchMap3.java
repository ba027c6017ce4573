/*
 * Holds three tables indexed by LoadMoreDirection ordinal that turn a direction into a small case
 * number for a switch, all filled once in the static block. All three give BOTTOM 1 and TOP 2;
 * BOTH is never set, so it reads 0 in each and matches no case that uses these numbers.
 */
package com.tencent.wework.foundation.logic.wwlink.view.list;

/**
 * LoadMoreDirection 到 switch 分支序号的映射表。
 */
public abstract class LoadMoreDirectionSwitchMap3 {
    public static final int[] $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection = new int[LoadMoreDirection.values().length];
    /**
     * Left without an initializer; the static block creates this array and the next one, each
     * sized by values().length.
     */
    public static final int[] $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$;
    public static final int[] $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$$;

    static {
        LoadMoreDirection bottom = LoadMoreDirection.BOTTOM;
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection[bottom.ordinal()] = 1;
        LoadMoreDirection top = LoadMoreDirection.TOP;
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection[top.ordinal()] = 2;
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$ = new int[LoadMoreDirection.values().length];
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$[bottom.ordinal()] = 1;
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$[top.ordinal()] = 2;
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$$ = new int[LoadMoreDirection.values().length];
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$$[bottom.ordinal()] = 1;
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$$[top.ordinal()] = 2;
    }
}
