/*
 * Keeps loader factories in named buckets, with the names list fixing the order buckets are
 * searched. append adds an entry under a name, creating the bucket if needed; getFactories and
 * getDataClasses walk the names in order and, within a bucket, entries in insertion order,
 * collecting those that match the model and data classes. reorder moves listed names to the front,
 * which changes the order of every later result. All public methods lock the registry.
 */
package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import load.LoaderFactory;

public class ModelLoaderRegistry {
    private static class ModelLoaderEntry {
        private final Class<?> modelClass;

        final Class<?> dataClass;

        final LoaderFactory factory;

        public ModelLoaderEntry(Class<?> modelClass, Class<?> dataClass, LoaderFactory factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean matches(Class<?> modelClass, Class<?> dataClass) {
            // Matches when the registered model class is a supertype of the queried model class
            // and the queried data class is a supertype of the registered data class.
            return (this.modelClass.isAssignableFrom(modelClass) && dataClass.isAssignableFrom(this.dataClass));
        }
    }

    /**
     * Search order of buckets; a name may be listed without a bucket after reorder.
     */
    private final List<String> names = new ArrayList<String>();

    private final Map<String, List<ModelLoaderEntry>> entries = new HashMap<String, List<ModelLoaderEntry>>();

    /**
     * Creates the bucket on first use and records its name once, at the end of the order.
     */
    private synchronized List<ModelLoaderEntry> getOrCreateBucket(String name) {
        if (!this.names.contains(name))
            this.names.add(name);
        List<ModelLoaderEntry> bucket = this.entries.get(name);
        if (bucket == null) {
            bucket = new ArrayList<>();
            this.entries.put(name, bucket);
        }
        return bucket;
    }

    public synchronized void append(String name, LoaderFactory factory, Class<?> modelClass, Class<?> dataClass) {
        getOrCreateBucket(name).add(new ModelLoaderEntry(modelClass, dataClass, factory));
    }

    public synchronized List<LoaderFactory> getFactories(Class<?> modelClass, Class<?> dataClass) {
        List<LoaderFactory> result = new ArrayList<LoaderFactory>();
        for (String name : this.names) {
            List<ModelLoaderEntry> entries = this.entries.get(name);
            // Names added by reorder without any append have no bucket and are skipped.
            if (entries == null)
                continue;
            for (ModelLoaderEntry entry : entries) {
                if (entry.matches(modelClass, dataClass)) {
                    result.add(entry.factory);
                }
            }
        }
        return result;
    }

    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass, Class<?> dataClass) {
        List<Class<?>> result = new ArrayList<Class<?>>();
        for (String name : this.names) {
            List<ModelLoaderEntry> entries = this.entries.get(name);
            if (entries == null)
                continue;
            for (ModelLoaderEntry entry : entries) {
                // Keeps each data class once, at the position of its first match.
                if (entry.matches(modelClass, dataClass) && !result.contains(entry.dataClass))
                    result.add(entry.dataClass);
            }
        }
        return result;
    }

    /**
     * Listed names go first in the given order, then earlier names not listed keep their relative
     * order. Example: names [a, b, c] reordered with [c, x] become [c, x, a, b]. A name repeated
     * in the argument is added twice.
     */
    public synchronized void reorder(List<String> names) {
        List<String> previousNames = new ArrayList<String>(this.names);
        this.names.clear();
        for (String name : names)
            this.names.add(name);
        for (String previousName : previousNames) {
            if (!names.contains(previousName))
                this.names.add(previousName);
        }
    }
}
