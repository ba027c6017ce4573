package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.runner.AppStart;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Account selection: tapping an organisation's row signs in as that organisation with the auth code given. */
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
        // nothing in the app routes to this page (the core opens it): started as the manifest declares it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountSelectionActivity.class)
                .putExtra("auth_code", "AUTH").putExtra("is_register", true).putExtra("corp_detail", corps);
        AccountSelectionActivity activity = Robolectric.buildActivity(AccountSelectionActivity.class, intent).setup().get();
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
