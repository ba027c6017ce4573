/*
 * Builds object pools on top of androidx Pools.SynchronizedPool by wrapping each one in a
 * FactoryPool. The wrapper creates a new object from a Factory whenever the inner pool is empty,
 * and runs a Resetter on every object handed back. Objects that implement Poolable also have their
 * BinderCallback pooled flag cleared on acquire and set on release. List pools use ArrayList as
 * the factory and clear each list on release, so a reused list always starts empty.
 */
package pools;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public abstract class FactoryPools {
    /**
     * Shared resetter for pools made with create, which leave released objects untouched.
     */
    private static final Resetter NO_OP_RESETTER = new Resetter() {
        @Override
        public void reset(Object obj){
        }
    };

    private static Pools.Pool wrap(Pools.Pool pool, Factory factory) {
        return wrapWith(pool, factory, getNoOpResetter());
    }

    private static Pools.Pool wrapWith(Pools.Pool pool, Factory factory, Resetter resetter) {
        return new FactoryPool(pool, factory, resetter);
    }

    private static Resetter getNoOpResetter() {
        return NO_OP_RESETTER;
    }

    public static Pools.Pool create(int size, Factory factory) {
        return wrap(new Pools.SynchronizedPool(size), factory);
    }

    public static Pools.Pool createDefaultListPool() {
        // Default capacity is 20 idle lists; beyond that, released lists are not kept.
        return createListPool(20);
    }

    public static Pools.Pool createListPool(int size) {
        return wrapWith(new Pools.SynchronizedPool(size),
                new Factory() {
                    @Override
                    public List create() {
                        return new ArrayList();
                    }
                },
                new Resetter() {
                    @Override
                    public void reset(Object obj){
                        clearList((List)obj);
                    }

                    public void clearList(List list) {
                        list.clear();
                    }
                }
        );
    }

    private static final class FactoryPool implements Pools.Pool {
        private final Pools.Pool pool;
        private final Factory factory;
        private final Resetter resetter;

        FactoryPool(Pools.Pool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public Object acquire(){
            Object obj = pool.acquire();
            if (obj == null) {
                obj = this.factory.create();
                // Level 2 is Log.VERBOSE, so creation is logged only when verbose logging is
                // enabled for the "FactoryPools" tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + obj.getClass());
                }
            }
            if (obj instanceof Poolable) {
                ((Poolable) obj).getBinderCallback().setPooled(false);
            }
            return obj;
        }

        @Override
        public boolean release(Object obj){
            if (obj instanceof Poolable) {
                ((Poolable) obj).getBinderCallback().setPooled(true);
            }
            resetter.reset(obj);
            return pool.release(obj);
        }
    }

    public interface Poolable {
        BinderCallback getBinderCallback();
    }

    public interface Resetter {
        void reset(Object obj);
    }

    public interface Factory {
        Object create();
    }
}
