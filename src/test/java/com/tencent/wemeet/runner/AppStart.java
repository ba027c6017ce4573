package com.tencent.wemeet.runner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tencent.wemeet.app.StartupActivity;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.Service;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewRefTable;
import com.tencent.wemeet.sdk.util.R;
import com.tencent.wemeet.sdk.wmp.Constant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import com.tencent.wemeet.shadows.ShadowService;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/** The start that every screen test begins behind: the launcher, the privacy agreement accepted. */
public final class AppStart {
    private AppStart() {}

    public static Application acceptPrivacy() {
        Application app = RuntimeEnvironment.getApplication();
        AppRunner.installNativeLibraryDir();
        Robolectric.buildActivity(StartupActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the start's own screens (the guest guide) are not the ones under test
        }
        return app;
    }

    /** Navigates as the app's view models do, through the app module's router; returns the screen it opens. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T route(String scheme) throws ClassNotFoundException {
        return route(scheme, Variant.CREATOR.getNULLPTR().asMap());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T route(String scheme, Variant.Map params) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        navigate(scheme, params);
        Intent next = shadowOf(app).getNextStartedActivity();
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Navigates as the core does, for a page that opens over a screen already shown (a sheet its host page opens). */
    public static void navigate(String scheme, Variant.Map params) {
        ModuleRuntime.Companion.getApp().getRouterService().navigate(scheme, params,
                Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(getMainLooper()).idle();
    }

    /**
     * As the core does: the module creates its extension view under the parent (the extension-view
     * service's create event); returns the item that a container's add-item prop takes.
     */
    public static Map<String, Object> createExtension(ModuleRuntime module, String viewType, String extensionId,
            View parent) throws Exception {
        Map<String, Object> create = new HashMap<>();
        create.put("view_type", viewType);
        create.put("extension_id", extensionId);
        create.put("parent_view", GlobalViewRefTable.INSTANCE.getRef(parent));
        Field f = ModuleRuntime.class.getDeclaredField("mExtensionViewService");
        f.setAccessible(true);
        Object service = f.get(module);
        Field n = service.getClass().getDeclaredField("nativeExtensionViewService");
        n.setAccessible(true);
        Service extensions = (Service) n.get(service);
        ShadowService.publish(extensions, 0, create);
        shadowOf(getMainLooper()).idle();
        List<ShadowService.Call> created = ShadowService.getCalls(extensions);
        Map<String, Object> item = new HashMap<>();
        item.put("view", ((Map<?, ?>) created.get(created.size() - 1).params).get("view"));
        item.put("visible", true);
        item.put("extension_id", extensionId);
        return item;
    }

    /** The view an extension item names, as the core's view table holds it. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V extensionView(Map<String, Object> item) {
        return (V) GlobalViewRefTable.INSTANCE.get(((Number) item.get("view")).longValue());
    }

    /** As the core does for the meeting toolbar: the module creates its extension, the toolbar adds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <V extends View> V addToolbarExtension(ModuleRuntime module, View toolbar, String id, int position)
            throws Exception {
        Map<String, Object> item = createExtension(module, id, id, toolbar);
        item.put("position", position);
        vm(toolbar).setProp(537923587, item);
        shadowOf(getMainLooper()).idle();
        return extensionView(item);
    }

    /** The native core stand-in's view model of an MVVM view: what it recorded, what a test pushes. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ShadowLocalStatefulViewModel vm(Object view) {
        return Shadow.extract(MVVMViewKt.getViewModel((com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView) view));
    }

    /** The last action a view model recorded. */
    public static ShadowLocalStatefulViewModel.Action last(ShadowLocalStatefulViewModel vm) {
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        return actions.get(actions.size() - 1);
    }

    /** The first view of a type in a view's tree, the view included. */
    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * As the core does for a container that takes its children as a list (the meeting's float
     * container): the module creates its extension under it, the container sets it as its child.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <V extends View> V addContainerExtension(ModuleRuntime module, View container, String id)
            throws Exception {
        Map<String, Object> item = createExtension(module, id, id, container);
        item.put("position", 0);
        vm(container).setProp(537923584, Collections.singletonList(item));
        shadowOf(getMainLooper()).idle();
        return extensionView(item);
    }

    /** A finger's tap on a view (list rows take taps through their touch listener). */
    public static void tap(View view) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Asserts the visibility (View.GONE, INVISIBLE or VISIBLE) of each view of ids under root. */
    public static void assertVisibility(int visibility, View root, int... ids) {
        for (int id : ids) {
            org.junit.Assert.assertEquals(root.getResources().getResourceName(id), visibility, root.findViewById(id).getVisibility());
        }
    }

    /** Asserts that each view of ids under root is, or is not, on screen (it and its parents visible). */
    public static void assertShown(boolean shown, View root, int... ids) {
        for (int id : ids) {
            org.junit.Assert.assertEquals(root.getResources().getResourceName(id), shown, root.findViewById(id).isShown());
        }
    }

    /** Lays a view out on a 1080x1920 screen, as a frame does (lists bind their rows then). */
    public static void layOut(View view) {
        shadowOf(getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(getMainLooper()).idle();
    }
}
