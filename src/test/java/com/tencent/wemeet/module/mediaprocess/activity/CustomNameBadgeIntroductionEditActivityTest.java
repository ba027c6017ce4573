/*
 * Checks that the settings route opens NameBadgeSettingActivity, then builds the introduction
 * sheet directly and works through its view model. setProp 263695 fills the input, and typing
 * records a text action carrying the text. The sure button records a map with the text and a
 * source. setProp 983617 with a failed validation result shows the error tip. The sheet's view is
 * the input's parent, and its shadowed model is used both to push props and to read actions.
 */
package com.tencent.wemeet.module.mediaprocess.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Name badge, custom introduction: the settings open from their route; in the introduction sheet
 * the core's text and its check result show, typed text is previewed, and the sure button sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomNameBadgeIntroductionEditActivityTest {
    @Test
    public void typedIntroductionIsPreviewedAndSentBySure() throws Exception {
        AppStart.acceptPrivacy();
        assertTrue(AppStart.route("wemeet://page/name_badge_setting") instanceof NameBadgeSettingActivity);
        // nothing in the app routes to the sheet (the name badge page's core opens it): started as declared
        CustomNameBadgeIntroductionEditActivity activity =
                Robolectric.buildActivity(CustomNameBadgeIntroductionEditActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        EditText input = activity.findViewById(R.id.et_text);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel((CustomNameBadgeIntroductionEditView) input.getParent()));

        vm.setProp(263695, "Designer");
        shadowOf(getMainLooper()).idle();
        // The pushed text lands in the input, and with it non-empty the clear button is expected
        // to be visible.
        assertEquals("Designer", input.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_clear).getVisibility());

        input.setText("Team lead, Berlin office");
        // A second of simulated time lets any delayed handling of the typed text run before sure
        // is tapped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_sure).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // anyMatch is used because the sure action is recorded after the text action; the whole
        // list is the failure message.
        assertTrue(actions.toString(), actions.stream().anyMatch(
                a -> a.action == 475198 && "Team lead, Berlin office".equals(a.params)));
        // The sure action must be the newest one, after the text action matched above.
        ShadowLocalStatefulViewModel.Action sure = actions.get(actions.size() - 1);
        assertEquals(483015, sure.action);
        assertEquals("Team lead, Berlin office", ((Map<?, ?>) sure.params).get("custom_content"));
        // Read through Number, so from_source may be stored as Integer or Long.
        assertEquals(1, ((Number) ((Map<?, ?>) sure.params).get("from_source")).intValue());

        Map<String, Object> invalid = new HashMap<>();
        invalid.put("NameBadgeSettingCustomIntroductionEditValidResultFields_kBooleanValidResultSuccess", false);
        invalid.put("NameBadgeSettingCustomIntroductionEditValidResultFields_kStringValidResultErrorTips", "Too long");
        // A result with success false and a tip string should make the tip view visible and show
        // that string.
        vm.setProp(983617, invalid);
        shadowOf(getMainLooper()).idle();
        TextView tip = activity.findViewById(R.id.tv_error_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("Too long", tip.getText().toString());
    }
}
