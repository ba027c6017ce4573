package com.tencent.wemeet.sdk.base;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel.ShadowUIActionListener;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A view model's action sheet (alert type 4): its title row holds just the titles, one cancel, and a tap answers the core. */
@RunWith(RobolectricTestRunner.class)
public class ActionSheetAlertTest {
    @Test
    public void titledSheetShowsOneCancelAndAnswersThePositiveTap() throws Exception {
        AppStart.acceptPrivacy();
        android.app.Activity page = AppStart.route("wemeet://page/setting");
        Object vm = MVVMViewKt.getViewModel(AppStart.find(page.getWindow().getDecorView(), MVVMView.class));
        Map<String, Object> sheet = new HashMap<>();
        sheet.put("alert_type", 4);
        sheet.put("title", "Sign out?");
        sheet.put("positive", "Sign out");
        sheet.put("negative", "Cancel");
        // the core owns what it hands over: these stay reachable, or the finalizer frees them first
        Variant.Map params = Variant.CREATOR.ofMap(sheet);
        Variant callback = Variant.CREATOR.ofString("sign-out").getVariant();
        long id = (Long) core(vm, "buildAlert", params.nativePtr(), callback.nativePtr());
        core(vm, "showAlert", id);
        shadowOf(getMainLooper()).idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> cancels = collect(root, R.id.actionSheetBtnCancel, new ArrayList<>());
        assertEquals(1, cancels.size());
        assertEquals("Cancel", ((TextView) cancels.get(0)).getText().toString());
        assertEquals("Sign out?", ((TextView) root.findViewById(R.id.actionSheetTitle)).getText().toString());

        root.findViewById(R.id.alert_action_sheet_positive).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, ShadowUIActionListener.getActions().get(0).action);
        assertEquals("sign-out", ShadowUIActionListener.getCallbacks().get(0));
        // once the sheet has slid away, the tap stays the only answer: no cancel follows the confirm
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ShadowUIActionListener.getActions().size());
        Reference.reachabilityFence(params);
        Reference.reachabilityFence(callback);
    }

    /** Calls the core's side of the alert table (private on the view model) as the native core would. */
    static Object core(Object vm, String name, long... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) { types[i] = long.class; values[i] = args[i]; }
        Method m = LocalStatefulViewModel.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(vm, values);
    }

    private static List<View> collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
        return out;
    }
}
