// Stand-in for the privacy-compliance monitor SDK: told once the monitor has started, with whether this is the main process.
package listener;

public interface ProcessStateListener {
    void onStateChanged(boolean isMainProcess);
}
