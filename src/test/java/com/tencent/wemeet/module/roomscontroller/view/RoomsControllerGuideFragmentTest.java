/*
 * Routes to the pre-pair screen, then asks the router service to navigate to the guide with a map
 * of three text fields. It reads the guide back as a fragment whose tag is its own route and
 * checks the pushed title. One link's tap must reach the pair view's view model as an action. The
 * other link's tap must start a web activity, which is read from the application's queue of
 * started activities.
 */
package com.tencent.wemeet.module.roomscontroller.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.roomscontroller.R;
import com.tencent.wemeet.module.roomscontroller.activity.RoomsControllerActivity;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.wmp.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rooms controller pre-pair guide: the routed guide shows the core's texts; its links open the install helper and ask for the introduction. */
@RunWith(RobolectricTestRunner.class)
public class RoomsControllerGuideFragmentTest {
    @Test
    public void guideLinksOpenTheInstallHelperAndTheIntroduction() throws Exception {
        Application app = AppStart.acceptPrivacy();
        // The guide is later looked up in this activity's fragment manager, so the activity must
        // be on screen before the guide navigation.
        RoomsControllerActivity activity = AppStart.route("wemeet://page/rooms_controller/pre_pair");
        // The keys are the core's field names; only the title's text is checked later.
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("RoomsControllerPairGuideUiDataFields_kStringGuideTitle", "How to pair");
        params.set("RoomsControllerPairGuideUiDataFields_kStringGuideFirstSubOneTitle", "Install the controller");
        params.set("RoomsControllerPairGuideUiDataFields_kStringGuideFirstSubTwoTitle", "Learn more");
        ModuleRuntime.Companion.getApp().getRouterService().navigate("wemeet://page/rooms_controller/pre_pair_guide",
                params, Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        // Idling runs the navigation's posted work, so the fragment exists and has a view before
        // the lookup.
        shadowOf(getMainLooper()).idle();
        // requireView fails the test if the fragment has no view yet.
        View guide = activity.getSupportFragmentManager().findFragmentByTag("wemeet://page/rooms_controller/pre_pair_guide").requireView();
        assertEquals("How to pair", ((TextView) guide.findViewById(R.id.titleDes)).getText().toString());

        guide.findViewById(R.id.tvRoomsGuideDesc2).performClick();
        // The action is recorded on the view model of the activity's pair view, not on a view
        // inside the guide. It is asserted right after the click with no idling, so it is recorded
        // during the click itself.
        assertEquals(407520, AppStart.last(AppStart.vm(activity.findViewById(R.id.roomsControllerPairView))).action);
        guide.findViewById(R.id.tvRoomsGuideDesc).performClick();
        // Idling lets a posted activity start run before the queue is read.
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity returns the oldest started intent not yet read; the class is
        // compared by its name as a string.
        assertEquals("com.tencent.wemeet.module.roomscontroller.activity.DomainDiscoveryWebActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
