/*
 * Opens the meeting details screen for meeting id 4242, then navigates the app router to the
 * country dial-in list, which the details activity shows as a dialog fragment. The list view's
 * view model receives one number, the window is laid out so the row exists, and clicks on the
 * number text and on the close icon each record an action.
 */
package com.tencent.wemeet.module.invite.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.CountryPSTNListView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.wmp.Constant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Meeting details, dial-in numbers by country: the routed list shows the core's numbers; tapping one sends it, the close asks to close. */
@RunWith(RobolectricTestRunner.class)
public class CountryPSTNListFragmentTest {
    @Test
    public void tappedNumberIsSentAndCloseAsked() throws Exception {
        AppStart.acceptPrivacy();
        // The details activity must be in front before the router call, since it hosts the dialog
        // fragment found below.
        androidx.fragment.app.FragmentActivity detail = AppStart.route("wemeet://page/premeeting/meetinginfo",
                Variant.CREATOR.ofMap(Collections.<String, Object>singletonMap("meeting_id", 4242L)));
        // Navigates with a null Variant taken as a map and the default action flag.
        ModuleRuntime.Companion.getApp().getRouterService().navigate("wemeet://page/pstn_country_tele_list",
                Variant.CREATOR.getNULLPTR().asMap(), Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        // Lets the posted fragment transaction run so the dialog exists.
        shadowOf(getMainLooper()).idle();
        // findFragmentByTag returns null if the sheet was not added under this tag, and the next
        // line would then fail.
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog_pstn_list");
        CountryPSTNListView list = AppStart.find(sheet.getDialog().getWindow().getDecorView(), CountryPSTNListView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(list);
        Map<String, Object> number = new HashMap<>();
        number.put("PstnCountryTeleListTeleListFields_kStringListItemTeleDesc", "+852 3001 1234");
        number.put("PstnCountryTeleListTeleListFields_kStringListItemLocationDesc", "Hong Kong");
        // One number entry with its description and location.
        vm.setProp(287994, Collections.singletonList(number));
        // Lays out the list so the RecyclerView builds its row.
        AppStart.layOut(list);

        View row = ((RecyclerView) list.findViewById(R.id.rvPstnList)).getChildAt(0);
        // The click goes to the number text inside the row, not the row itself.
        row.findViewById(R.id.tvPstnNumber).performClick();
        ShadowLocalStatefulViewModel.Action pick = AppStart.last(vm);
        assertEquals(920234, pick.action);
        // The action carries the whole entry map, so the number is read back by its field key.
        assertEquals("+852 3001 1234", ((Map<?, ?>) pick.params).get("PstnCountryTeleListTeleListFields_kStringListItemTeleDesc"));
        list.findViewById(R.id.ivClose).performClick();
        assertEquals(363997, AppStart.last(vm).action);
    }
}
