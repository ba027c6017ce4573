/*
 * Routes objects by type. An object that is an instance of the configured class is cast and
 * registered with, or unregistered from, the ListenerRegistry, and the boolean result tells the
 * caller whether it was taken.
 */
package app.listener;

import com.tencent.rmonitor.base.plugin.listener.IBaseListener;

import app.plugin.ListenerRegistry;

public class ListenerClassRouter implements ListenerRouter {
    private final Class targetClass;
    private final ListenerRegistry listenerRegistry;
    public ListenerClassRouter(Class targetClass, ListenerRegistry listenerRegistry) {
        this.targetClass = targetClass;
        this.listenerRegistry = listenerRegistry;
    }

    @Override
    public boolean tryAdd(Object object) {
        // isInstance is false for null, so null returns false. targetClass must be an
        // IBaseListener type, or the cast below throws ClassCastException.
        if (targetClass.isInstance(object)) {
            listenerRegistry.register((IBaseListener) targetClass.cast(
                    object));
            return true;
        }
        return false;
    }

    @Override
    public boolean tryRemove(Object object) {
        if (targetClass.isInstance(object)) {
            listenerRegistry.unregister((IBaseListener) targetClass.cast(
                    object));
            return true;
        }
        return false;
    }

}
