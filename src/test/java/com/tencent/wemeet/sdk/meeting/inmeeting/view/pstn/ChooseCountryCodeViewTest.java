/*
 * Publishes two navigator pushes through the app module's native navigator service. Robolectric
 * only records the intent from the first push, so the phone-audio activity is built by hand from
 * that intent. The second push must show the picker in a dialog, and the picker view is reached by
 * walking up from a view inside that dialog. A two-country list is pushed into its view model, and
 * clicking the second row must record the picking action with position 1. push and country build
 * the published maps.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.pstn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.Service;
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorService;
import com.tencent.wemeet.sdk.appcommon.modularization.internal.ModuleRuntimeRegistry;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.NXAudioConnectPstnActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import com.tencent.wemeet.shadows.ShadowService;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/**
 * Joining a meeting's audio by phone, choosing the country: the core pushes the phone audio page
 * and then its country picker on the app's navigator; the picker lists the pushed countries and
 * picking one sends its list position to the picker's view model.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCountryCodeViewTest {
    @Test
    public void pickingACountrySendsItsPosition() throws Exception {
        Application app = AppStart.acceptPrivacy();
        push("wemeet://page/nxui/audio_connect_pstn");
        // getNextStartedActivity removes the intent from Robolectric's recorded queue; a null here
        // means the first push started no activity.
        Intent next = shadowOf(app).getNextStartedActivity();
        // setup() takes the activity through create, start, post-create, resume and visible, so it
        // is fully shown before the second push.
        NXAudioConnectPstnActivity activity = (NXAudioConnectPstnActivity) Robolectric.buildActivity(
                NXAudioConnectPstnActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();

        push("wemeet://page/nxui/audio_connect_choose_code");
        // The picker is two parents above the chooseCountry view; a different nesting makes this
        // cast fail.
        ChooseCountryCodeView picker = (ChooseCountryCodeView)
                ShadowDialog.getLatestDialog().findViewById(R.id.chooseCountry).getParent().getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(picker));
        Map<String, Object> list = new HashMap<>();
        // Three fields are pushed: the country list, an empty error-message list and error type 0;
        // only the two list entries are checked.
        list.put("ChoosePstnCountryCodeRefreshCountryCodeListFields_kPtrCountryCodeInfoCountryCodeList",
                Arrays.asList(country("China", "86", "+86"), country("Japan", "81", "+81")));
        list.put("ChoosePstnCountryCodeRefreshCountryCodeListFields_kStringCountryCodeInfoErrorMsgList", Collections.emptyList());
        list.put("ChoosePstnCountryCodeRefreshCountryCodeListFields_kIntegerCountryCodeInfoErrorType", 0);
        vm.setProp(505394, list);
        shadowOf(getMainLooper()).idle();
        ListView countries = picker.findViewById(R.id.lvChooseCountryList);
        assertEquals(2, countries.getAdapter().getCount());

        // performItemClick receives the row view, position 1 and id 1, which match the second
        // entry, Japan.
        countries.performItemClick(countries.getAdapter().getView(1, null, countries), 1, 1);
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action pick = actions.get(actions.size() - 1);
        assertEquals(640427, pick.action);
        // params is read as a Number, so intValue() works whichever integer boxing the view model
        // stores.
        assertEquals(1, ((Number) pick.params).intValue());
    }

    /** As the core does: a page pushed on the app module's navigator. */
    private static void push(String scheme) throws Exception {
        // Each push publishes this map shape: the page "scheme" plus "action" 0.
        Map<String, Object> push = new HashMap<>();
        push.put("scheme", scheme);
        push.put("action", 0);
        NavigatorService navigator = ModuleRuntimeRegistry.INSTANCE.getOrThrow("app").getNavigatorService();
        // nativeNavigatorService is private, so it is read by reflection; ShadowService.publish
        // then delivers the map on that service, with 0 as its second argument.
        Field service = NavigatorService.class.getDeclaredField("nativeNavigatorService");
        service.setAccessible(true);
        ShadowService.publish((Service) service.get(navigator), 0, push);
        // The idle lets the published push be handled before the caller continues.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Builds one country entry with its name, dial code and shown code, plus a "section_name"
     * field.
     */
    private static Map<String, Object> country(String name, String dial, String show) {
        Map<String, Object> m = new HashMap<>();
        m.put("country_name", name);
        m.put("dial_country_code", dial);
        m.put("show_country_code", show);
        m.put("section_name", "");
        return m;
    }
}
