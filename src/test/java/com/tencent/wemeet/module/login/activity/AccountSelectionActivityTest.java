package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Account selection, as the core routes to it after a scanned sign-in: tapping an organisation's row signs in as that
 * organisation with the auth code given.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSelectionActivityTest {
    private static HashMap<String, Object> corp(String id, boolean recommended) {
        HashMap<String, Object> corp = new HashMap<>();
        for (String key : new String[] {"corp_name", "corp_icon", "corp_title", "corp_desc", "pay_tag_name"}) corp.put(key, id);
        corp.put("corp_id", id);
        corp.put("is_recommend", recommended);
        corp.put("identity_type", 2);
        corp.put("is_logined", true);
        return corp;
    }

    @Test
    public void tappingARowSignsInAsThatOrganisation() throws Exception {
        AppStart.acceptPrivacy();
        ArrayList<HashMap<String, Object>> corps = new ArrayList<>();
        corps.add(corp("c1", false)); // the second row is the one preselected
        corps.add(corp("c2", true));
        HashMap<String, Object> route = new HashMap<>();
        route.put("auth_code", "AUTH");
        route.put("is_register", true);
        route.put("corp_detail", corps);
        AccountSelectionActivity activity =
                AppStart.route("wemeet://page/login/select_account", Variant.CREATOR.ofMap(route));
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        AppStart.layOut(activity.getWindow().getDecorView());
        // the screen drops taps in the first second of the clock (its last-click time is never set)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.tap(list.getChildAt(0));

        var confirm = AppStart.last(AppStart.vm(list.getParent()));
        assertEquals(862037232, confirm.action);
        Map<?, ?> params = (Map<?, ?>) confirm.params;
        assertEquals("c1 2 AUTH true", params.get("corp_id") + " " + params.get("identity_type") + " "
                + params.get("auth_code") + " " + params.get("is_register"));
    }
}
