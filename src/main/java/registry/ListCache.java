/*
 * Synchronized cache of class lists keyed by a (resource, transcode, data) class triple; get
 * returns null on a miss.
 */
package registry;

import collection.UrlMap;

import key.ClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ListCache {
    private final AtomicReference<ClassKey> reusableKey = new AtomicReference<ClassKey>(null);

    private final UrlMap cache = new UrlMap();

    public List<Class<?>> get(Class<?> resourceClass, Class<?> transcodeClass, Class<?> dataClass) {
        // Taking the spare key with getAndSet(null) gives each caller its own key; a concurrent
        // caller that finds none builds a new one rather than sharing and mutating it.
        ClassKey key = this.reusableKey.getAndSet(null);
        if (key == null)
            key = new ClassKey(resourceClass, transcodeClass, dataClass);
        else
            key.set(resourceClass, transcodeClass, dataClass);
        List<Class<?>> classes;
        synchronized (this.cache) {
            classes = (List<Class<?>>)this.cache.get(key);
        }
        this.reusableKey.set(key);
        return classes;
    }

    public void put(Class<?> resourceClass, Class<?> transcodeClass, Class<?> dataClass, List<Class<?>> classes) {
        synchronized (this.cache) {
            // A fresh key is stored because the spare lookup key is mutated on later lookups.
            this.cache.put(new ClassKey(resourceClass, transcodeClass, dataClass), classes);
        }
    }
}
