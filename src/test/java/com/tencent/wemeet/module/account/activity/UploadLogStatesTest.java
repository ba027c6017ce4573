/*
 * Steps the upload log page through its editing, uploading and failed states, checking which of
 * the four controls are showing and what each tap sends. The push helper builds a state's data map
 * from a flat key and value list, sets it together with the state number, and idles. The window is
 * laid out once so isShown reflects real visibility, and the last action is read after each tap.
 */
package com.tencent.wemeet.module.account.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.util.*;
import org.junit.Test;
import org.robolectric.RobolectricTestRunner;

/** Upload log: each state shows only its own buttons, and the shown ones send their state's action. */
@org.junit.runner.RunWith(RobolectricTestRunner.class)
public class UploadLogStatesTest {
    @Test
    public void editShowsUploadOnlyAndCancelOrReuploadSendTheirStatesActions() throws Exception {
        AppStart.acceptPrivacy();
        UploadLogActivity activity = AppStart.route("wemeet://page/upload_log");
        ShadowLocalStatefulViewModel vm = AppStart.vm(activity.findViewById(R.id.uploadLogView));
        View submit = activity.findViewById(R.id.submitButton), cancel = activity.findViewById(R.id.cancelButton);
        View action = activity.findViewById(R.id.actionButton), date = activity.findViewById(R.id.dateItem);
        String e = "ActiveUploadLogStateEditingFields_kStringEditingInfo";
        // State 2: every text key gets its own name as its value, while start time 0, end time
        // 3600 and a question limit of 200 are real numbers.
        push(vm, 2, e + "DateLabel", e + "StartLabel", e + "EndLabel", e + "QuestionLabel", e + "Wording",
                e + "QuestionWording", e + "UploadBtn", "ActiveUploadLogStateEditingFields_kIntegerEditingInfoStartTime", 0,
                "ActiveUploadLogStateEditingFields_kIntegerEditingInfoEndTime", 3600,
                "ActiveUploadLogStateEditingFields_kIntegerEditingInfoQuestionCharLimit", 200);
        AppStart.layOut(activity.getWindow().getDecorView());
        // In editing only submit and the date row are showing.
        assertTrue(submit.isShown() && date.isShown() && !cancel.isShown() && !action.isShown());
        AppStart.tap(submit);
        assertEquals(694037, AppStart.last(vm).action);
        String u = "ActiveUploadLogStateUploadingFields_k";
        // State 3 with progress 42.6; only cancel is expected to show.
        push(vm, 3, u + "StringUploadingInfoWording", u + "StringUploadingInfoCancelBtn", u + "StringUploadingInfoProgressText",
                u + "StringUploadingInfoProgressWording", u + "DoubleUploadingInfoProgress", 42.6);
        assertTrue(cancel.isShown() && !submit.isShown() && !date.isShown() && !action.isShown());
        AppStart.tap(cancel);
        assertEquals(1001807, AppStart.last(vm).action);
        String f = "ActiveUploadLogStateFailedFields_k";
        // In state 4 both cancel and the action button respond, and cancel sends a different
        // action from the uploading state's cancel.
        push(vm, 4, f + "StringFailedInfoWording", f + "StringFailedInfoProgressText", f + "StringFailedInfoReuploadBtn",
                f + "StringFailedInfoCancelBtn", f + "DoubleFailedInfoProgress", 50.0);
        AppStart.tap(cancel);
        assertEquals(786288, AppStart.last(vm).action);
        AppStart.tap(action);
        assertEquals(840300, AppStart.last(vm).action);
    }
    /** Pushes a state; string keys without a value that follows get their own name as text. */
    private static void push(ShadowLocalStatefulViewModel vm, int state, Object... kv) {
        Map<String, Object> data = new HashMap<>();
        for (int i = 0; i < kv.length; i++) {
            // A key takes the next item as its value only when that item exists and is not a
            // String; for example ("A", "B", 0) gives A to A and B to 0, and a trailing key maps
            // to itself.
            boolean valued = i + 1 < kv.length && !(kv[i + 1] instanceof String);
            // Incrementing i skips the consumed value so the loop resumes at the next key; each
            // key must be a String or the cast throws ClassCastException.
            data.put((String) kv[i], valued ? kv[++i] : kv[i]);
        }
        // The state number and its data go together as one map, set with android.R.attr.theme as
        // the prop id.
        vm.setProp(android.R.attr.theme, Map.of("state", state, "data", data));
        shadowOf(getMainLooper()).idle();
    }
}
