/*
 * Base for handlers: it keeps the ObjectLeakWatcher it was built with in host for subclasses, and
 * it reports itself enabled unless a subclass overrides isEnabled.
 */
package webcore.handlers;

import androidx.annotation.NonNull;

import leakwatcher.ObjectLeakWatcher;

public abstract class BaseHandler implements Handler {
    protected final ObjectLeakWatcher host;

    public BaseHandler(@NonNull ObjectLeakWatcher host) {
        this.host = host;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
