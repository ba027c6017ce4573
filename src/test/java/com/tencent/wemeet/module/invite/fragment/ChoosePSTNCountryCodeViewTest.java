/*
 * Spans two view models. The dial screen's view model records the country-code tap. The test then
 * stands in for the core by publishing a push event on the invite module's native navigator
 * service, which opens the country picker in a dialog. The picker's own view model receives the
 * country list and records the picked position. The main looper is idled after the push and after
 * the list update so the dialog and the adapter exist before lookup.
 */
package com.tencent.wemeet.module.invite.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.activity.PSTNDialInviteActivity;
import com.tencent.wemeet.module.invite.activity.PSTNDialInviteDialView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Service;
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorService;
import com.tencent.wemeet.sdk.appcommon.modularization.internal.ModuleRuntimeRegistry;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/**
 * Dial out by phone, choosing the country: on the dial screen the user taps the country code (the
 * view model hears it), the core routes the invite module to the country picker, which lists the
 * pushed countries; picking one sends its list position to the picker's view model.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoosePSTNCountryCodeViewTest {
    @Test
    public void countryCodeTapOpensThePickerAndPickingSendsThePosition() throws Exception {
        AppStart.acceptPrivacy();
        PSTNDialInviteActivity activity = AppStart.route("wemeet://page/pstninvite");
        // The dial view is taken as the first child of the activity's content frame.
        PSTNDialInviteDialView dial = (PSTNDialInviteDialView) ((android.view.ViewGroup)
                activity.findViewById(android.R.id.content)).getChildAt(0);
        // Shadow.extract yields the Robolectric shadow that stores pushed properties and records
        // sent actions.
        ShadowLocalStatefulViewModel dialVm = Shadow.extract(MVVMViewKt.getViewModel(dial));
        // The dial screen gets the same two countries as the picker below.
        dialVm.setProp(1181309728, Arrays.asList(country("China", "86", "+86"), country("United States", "1", "+1")));
        activity.findViewById(R.id.llCountryCode).performClick();
        List<ShadowLocalStatefulViewModel.Action> dialActions = dialVm.getActions();
        // The last action after the click must be the country-code tap.
        assertEquals(604838789, dialActions.get(dialActions.size() - 1).action);

        // as the core does on that action: the invite module's navigator pushes the country picker
        Map<String, Object> push = new HashMap<>();
        push.put("scheme", "wemeet://page/pstn_choose_country_code");
        push.put("action", 0);
        // getOrThrow fails at once if no module is registered under "invite".
        NavigatorService navigator = ModuleRuntimeRegistry.INSTANCE.getOrThrow("invite").getNavigatorService();
        // The native service behind the navigator is private, so it is read by reflection.
        Field service = NavigatorService.class.getDeclaredField("nativeNavigatorService");
        service.setAccessible(true);
        // Publishes event 0 with the push map, so the navigator opens the given scheme with action
        // 0.
        ShadowService.publish((Service) service.get(navigator), 0, push);
        shadowOf(getMainLooper()).idle();
        // The picker view is found as the parent of the chooseCountry view inside the newest
        // dialog.
        ChoosePSTNCountryCodeView picker = (ChoosePSTNCountryCodeView)
                ShadowDialog.getLatestDialog().findViewById(R.id.chooseCountry).getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(picker));

        // The list update holds three fields: the countries, an empty error message list and error
        // type 0.
        Map<String, Object> list = new HashMap<>();
        list.put("ChoosePstnCountryCodeRefreshCountryCodeListFields_kPtrCountryCodeInfoCountryCodeList",
                Arrays.asList(country("China", "86", "+86"), country("United States", "1", "+1")));
        list.put("ChoosePstnCountryCodeRefreshCountryCodeListFields_kStringCountryCodeInfoErrorMsgList", Collections.emptyList());
        list.put("ChoosePstnCountryCodeRefreshCountryCodeListFields_kIntegerCountryCodeInfoErrorType", 0);
        vm.setProp(505394, list);
        shadowOf(getMainLooper()).idle();
        ListView countries = picker.findViewById(R.id.lvChooseCountryList);
        assertEquals(2, countries.getAdapter().getCount());

        // Clicks position 1, the United States entry, through the list's item-click path.
        countries.performItemClick(countries.getAdapter().getView(1, null, countries), 1, 1);
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action pick = actions.get(actions.size() - 1);
        assertEquals(640427, pick.action);
        // The parameter is the bare list position, not the country map.
        assertEquals(1, ((Number) pick.params).intValue());
    }

    /**
     * Builds a country entry with its name, dial code, display code and an empty section name.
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
