/*
 * Makes the schedule page start the promotion card popup, then builds that popup from the very
 * intent the page started. It then feeds the card's view model a state and clicks the checkbox.
 * getNextStartedActivity only records the intent, so the popup activity has to be built by hand.
 * Two view models take part: the schedule page's, which receives the reminder flag, and the
 * card's, which records the choice.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.PromotionCardScheduleSettingView;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleRefactorView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Scheduling, promotion card reminder: when the core asks the schedule screen to show it, the
 * screen opens the card popup; ticking the card's "use automatically" box there reports the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCustomPopupActivityTest {
    @Test
    public void theReminderOpensThePopupWhoseCardBoxReportsTheChoice() throws Exception {
        AppStart.acceptPrivacy();
        ScheduleActivity schedule = AppStart.route("wemeet://page/premeeting/schedule");
        ScheduleRefactorView scheduleView = schedule.findViewById(R.id.viewScheduleRefactor);
        ShadowLocalStatefulViewModel scheduleVm = Shadow.extract(MVVMViewKt.getViewModel(scheduleView));
        // Only reminder_show is pushed; a one-second idle lets any delayed start of the popup run.
        scheduleVm.setProp(560823, Collections.singletonMap("reminder_show", true));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        // getNextStartedActivity returns null if the page started nothing, and the getComponent
        // call would then throw and fail the test.
        Intent intent = shadowOf(schedule).getNextStartedActivity();
        assertEquals(ScheduleCustomPopupActivity.class.getName(), intent.getComponent().getClassName());
        ScheduleCustomPopupActivity popup = Robolectric.buildActivity(ScheduleCustomPopupActivity.class, intent).setup().get();
        PromotionCardScheduleSettingView card = popup.findViewById(R.id.promotionCard);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(card));

        // The card starts unchecked but enabled and visible, so a click can turn it on.
        Map<String, Object> ui = new HashMap<>();
        ui.put("PromotionCardScheduleUIDataFields_kBooleanPromotionCardConsumeChecked", false);
        ui.put("PromotionCardScheduleUIDataFields_kBooleanPromotionCardConsumeEnable", true);
        ui.put("PromotionCardScheduleUIDataFields_kBooleanPromotionCardCellVisible", true);
        ui.put("PromotionCardScheduleUIDataFields_kStringPromotionCardCheckedTitle", "Use automatically");
        vm.setProp(528062, ui);
        shadowOf(getMainLooper()).idle();

        popup.findViewById(R.id.wmCbPromotion).performClick();
        // No idle follows the click, so the action must be recorded from within the click itself;
        // the newest action is 1080030 with true, the new checked state.
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action last = actions.get(actions.size() - 1);
        assertEquals(1080030, last.action);
        assertEquals(true, last.params);
    }
}
