// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): what to do for a position gap (type 0: change speed by param; 1: seek).
package com.tencent.thumbplayer.api.connection;

import java.util.TreeMap;

public class TPPlayerSyncStrategy {
    public static class SyncAction {
        private final int type;
        private final Object param;

        public SyncAction(int type, Object param) {
            this.type = type;
            this.param = param;
        }

        public int getType() { return type; }
        public Object getParam() { return param; }
    }

    private final TreeMap<Long, SyncAction> strategyMap = new TreeMap<>();

    public TPPlayerSyncStrategy put(long gapMs, SyncAction action) { strategyMap.put(gapMs, action); return this; }
    public TreeMap<Long, SyncAction> getStrategyMap() { return strategyMap; }
}
