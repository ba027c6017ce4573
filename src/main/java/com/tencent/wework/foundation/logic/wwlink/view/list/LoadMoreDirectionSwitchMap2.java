/*
 * Holds three tables indexed by LoadMoreDirection ordinal, each filled once in the static block,
 * that turn a direction into a small case number for a switch. The first and third give TOP 1 and
 * BOTTOM 2 and leave BOTH at 0; the second also gives BOTH 3, so only a switch using it can tell
 * BOTH apart from other directions.
 */
package com.tencent.wework.foundation.logic.wwlink.view.list;

/**
 * LoadMoreDirection 到 switch 分支序号的映射表。
 */
public abstract class LoadMoreDirectionSwitchMap2 {
    public static final int[] $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection = new int[LoadMoreDirection.values().length];
    /**
     * Declared without an initializer; the static block creates this array and the next one
     * exactly once, which a static final field requires.
     */
    public static final int[] $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$;
    public static final int[] $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$$;

    static {
        LoadMoreDirection top = LoadMoreDirection.TOP;
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection[top.ordinal()] = 1;
        LoadMoreDirection bottom = LoadMoreDirection.BOTTOM;
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection[bottom.ordinal()] = 2;
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$ = new int[LoadMoreDirection.values().length];
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$[top.ordinal()] = 1;
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$[bottom.ordinal()] = 2;
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$[LoadMoreDirection.BOTH.ordinal()] = 3;
        // Same mapping as the first table: BOTH stays 0 here, so it matches neither case 1 nor
        // case 2.
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$$ = new int[LoadMoreDirection.values().length];
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$$[top.ordinal()] = 1;
        $SwitchMap$com$tencent$wework$foundation$logic$wwlink$view$list$LoadMoreDirection$$[bottom.ordinal()] = 2;
    }
}
