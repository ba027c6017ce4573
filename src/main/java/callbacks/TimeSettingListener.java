/*
 * Callback with three hooks: a timestamp with change flag, a timestamp alone, and an enabled flag.
 */
package callbacks;

public interface TimeSettingListener {
    void onTimeChanged(long timestamp, boolean isChange);

    void onTimeSelected(long timestamp);

    void onEnabledChanged(boolean isEnabled);
}
