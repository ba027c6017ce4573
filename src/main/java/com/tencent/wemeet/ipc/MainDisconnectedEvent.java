/*
 * Holds an immutable remoteId and pid pair as a value object with getters for both, and compares,
 * hashes and prints by both fields.
 */
package com.tencent.wemeet.ipc;

public final class MainDisconnectedEvent {

    private final int remoteId;
    private final int pid;

    public MainDisconnectedEvent(int remoteId, int pid) {
        this.remoteId = remoteId;
        this.pid = pid;
    }

    public final int getPid() {
        return pid;
    }

    public final int getRemoteId() {
        return remoteId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MainDisconnectedEvent)) return false;
        MainDisconnectedEvent that = (MainDisconnectedEvent)o;
        if (remoteId != that.remoteId) return false;
        if (pid != that.pid) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = remoteId;
        // The hash is 31 * remoteId + pid, so equal events hash alike; remoteId 1 and pid 100 give
        // 131.
        result = 31 * result + pid;
        return result;
    }

    @Override
    public String toString() {
        return ("MainDisconnectedEvent(remoteId=" + remoteId) + (", pid=" + pid) + ')';
    }
}
