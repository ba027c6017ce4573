/*
 * Holds an immutable remoteId and pid pair as a value object whose equality, hash and string form
 * use both fields, though only remoteId has a getter.
 */
package com.tencent.wemeet.ipc;

public final class MainConnectedEvent {

    private final int remoteId;
    private final int pid;

    public MainConnectedEvent(int remoteId, int pid) {
        this.remoteId = remoteId;
        this.pid = pid;
    }

    public final int getRemoteId() {
        return remoteId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MainConnectedEvent)) return false;
        MainConnectedEvent that = (MainConnectedEvent)o;
        if (remoteId != that.remoteId) return false;
        if (pid != that.pid) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = remoteId;
        // Combines both fields as 31 * remoteId + pid; remoteId 2 and pid 5 give 67.
        result = 31 * result + pid;
        return result;
    }

    @Override
    public String toString() {
        return ("MainConnectedEvent(remoteId=" + remoteId) + (", pid=" + pid) + ')';
    }
}
