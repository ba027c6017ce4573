/*
 * Callback receiving new enabled and visible states whenever either changes.
 */
package app.cynenex;

public interface StateListener {

    void onEnabledChanged(boolean enabled);

    void onVisibleChanged(boolean visible);
}
