// Stand-in for the native half of com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel (the
// app's view-model runtime library is not in the project): a Robolectric shadow that holds what
// the Kotlin side hands to its view model (visibility, create/attach/router params, bound props,
// lifecycle calls) and records the actions it sends, in order. It makes up no state: a prop
// reaches the Kotlin side only through setProp, save the two answers of the start that the app
// waits on (see answerStart): the core reports its startup finished, and, holding no signed-in
// account, sends the loading screen on to the guest guide.
package com.tencent.wemeet.shadows;

import android.os.Handler;
import android.os.Looper;

import com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.wmp.Constant;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(LocalStatefulViewModel.class)
public class ShadowLocalStatefulViewModel {
    /** One action the Kotlin side sent: its id and its params as plain Java values. */
    public static final class Action {
        public final int action;
        public final Object params;

        Action(int action, Object params) {
            this.action = action;
            this.params = params;
        }

        @Override
        public String toString() {
            return "Action(" + action + ", " + params + ")";
        }
    }

    @RealObject private LocalStatefulViewModel realVm;
    private final List<Action> actions = new ArrayList<>();
    private final Map<Integer, Object> propHandlers = new HashMap<>();
    /** Variant handles of the props' current values, kept alive until replaced. */
    private final Map<Integer, Long> propValues = new HashMap<>();
    private final List<String> lifecycle = new ArrayList<>();
    private boolean visible;
    private Object createdParams;
    private Object attachedParams;
    private Object routerParams;

    // ---- what the Kotlin side reads back ----

    public List<Action> getActions() {
        return Collections.unmodifiableList(actions);
    }

    /** Lifecycle calls in order: uiHandlers, created, attached, detached, pause, resume, stop, dispose, release. */
    public List<String> getLifecycle() {
        return Collections.unmodifiableList(lifecycle);
    }

    public Object getCreatedParams() {
        return createdParams;
    }

    public Object getAttachedParams() {
        return attachedParams;
    }

    public Object getRouterParams() {
        return routerParams;
    }

    public boolean isPropBound(int propName) {
        return propHandlers.containsKey(propName);
    }

    /**
     * Stands for the runtime pushing a prop: holds value (plain Java: null, Boolean, Number,
     * String, Map, List) and hands it to the bound handler, with the previous value as old.
     */
    public void setProp(int propName, Object value) {
        long newPtr = ShadowVariantJNI.fromJava(value);
        Long old = propValues.put(propName, newPtr);
        long oldPtr = old != null ? old : ShadowVariantJNI.fromJava(null);
        try {
            deliver(propName, newPtr, oldPtr);
        } finally {
            ShadowVariantJNI.nativeRelease(oldPtr);
        }
    }

    private void deliver(int propName, long newPtr, long oldPtr) {
        Object handler = propHandlers.get(propName);
        if (handler == null) return;
        try {
            Method m = handler.getClass().getDeclaredMethod("handlePropChanged", long.class, long.class);
            m.setAccessible(true);
            m.invoke(handler, newPtr, oldPtr);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the natives ----

    @Implementation
    protected void nativeBindUiHandlers(long vm) {
        lifecycle.add("uiHandlers");
    }

    @Implementation
    protected boolean nativeBindProp(long vm, int propName,
            @ClassName("com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel$NativePropChangedHandler") Object handler) {
        propHandlers.put(propName, handler);
        Long current = propValues.get(propName);
        if (current != null) {
            long none = ShadowVariantJNI.fromJava(null);
            try {
                deliver(propName, current, none);
            } finally {
                ShadowVariantJNI.nativeRelease(none);
            }
        }
        return true;
    }

    @Implementation
    protected void nativeSetUpdateRouterParams(long vm, long params) {
        routerParams = ShadowVariantJNI.toJava(params);
    }

    @Implementation
    protected void nativeSetVisible(long vm, boolean visible) {
        this.visible = visible;
    }

    @Implementation
    protected boolean nativeVisible(long vm) {
        return visible;
    }

    @Implementation
    protected void nativeDidCreated(long vm, long params) {
        createdParams = ShadowVariantJNI.toJava(params);
        lifecycle.add("created");
    }

    @Implementation
    protected void nativeDidAttached(long vm, long params) {
        attachedParams = ShadowVariantJNI.toJava(params);
        lifecycle.add("attached");
    }

    @Implementation
    protected void nativeDidDetached(long vm) {
        lifecycle.add("detached");
    }

    @Implementation
    protected void nativeDispose(long viewModelRef) {
        lifecycle.add("dispose");
    }

    @Implementation
    protected void nativePause(long viewModelRef) {
        lifecycle.add("pause");
    }

    @Implementation
    protected void nativeResume(long viewModelRef) {
        lifecycle.add("resume");
    }

    @Implementation
    protected void nativeStop(long viewModelRef) {
        lifecycle.add("stop");
    }

    @Implementation
    protected void nativeHandle(long viewModelRef, int action, long params) {
        actions.add(new Action(action, ShadowVariantJNI.toJava(params)));
        answerStart(action);
    }

    /**
     * The app module's view models at the start, on their init action (1): the application view
     * model (type 1) reports the startup finished (prop 1879048225); the loading view's (type 76),
     * with no account signed in, routes to the guest guide and reports state 1. Posted to the main
     * looper, as the runtime answers after the call returns.
     */
    private void answerStart(int action) {
        if (action != 1 || !"app".equals(realVm.getModuleName())) return;
        int type = realVm.getViewModelType();
        Handler main = new Handler(Looper.getMainLooper());
        if (type == 1) {
            main.post(() -> setProp(1879048225, new HashMap<>()));
        } else if (type == 76) {
            main.post(() -> {
                ModuleRuntime.Companion.getApp().getRouterService().navigate("wemeet://page/guide",
                        Variant.CREATOR.getNULLPTR().asMap(),
                        Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
                Map<String, Object> state = new HashMap<>();
                state.put("state", 1);
                setProp(android.R.attr.theme, state);
            });
        }
    }

    @Implementation
    protected void nativeRelease(long vm) {
        lifecycle.add("release");
        propHandlers.clear();
        for (long ptr : propValues.values()) ShadowVariantJNI.nativeRelease(ptr);
        propValues.clear();
    }

    /**
     * The native side of the listener an alert or toast reports to (LocalStatefulViewModel's
     * UIActionListenerImpl): records each action with the callback it answers and its params.
     */
    @Implements(className = "com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel$UIActionListenerImpl")
    public static class ShadowUIActionListener {
        private static final List<Action> uiActions = new ArrayList<>();
        private static final List<Object> callbacks = new ArrayList<>();

        /** Actions the alerts and toasts reported, in order. */
        public static List<Action> getActions() {
            return Collections.unmodifiableList(uiActions);
        }

        /** The callback each recorded action answers, as a plain Java value, in the same order. */
        public static List<Object> getCallbacks() {
            return Collections.unmodifiableList(callbacks);
        }

        @Implementation
        protected void nativeOnAction(long callback, int action, long params) {
            callbacks.add(ShadowVariantJNI.toJava(callback));
            uiActions.add(new Action(action, ShadowVariantJNI.toJava(params)));
        }

        @Resetter
        public static void reset() {
            uiActions.clear();
            callbacks.clear();
        }
    }

    @Implementation
    protected void nativeunBindAllProp(long vm) {
        propHandlers.clear();
    }

    @Implementation
    protected boolean nativeunBindProp(long vm, int propName) {
        return propHandlers.remove(propName) != null;
    }
}
