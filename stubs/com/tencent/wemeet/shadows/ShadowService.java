// Stand-in for the native half of com.tencent.wemeet.sdk.appcommon.Service (the app's module
// runtime library is not in the project): a Robolectric shadow that records each call the Kotlin
// side makes, in order, with its params, and keeps the event subscriptions. It answers no call
// and fills no out-params; an event reaches the subscribers only through publish, except that a
// module's router hands each navigate call (4) on to the navigate event (0) of the router whose
// module maps the page (its own when none does), or, for a page that is no activity of its own, to
// the push event (0) of that module's navigator, as the runtime does.
package com.tencent.wemeet.shadows;

import com.tencent.wemeet.sdk.appcommon.Service;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.annotation.Resetter;

@DoNotInstrument
@Implements(Service.class)
public class ShadowService {
    /** One call: the service handle, the function id and its params as plain Java values. */
    public static final class Call {
        public final long service;
        public final int func;
        public final Object params;

        Call(long service, int func, Object params) {
            this.service = service;
            this.func = func;
            this.params = params;
        }

        @Override
        public String toString() {
            return "Call(" + service + ", " + func + ", " + params + ")";
        }
    }

    private static final class Subscription {
        final int eventId;
        final long token;
        final Object callback;

        Subscription(int eventId, long token, Object callback) {
            this.eventId = eventId;
            this.token = token;
            this.callback = callback;
        }
    }

    private static final List<Call> calls = new ArrayList<>();
    private static final Map<Long, List<Subscription>> subscriptions = new HashMap<>();

    public static synchronized List<Call> getCalls() {
        return Collections.unmodifiableList(new ArrayList<>(calls));
    }

    /** The calls made through service's handle. */
    public static synchronized List<Call> getCalls(Service service) {
        long handle = handleOf(service);
        List<Call> out = new ArrayList<>();
        for (Call c : calls) {
            if (c.service == handle) out.add(c);
        }
        return out;
    }

    /**
     * Stands for the runtime raising an event on service: hands params (plain Java: null,
     * Boolean, Number, String, Map, List) to each callback subscribed to eventId.
     */
    public static void publish(Service service, int eventId, Object params) {
        publish(handleOf(service), eventId, params);
    }

    private static void publish(long handle, int eventId, Object params) {
        List<Object> targets = new ArrayList<>();
        synchronized (ShadowService.class) {
            List<Subscription> subs = subscriptions.get(handle);
            if (subs != null) {
                for (Subscription s : subs) {
                    if (s.eventId == eventId) targets.add(s.callback);
                }
            }
        }
        for (Object callback : targets) {
            long ptr = ShadowVariantJNI.fromJava(params);
            try {
                Method m = callback.getClass().getDeclaredMethod("onEvent", long.class);
                m.setAccessible(true);
                m.invoke(callback, ptr);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                ShadowVariantJNI.nativeRelease(ptr);
            }
        }
    }

    static long handleOf(Service service) {
        try {
            Field f = Service.class.getDeclaredField("nativeRef");
            f.setAccessible(true);
            return f.getLong(service);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Resetter
    public static synchronized void reset() {
        calls.clear();
    }

    @Implementation
    protected void nativeCall(long function, int func, long params, long outParams) {
        Object value = ShadowVariantJNI.toJava(params);
        synchronized (ShadowService.class) {
            calls.add(new Call(function, func, value));
        }
        if (func == 4 && ShadowModuleRuntime.isRouter(function)) {
            Object scheme = value instanceof Map ? ((Map<?, ?>) value).get("router_scheme") : null;
            long owner = scheme instanceof String ? ShadowModuleRuntime.routerOf((String) scheme) : 0;
            Object target = owner != 0 ? ShadowModuleRuntime.targetOf((String) scheme) : null;
            if (target != null && !(target instanceof RouterActivityTarget)) {
                // a page that is no activity of its own (a fragment in its parent, a custom page)
                // is pushed through the owning module's navigator, as the runtime does
                Map<String, Object> push = new HashMap<>();
                push.put("scheme", scheme);
                push.put("action", 0);
                Object routerParams = ((Map<?, ?>) value).get("router_param");
                if (routerParams != null) push.put("router_params", routerParams);
                publish(ShadowModuleRuntime.navigatorOf((String) scheme), 0, push);
                return;
            }
            publish(owner != 0 ? owner : function, 0, value);
        }
    }

    @Implementation
    protected void nativeSubscribe(long function, int eventId, long subscribeToken,
            @ClassName("com.tencent.wemeet.sdk.appcommon.Service$NativeOnEventCallback") Object callback) {
        synchronized (ShadowService.class) {
            List<Subscription> subs = subscriptions.get(function);
            if (subs == null) {
                subs = new ArrayList<>();
                subscriptions.put(function, subs);
            }
            subs.add(new Subscription(eventId, subscribeToken, callback));
        }
    }

    @Implementation
    protected void nativeUnsubscribe(long function, int eventId, long subscribeToken) {
        synchronized (ShadowService.class) {
            List<Subscription> subs = subscriptions.get(function);
            if (subs == null) return;
            for (Iterator<Subscription> it = subs.iterator(); it.hasNext(); ) {
                Subscription s = it.next();
                if (s.eventId == eventId && s.token == subscribeToken) it.remove();
            }
        }
    }

    @Implementation
    protected void nativeUnsubscribeEx(long function, long subscribeToken) {
        synchronized (ShadowService.class) {
            List<Subscription> subs = subscriptions.get(function);
            if (subs == null) return;
            for (Iterator<Subscription> it = subs.iterator(); it.hasNext(); ) {
                if (it.next().token == subscribeToken) it.remove();
            }
        }
    }
}
