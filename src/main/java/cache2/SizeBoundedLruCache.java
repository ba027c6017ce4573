/*
 * Keeps cached items in an access-ordered LinkedHashMap, each wrapped with its weight from sizeOf,
 * plus a running total, currentSize, which put, remove and trimToSize keep in step. put adds the
 * new weight, subtracts the weight of any replaced entry, then trims back to maxSize by evicting
 * from the head of the map, where the least recently used entry sits. Evictions, replacements and
 * rejected puts reach the subclass through entryRemoved, which is called while the instance lock
 * is held. put, remove and trimToSize are synchronized on the instance.
 */
package cache2;

import com.tencent.wemeet.sdk.util.log.LoggerWrapperKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class SizeBoundedLruCache {
    /**
     * Values are CacheEntry wrappers, or null when a null item was put.
     */
    private final Map entries;
    private final long initialSize;
    private long currentSize;
    private long maxSize;

    public SizeBoundedLruCache(long size) {
        // The true flag selects access order, so each put of a key moves it to the tail and
        // iteration starts at the least recently used key. The 100 and 0.75 only size the initial
        // table.
        this.entries = new LinkedHashMap<>(100, 0.75F, true);
        this.initialSize = size;
        this.maxSize = size;
        LoggerWrapperKt.logDebug("currentSize: " + this.currentSize + ", maxSize:" + this.maxSize + ", cacheSize: " + this.entries.size(), "WeMeetLruCache.java", "<init>", 36);
    }

    private void trimToMaxSize() {
        this.trimToSize(this.maxSize);
    }

    public void evictAll() {
        this.trimToSize(0L);
    }

    public synchronized long getMaxSize() {
        return this.maxSize;
    }

    /**
     * With the default weight of 1, maxSize simply counts entries.
     */
    protected int sizeOf(Object item) {
        return 1;
    }

    public synchronized Object put(Object key, Object item) {
        int itemSize = this.sizeOf(item);
        LoggerWrapperKt.logDebug("item:" + item + ", itemSize:" + itemSize + ", currentSize: " + this.currentSize + ", maxSize:" + this.maxSize + ", cacheSize: " + this.entries.size(), "WeMeetLruCache.java", "put", 138);
        // An item weighing maxSize or more is never stored (max 100, item 100 is rejected). It is
        // reported through entryRemoved at once, null is returned, and any existing entry for the
        // key is left untouched.
        if (itemSize >= this.maxSize) {
            this.entryRemoved(key, item);
            return null;
        } else {
            // A null item is stored as a null map value and adds nothing to the total.
            if (item != null) {
                this.currentSize += (long)itemSize;
            }

            SizeBoundedLruCache.CacheEntry old = (SizeBoundedLruCache.CacheEntry)this.entries.put(key, item == null ? null : new SizeBoundedLruCache.CacheEntry(item, itemSize));
            LoggerWrapperKt.logDebug("old:" + old + ", itemSize:" + itemSize + ", currentSize: " + this.currentSize + ", maxSize:" + this.maxSize + ", cacheSize: " + this.entries.size(), "WeMeetLruCache.java", "put", 148);
            // The replaced entry's recorded weight comes off, so the total counts only the new
            // one.
            if (old != null) {
                this.currentSize -= (long)old.size;
                LoggerWrapperKt.logDebug("oldSize:" + old.size + ", currentSize: " + this.currentSize + ", maxSize:" + this.maxSize + ", cacheSize: " + this.entries.size(), "WeMeetLruCache.java", "put", 151);
                // Re-putting an equal value gives no removal callback. Putting null over a value
                // does report the old value.
                if (!old.value.equals(item)) {
                    this.entryRemoved(key, old.value);
                    LoggerWrapperKt.logDebug("old is not equal to item, oldSize: " + old.size + ", itemSize:" + itemSize + ", currentSize: " + this.currentSize + ", maxSize:" + this.maxSize + ", cacheSize: " + this.entries.size(), "WeMeetLruCache.java", "put", 155);
                }
            }

            // The new entry is at the tail and weighs less than maxSize, so trimming always stops
            // before reaching it.
            this.trimToMaxSize();
            LoggerWrapperKt.logDebug("itemSize:" + itemSize + ", currentSize: " + this.currentSize + ", maxSize:" + this.maxSize + ", cacheSize: " + this.entries.size(), "WeMeetLruCache.java", "put", 159);
            return old != null ? old.value : null;
        }
    }

    public synchronized Object remove(Object key) {
        SizeBoundedLruCache.CacheEntry entry = (SizeBoundedLruCache.CacheEntry)this.entries.remove(key);
        // The key was absent or was mapped to null. Nothing is subtracted.
        if (entry == null) {
            LoggerWrapperKt.logDebug("entry is null, currentSize: " + this.currentSize + ", maxSize:" + this.maxSize + ", cacheSize: " + this.entries.size(), "WeMeetLruCache.java", "remove", 173);
            return null;
        } else {
            // An explicit remove gives the value back to the caller and does not call
            // entryRemoved.
            this.currentSize -= (long)entry.size;
            LoggerWrapperKt.logDebug("currentSize: " + this.currentSize + ", entrySize: " + entry.size + ", maxSize:" + this.maxSize + ", cacheSize: " + this.entries.size(), "WeMeetLruCache.java", "remove", 177);
            return entry.value;
        }
    }

    protected synchronized void trimToSize(long size) {
        try {
            LoggerWrapperKt.logDebug("currentSize: " + this.currentSize + ", size: " + size + ", maxSize:" + this.maxSize + ", cacheSize: " + this.entries.size(), "WeMeetLruCache.java", "trimToSize", 194);

            // evict least recently used entries until the total size fits
            while(this.currentSize > size) {
                // The iterator is rebuilt on each pass, so next() always yields the current least
                // recently used entry.
                Iterator it = this.entries.entrySet().iterator();
                Map.Entry toRemove = (Map.Entry)it.next();
                SizeBoundedLruCache.CacheEntry entry = (SizeBoundedLruCache.CacheEntry)toRemove.getValue();
                // Null items count for nothing, so they are dropped without a callback.
                if (entry == null) {
                    it.remove();
                    continue;
                }
                this.currentSize -= (long)entry.size;
                LoggerWrapperKt.logDebug("currentSize: " + this.currentSize + ", removeSize: " + entry.size + ", maxSize:" + this.maxSize + ", cacheSize: " + this.entries.size(), "WeMeetLruCache.java", "trimToSize", 202);
                Object key = toRemove.getKey();
                // The entry leaves the map before entryRemoved runs.
                it.remove();
                this.entryRemoved(key, entry.value);
            }
        } catch (Exception e) {
            LoggerWrapperKt.logDebug("currentSize: " + this.currentSize + ", size: " + size + ", maxSize:" + this.maxSize + ", cacheSize: " + this.entries.size(), "WeMeetLruCache.java", "trimToSize", 208);
            LoggerWrapperKt.logFault(e.toString(), "WeMeetLruCache.java", "trimToSize", 209);
            // If the total is still above the target once the map is empty, next() throws.
            // Resetting the total here stops it staying above a limit with nothing left to evict.
            if (this.entries.isEmpty()) {
                this.currentSize = 0L;
            }
        }

    }

    /**
     * Called from put and trimToSize only, with the cache lock held.
     */
    protected abstract void entryRemoved(Object key, Object value);

    /**
     * Records the weight at insertion time, so later subtraction uses exactly what was added even
     * if the item's own size changes.
     */
    static final class CacheEntry {
        final Object value;
        final int size;

        CacheEntry(Object value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
