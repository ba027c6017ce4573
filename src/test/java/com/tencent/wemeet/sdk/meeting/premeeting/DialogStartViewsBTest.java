/*
 * Routes to the join page and works through its container's view model. It pushes a history label
 * and one history entry, opens the history popup from the more button, lays the popup out and
 * checks the first row. It then pushes the password dialog state twice. After the first push,
 * which has only a title and button text, the clear button and remember box must be GONE. After
 * the second, which carries the remember-password data, both must be VISIBLE in the same dialog.
 */
package com.tencent.wemeet.sdk.meeting.premeeting;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Join's history rows hold only their code and subject; its password dialog opens without its clear button and remember box, which show on data. */
@RunWith(RobolectricTestRunner.class)
public class DialogStartViewsBTest {
    @Test
    public void dialogViewsWaitForTheirData() throws Exception {
        AppStart.acceptPrivacy();
        View page = AppStart.route("wemeet://page/premeeting/join").findViewById(R.id.clJoinLayoutContainer);
        AppStart.vm(page).setProp(234203798, "Clear history");
        // The entry carries an index, the code, a masked code and the subject; only the subject is
        // read back.
        AppStart.vm(page).setProp(556833100, List.of(Map.of("index", 0, "meeting_code", "123456789", "subject", "Weekly", "meeting_code_by_mask", "123 456 789")));
        page.findViewById(R.id.ibHistoryRecordMore).performClick();
        View rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Laying out the popup content creates its rows before the first one is read.
        AppStart.layOut(rows);
        android.view.ViewGroup row = (android.view.ViewGroup) ((android.view.ViewGroup) rows).getChildAt(0);
        // Exactly two children: a row that picked up any extra view fails here.
        org.junit.Assert.assertEquals(2, row.getChildCount()); // the code and the subject, none of the join page's views
        org.junit.Assert.assertEquals("Weekly", ((android.widget.TextView) row.findViewById(R.id.tvMeetingSubject)).getText().toString());
        AppStart.vm(page).setProp(71674779, Map.of("dialog_visible", true, "dialog_title", "Password", "dialog_positive_text", "Join"));
        // The dialog's decor view is fetched once and kept, so the second push must update this
        // same dialog rather than show a new one.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppStart.assertVisibility(View.GONE, dialog, R.id.btnClearPassword, R.id.rememberPasswordCb);
        // The second push carries the nested auto_remember_password map with its show flag set to
        // true, which must bring both views into view.
        AppStart.vm(page).setProp(71674779, Map.of("dialog_visible", true, "auto_remember_password", Map.of("auto_remember_password_show", true,
                "auto_remember_password_text", "Remember password", "auto_remember_password_check", true, "password", "8888")));
        AppStart.assertVisibility(View.VISIBLE, dialog, R.id.btnClearPassword, R.id.rememberPasswordCb);
    }
}
