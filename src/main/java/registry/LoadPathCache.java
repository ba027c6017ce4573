/*
 * Caches one LoadPath per combination of data, resource and transcode class, with all map access
 * synchronized on the map. A null path is stored as the shared EMPTY_LOAD_PATH sentinel, so
 * isEmptyLoadPath can pick out combinations recorded as having no path.
 */
package registry;

import collection.UrlMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import key.ClassKey;
import transcode.DefaultTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
    private static final LoadPath EMPTY_LOAD_PATH = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new DefaultTranscoder(), null)), null);

    private final UrlMap cache = new UrlMap();

    /**
     * Spare lookup key. getAndSet(null) lends it to one thread at a time, while concurrent lookups
     * allocate their own.
     */
    private final AtomicReference<ClassKey> reusableKey = new AtomicReference<>();

    private ClassKey obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        ClassKey key = this.reusableKey.getAndSet(null);
        if (key == null)
            key = new ClassKey();
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public LoadPath get(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        ClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
        LoadPath result;
        synchronized (this.cache) {
            result = (LoadPath)this.cache.get(key);
        }
        // The key is returned only after the read, since obtainKey rewrites it.
        this.reusableKey.set(key);
        return result;
    }

    public boolean isEmptyLoadPath(LoadPath path) {
        return EMPTY_LOAD_PATH.equals(path);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath loadPath) {
        synchronized (this.cache) {
            // A new key is stored here, since the pooled one is rewritten by every lookup.
            this.cache.put(new ClassKey(dataClass, resourceClass, transcodeClass), (loadPath == null) ? EMPTY_LOAD_PATH : loadPath);
        }
    }
}
