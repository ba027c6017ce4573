/*
 * Holds Glide Resource objects under BitmapOption keys in the size-bounded LRU base class,
 * weighing each by its own getSize(). Puts and removes go to the base class and their results are
 * cast back to Resource. Every entryRemoved callback from the base class is passed to at most one
 * registered listener.
 */
package cache2;

import com.bumptech.glide.load.engine.Resource;

import cachekey.BitmapOption;
import cacheapi.ItemChangeFieldReader;

/**
 * Cache of Glide resources keyed by BitmapOption, each weighed by its own getSize().
 */
public class ResourceLruCache extends SizeBoundedLruCache implements ItemChangeFieldReader {
    private ItemChangeFieldReader.Listener listener;

    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public Resource removeResource(BitmapOption key) {
        return (Resource)super.remove(key);
    }

    @Override
    public void setResourceRemovedListener(ItemChangeFieldReader.Listener listener) {
        this.listener = listener;
    }

    @Override
    public Resource putResource(BitmapOption key, Resource resource) {
        return (Resource)super.put(key, resource);
    }

    @Override
    protected int sizeOf(Object item) {
        return this.getSize((Resource)item);
    }

    @Override
    protected void entryRemoved(Object key, Object data) {
        // The base class also calls this for an item rejected by put because it is too large, so
        // the listener can hear about a resource that was never stored.
        this.notifyEntryRemoved((BitmapOption) key, (Resource)data);
    }

    protected int getSize(Resource item) {
        // A null item falls back to the base weight of 1.
        return item == null ? super.sizeOf(item) : item.getSize();
    }

    protected void notifyEntryRemoved(BitmapOption key, Resource resource) {
        ItemChangeFieldReader.Listener l = this.listener;
        // A null resource is dropped silently, and so is any removal that happens while no
        // listener is set.
        if (l != null && resource != null) {
            l.onResourceRemoved(resource);
        }

    }

    @Override
    public void trimMemory(int level) {
        // Levels of 40 and up clear everything. Levels 20 to 39, and exactly 15, halve the total
        // (max 100 gives a target of 50). Every other level does nothing.
        if (level >= 40) {
            this.evictAll();
        } else if (level >= 20 || level == 15) {
            this.trimToSize(this.getMaxSize() / 2L);
        }

    }
}
