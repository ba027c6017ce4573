/*
 * Checks the business card list page under Robolectric. The test pushes three card maps into the
 * view's view model and lays the view out at a fixed size so that every row binds. Small helpers
 * read the text of each row. It then taps the last row and expects the recorded action to carry
 * that card's map. Finally it navigates to the third-party providers route and finds the sheet
 * fragment by its tag. After pushing one provider into the sheet's own view model, it checks that
 * tapping the provider and tapping cancel each record an action there.
 */
package com.tencent.wemeet.module.account.activity.businesscard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.businesscard.BusinessCardListView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Profile, business cards: the core lists the cards (the hidden-name card, a third-party card, an
 * own card); each shows in its own row, and picking one sends that card to the core. The core's
 * third-party providers open as a sheet over the list: a tapped provider and cancel reach the core.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardListActivityTest {
    @Test
    public void pickingACardSendsThatCard() throws Exception {
        AppStart.acceptPrivacy();
        BusinessCardListActivity activity = AppStart.route("wemeet://page/profile/business_card_list");
        BusinessCardListView view = activity.findViewById(R.id.layoutContainer);
        // The view model is taken straight from the view, and its Robolectric shadow is extracted;
        // the shadow records every action the view sends.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        Map<String, Object> hidden = new HashMap<>();
        hidden.put("is_empty_card", true);
        hidden.put("empty_card_title", "Hide my card");
        hidden.put("empty_card_subtitle", "Others see only your name");
        Map<String, Object> third = card(1L, "Ann Third", "Acme");
        Map<String, Object> own = card(0L, "Bo Own", "Initech");
        own.put("phone", "555-0100");
        vm.setProp(929443, false);
        vm.setProp(483065, Arrays.asList(hidden, third, own));
        // idle() runs the updates posted by the pushes. layOut then gives the view a 1080x1920
        // frame so that all three rows attach as children.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.businessCardList);
        layOut(view);

        // Child order follows list order: 0 is the hidden card, 1 the third-party card, 2 the own
        // card.
        assertEquals(3, list.getChildCount());
        // The hidden card's title is read from tvBusinessCardHideName, not from the name view that
        // the named cards use.
        assertEquals("Hide my card", text(list.getChildAt(0), R.id.tvBusinessCardHideName));
        assertEquals("Ann Third", text(list.getChildAt(1), R.id.tvBusinessCardName));
        assertEquals("Bo Own", text(list.getChildAt(2), R.id.tvBusinessCardName));
        assertEquals("555-0100", text(list.getChildAt(2), R.id.tvPhone));

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row drops taps within 500 ms of boot
        list.getChildAt(2).findViewById(R.id.layoutItemInner).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Taking the last entry ignores whatever the view recorded before the tap.
        ShadowLocalStatefulViewModel.Action pick = actions.get(actions.size() - 1);
        assertEquals(712479, pick.action);
        // Map equals compares entries, so the sent params must hold every entry of own, including
        // the added phone.
        assertEquals(own, pick.params);

        // The route gets a null Variant map as its parameters, so the sheet must open without any.
        AppStart.navigate("wemeet://page/profile/business_card_third_party_providers",
                Variant.CREATOR.getNULLPTR().asMap());
        // A fragment with this tag that is not a DialogFragment fails the cast. If no fragment has
        // the tag, the result is null and requireView throws a NullPointerException.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("dialog_business_card_third_provider");
        View providers = sheet.requireView().findViewById(R.id.rootBusinessCardProvider);
        // The providers sheet has a view model separate from the list's, so its actions are read
        // from providersVm.
        ShadowLocalStatefulViewModel providersVm = AppStart.vm(providers);
        Map<String, Object> provider = new HashMap<>();
        provider.put("display_name", "CardHub");
        provider.put("icon", "");
        provider.put("third_party_app_id", "app-7");
        providersVm.setProp(587173, List.of(provider));
        layOut(providers);
        RecyclerView rows = providers.findViewById(R.id.listBusinessCardProvider);
        assertEquals("CardHub", text(rows.getChildAt(0), R.id.tvProviderName));
        rows.getChildAt(0).findViewById(R.id.layoutProvider).performClick();
        assertEquals(573415, AppStart.last(providersVm).action);
        assertEquals("app-7", ((Map<?, ?>) AppStart.last(providersVm).params)
                .get("BusinessCardThirdPartyProvidersClickThirdPartyProviderFields_kStringThirdPartyAppId"));
        // As before the card tap, the looper clock is moved on a second before the cancel tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        providers.findViewById(R.id.tvBusinessCardProviderCancel).performClick();
        assertEquals(748494, AppStart.last(providersVm).action);
    }

    /**
     * Builds a named card. card_type is a long: 1 for the third-party card and 0 for the own card
     * here. The HashMap is mutable, so callers can add fields such as phone.
     */
    private static Map<String, Object> card(long type, String name, String company) {
        Map<String, Object> m = new HashMap<>();
        m.put("is_empty_card", false);
        m.put("card_type", type);
        m.put("name", name);
        m.put("position", "Engineer");
        m.put("company", company);
        return m;
    }

    /**
     * Reads a TextView's text inside a row. An id missing from the row gives null and a
     * NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out v at exactly 1080x1920, so a RecyclerView inside it attaches the
     * children the test reads with getChildAt.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
