// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): keeps players in step.
package com.tencent.thumbplayer.api.connection;

import java.util.Objects;

public interface ITPPlayerSynchronizer {
    class Config {
        private final long offsetMs;
        private final long intervalMs;
        private final TPPlayerSyncStrategy strategy;

        public Config() { this(0, 1000, new TPPlayerSyncStrategy()); }

        public Config(long offsetMs, long intervalMs, TPPlayerSyncStrategy strategy) {
            this.offsetMs = offsetMs;
            this.intervalMs = intervalMs;
            this.strategy = strategy;
        }

        public long getOffsetMs() { return offsetMs; }
        public long getIntervalMs() { return intervalMs; }
        public TPPlayerSyncStrategy getStrategy() { return strategy; }

        @Override public boolean equals(Object o) {
            if (!(o instanceof Config)) return false;
            Config c = (Config) o;
            return offsetMs == c.offsetMs && intervalMs == c.intervalMs && strategy == c.strategy;
        }

        @Override public int hashCode() { return Objects.hash(offsetMs, intervalMs, strategy); }
    }

    void setSyncSource(ITPPlayerSyncSource source);
    void handoverSync(ITPPlayerSynchronizer sync);
    void reset();
    void setConfig(Config config);
}
